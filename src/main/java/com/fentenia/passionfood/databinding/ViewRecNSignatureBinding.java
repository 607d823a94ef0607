/*
 * Inflates or wraps the view_rec_n_signature layout and exposes a single RecyclerView. The root
 * ConstraintLayout is reachable only through getRoot, since this binding has no public rootLayout
 * field. Both inflate overloads delegate to bind, which fails if the list is absent.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fentenia.passionfood.R;

public final class ViewRecNSignatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only public child. It is found by the recyclerview_recsignature ID, and the caller must
   * configure it.
   */
  @NonNull
  public final RecyclerView recyclerviewRecsignature;

  private ViewRecNSignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerviewRecsignature) {
    this.rootView = rootView;
    this.recyclerviewRecsignature = recyclerviewRecsignature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecNSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecNSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without attaching the view. Attaching is left to the
    // addView below, so a null parent is acceptable only when attachToParent is false.
    View root = inflater.inflate(R.layout.view_rec_n_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecNSignatureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A single lookup. On failure, id still holds recyclerview_recsignature and the exception
    // below names it.
    missingId: {
      id = R.id.recyclerview_recsignature;
      RecyclerView recyclerviewRecsignature = rootView.findViewById(id);
      if (recyclerviewRecsignature == null) {
        break missingId;
      }

      // The root cast runs only after the list is found, so a missing list is reported before a
      // root of the wrong type would be.
      return new ViewRecNSignatureBinding((ConstraintLayout) rootView, recyclerviewRecsignature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
