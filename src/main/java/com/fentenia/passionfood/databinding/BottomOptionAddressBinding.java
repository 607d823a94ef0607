/*
 * Holds typed references to the views of R.layout.bottom_option_address: a ConstraintLayout root
 * with one ImageButton, two Buttons and two TextViews. inflate inflates the layout and passes the
 * root to bind. bind looks up the five ids in a fixed order and returns an instance only when all
 * five resolve; otherwise it throws naming the first id not found.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentenia.passionfood.R;

/**
 * It shares the id button_close with the add-notes binding; lookups are scoped to this root, so
 * each binding gets its own view.
 */
public final class BottomOptionAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final Button buttonDelete;

  @NonNull
  public final Button buttonEdit;

  @NonNull
  public final TextView labelAddressKind;

  @NonNull
  public final TextView labelConfirm;

  /**
   * Private so that every instance passes through bind's null checks.
   */
  private BottomOptionAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonClose, @NonNull Button buttonDelete, @NonNull Button buttonEdit,
      @NonNull TextView labelAddressKind, @NonNull TextView labelConfirm) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonDelete = buttonDelete;
    this.buttonEdit = buttonEdit;
    this.labelAddressKind = labelAddressKind;
    this.labelConfirm = labelConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view passed to bind.
    return rootView;
  }

  @NonNull
  public static BottomOptionAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomOptionAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the LayoutParams; attaching happens through addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_option_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With button_close, button_delete and button_edit present but label_address_kind absent, the
   * block is left with id equal to R.id.label_address_kind, and label_confirm is never looked up.
   */
  @NonNull
  public static BottomOptionAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_close;
      ImageButton buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_delete;
      Button buttonDelete = rootView.findViewById(id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_edit;
      Button buttonEdit = rootView.findViewById(id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.label_address_kind;
      TextView labelAddressKind = rootView.findViewById(id);
      if (labelAddressKind == null) {
        break missingId;
      }

      id = R.id.label_confirm;
      TextView labelConfirm = rootView.findViewById(id);
      if (labelConfirm == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a ConstraintLayout, even when all five
      // children exist.
      return new BottomOptionAddressBinding((ConstraintLayout) rootView, buttonClose, buttonDelete,
          buttonEdit, labelAddressKind, labelConfirm);
    }
    // getResourceName gives the readable name of the id that was missing, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
