/*
 * Gives typed access to the item_rate_menu_main layout, a section label and a RecyclerView of menu
 * items under a ConstraintLayout root. Callers get a binding from either inflate overload or wrap
 * an existing view with bind. bind checks that both children exist, in label-then-list order, and
 * throws with the first missing id.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fentenia.passionfood.R;

public final class ItemRateMenuMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelSectionMenu;

  @NonNull
  public final RecyclerView recyclerviewItemMenu;

  private ItemRateMenuMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelSectionMenu, @NonNull RecyclerView recyclerviewItemMenu) {
    this.rootView = rootView;
    this.labelSectionMenu = labelSectionMenu;
    this.recyclerviewItemMenu = recyclerviewItemMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRateMenuMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRateMenuMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; attaching is done separately with
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rate_menu_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRateMenuMainBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call and falls through to the exception,
    // with id naming the view that was not found.
    missingId: {
      id = R.id.label_section_menu;
      TextView labelSectionMenu = rootView.findViewById(id);
      if (labelSectionMenu == null) {
        break missingId;
      }

      id = R.id.recyclerview_item_menu;
      RecyclerView recyclerviewItemMenu = rootView.findViewById(id);
      if (recyclerviewItemMenu == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a ConstraintLayout fails here with
      // ClassCastException rather than the missing-view error.
      return new ItemRateMenuMainBinding((ConstraintLayout) rootView, labelSectionMenu,
          recyclerviewItemMenu);
    }
    // getResourceName turns the numeric id into its package:type/name form, such as one ending in
    // id/recyclerview_item_menu, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
