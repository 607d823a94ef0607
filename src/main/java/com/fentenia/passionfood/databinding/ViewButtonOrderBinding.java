/*
 * Holds typed references to an order quantity layout: a ConstraintLayout root with add, minus and
 * plus buttons, an item count label and a maximum label. inflate builds the layout and hands it to
 * bind. bind looks up the five children in a fixed order, reuses the root as viewAddPlusItem, and
 * throws NullPointerException naming the first missing id.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentenia.passionfood.R;

public final class ViewButtonOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAddItem;

  @NonNull
  public final Button buttonMinItem;

  @NonNull
  public final Button buttonPlusItem;

  @NonNull
  public final TextView labelItemCount;

  @NonNull
  public final TextView labelMaxItem;

  @NonNull
  public final ConstraintLayout viewAddPlusItem;

  private ViewButtonOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAddItem, @NonNull Button buttonMinItem, @NonNull Button buttonPlusItem,
      @NonNull TextView labelItemCount, @NonNull TextView labelMaxItem,
      @NonNull ConstraintLayout viewAddPlusItem) {
    this.rootView = rootView;
    this.buttonAddItem = buttonAddItem;
    this.buttonMinItem = buttonMinItem;
    this.buttonPlusItem = buttonPlusItem;
    this.labelItemCount = labelItemCount;
    this.labelMaxItem = labelMaxItem;
    this.viewAddPlusItem = viewAddPlusItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand afterward. attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_button_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is add, minus, plus, count label, max label. Each miss breaks out at once, so
      // only the first absent id is reported.
      id = R.id.button_add_item;
      Button buttonAddItem = rootView.findViewById(id);
      if (buttonAddItem == null) {
        break missingId;
      }

      id = R.id.button_min_item;
      Button buttonMinItem = rootView.findViewById(id);
      if (buttonMinItem == null) {
        break missingId;
      }

      id = R.id.button_plus_item;
      Button buttonPlusItem = rootView.findViewById(id);
      if (buttonPlusItem == null) {
        break missingId;
      }

      // Reached only after all three buttons were found.
      id = R.id.label_item_count;
      TextView labelItemCount = rootView.findViewById(id);
      if (labelItemCount == null) {
        break missingId;
      }

      id = R.id.label_max_item;
      TextView labelMaxItem = rootView.findViewById(id);
      if (labelMaxItem == null) {
        break missingId;
      }

      // viewAddPlusItem is the root itself, not a separate child, so it and getRoot are the same
      // ConstraintLayout.
      ConstraintLayout viewAddPlusItem = (ConstraintLayout) rootView;

      return new ViewButtonOrderBinding((ConstraintLayout) rootView, buttonAddItem, buttonMinItem,
          buttonPlusItem, labelItemCount, labelMaxItem, viewAddPlusItem);
    }
    // For example, if only label_max_item is missing, the first four lookups succeed, id ends as
    // R.id.label_max_item, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
