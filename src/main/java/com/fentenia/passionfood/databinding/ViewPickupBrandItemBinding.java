/*
 * Inflates or wraps the view_pickup_brand_item layout and exposes a header text view, a
 * RecyclerView and the root ConstraintLayout. The root appears both as the private rootView behind
 * getRoot and as the public rootLayout. Every instance is built by bind after both children have
 * been found.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fentenia.passionfood.R;

public final class ViewPickupBrandItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView headerTitle;

  /**
   * A list view; this binding only locates it, and any adapter or layout manager must be set by
   * the caller.
   */
  @NonNull
  public final RecyclerView recyclerviewPickBrand;

  @NonNull
  public final ConstraintLayout rootLayout;

  private ViewPickupBrandItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView headerTitle, @NonNull RecyclerView recyclerviewPickBrand,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.recyclerviewPickBrand = recyclerviewPickBrand;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPickupBrandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPickupBrandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the view. The view is attached only by
    // the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_pickup_brand_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPickupBrandItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // header_title is searched first and then recyclerview_pick_brand. If header_title is missing,
    // the list is never searched and the error names header_title.
    missingId: {
      id = R.id.header_title;
      AppCompatTextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.recyclerview_pick_brand;
      RecyclerView recyclerviewPickBrand = rootView.findViewById(id);
      if (recyclerviewPickBrand == null) {
        break missingId;
      }

      // The root serves as rootLayout directly; if the inflated root were not a ConstraintLayout,
      // this cast would throw ClassCastException instead of the missing-ID exception.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ViewPickupBrandItemBinding((ConstraintLayout) rootView, headerTitle,
          recyclerviewPickBrand, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
