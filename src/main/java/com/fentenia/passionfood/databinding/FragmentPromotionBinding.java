/*
 * Holds typed references to the promotion layout's views. `inflate` builds the layout, and `bind`
 * checks that the one required child exists before building the holder. It throws a
 * `NullPointerException` naming the id when that child is missing. The root `CardView` serves both
 * as `getRoot()` and as `viewImage`.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fentenia.passionfood.R;

public final class FragmentPromotionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final CardView viewImage;

  private FragmentPromotionBinding(@NonNull CardView rootView, @NonNull ImageView imgBanner,
      @NonNull CardView viewImage) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
    this.viewImage = viewImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so `bind` receives the layout's own root rather than the parent.
    // When `attachToParent` is true the parent must be non-null, or `addView` throws.
    View root = inflater.inflate(R.layout.fragment_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionBinding bind(@NonNull View rootView) {
    int id;
    // A missing lookup breaks out of this block with `id` still holding the failing id, which the
    // exception message then names.
    missingId: {
      id = R.id.imgBanner;
      ImageView imgBanner = rootView.findViewById(id);
      if (imgBanner == null) {
        break missingId;
      }

      // `viewImage` is the root itself, so the layout root must be a `CardView` or this cast
      // throws.
      CardView viewImage = (CardView) rootView;

      return new FragmentPromotionBinding((CardView) rootView, imgBanner, viewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
