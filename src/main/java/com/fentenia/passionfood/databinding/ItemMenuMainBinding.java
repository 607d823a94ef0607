/*
 * Holds references to a menu section row: a section label and a nested RecyclerView under a root
 * ConstraintLayout. inflate creates the layout and passes it to bind. bind finds both children by
 * id and returns the binding, or throws a NullPointerException naming the first child it could not
 * find.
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

public final class ItemMenuMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelSectionMenu;

  @NonNull
  public final RecyclerView recyclerviewChildMenu;

  private ItemMenuMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelSectionMenu, @NonNull RecyclerView recyclerviewChildMenu) {
    this.rootView = rootView;
    this.labelSectionMenu = labelSectionMenu;
    this.recyclerviewChildMenu = recyclerviewChildMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the view is added afterwards when asked, so
    // a null parent cannot be combined with attachToParent true.
    View root = inflater.inflate(R.layout.item_menu_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuMainBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported
    int id;
    // The label is looked up before the list, so when both are missing the error names the label;
    // id always holds the view that was just searched for.
    missingId: {
      id = R.id.label_section_menu;
      TextView labelSectionMenu = rootView.findViewById(id);
      if (labelSectionMenu == null) {
        break missingId;
      }

      id = R.id.recyclerview_child_menu;
      RecyclerView recyclerviewChildMenu = rootView.findViewById(id);
      if (recyclerviewChildMenu == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new ItemMenuMainBinding((ConstraintLayout) rootView, labelSectionMenu,
          recyclerviewChildMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
