/*
 * Inflates or wraps the view_promotion_item layout and exposes one RecyclerView plus the root
 * ConstraintLayout, which is held both privately for getRoot and publicly as rootLayout. Either
 * inflate overload ends in bind, which creates the binding only if the list is found.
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

public final class ViewPromotionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the recyclerview_pick_brand ID, the same ID name that another layout's binding
   * searches. Each binding resolves it only inside its own root view.
   */
  @NonNull
  public final RecyclerView recyclerviewPickBrand;

  @NonNull
  public final ConstraintLayout rootLayout;

  private ViewPromotionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerviewPickBrand, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.recyclerviewPickBrand = recyclerviewPickBrand;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPromotionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPromotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the addView call below does the attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_promotion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPromotionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is one lookup; if it fails, id keeps recyclerview_pick_brand and the exception names
    // it.
    missingId: {
      id = R.id.recyclerview_pick_brand;
      RecyclerView recyclerviewPickBrand = rootView.findViewById(id);
      if (recyclerviewPickBrand == null) {
        break missingId;
      }

      // The root becomes rootLayout by a cast, not a search, and a non-ConstraintLayout root
      // throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ViewPromotionItemBinding((ConstraintLayout) rootView, recyclerviewPickBrand,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
