/*
 * Holds references to the views of a cart section row: a root ConstraintLayout, an add-item text,
 * a section label and a nested RecyclerView. inflate builds the view tree and passes it to bind.
 * bind looks up each child by id and returns a binding holding all three, or throws naming the
 * first id it could not find.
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

public final class ItemCartMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonAddItemOrder;

  @NonNull
  public final TextView labelSectionCart;

  @NonNull
  public final RecyclerView recyclerviewChildCart;

  private ItemCartMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonAddItemOrder, @NonNull TextView labelSectionCart,
      @NonNull RecyclerView recyclerviewChildCart) {
    this.rootView = rootView;
    this.buttonAddItemOrder = buttonAddItemOrder;
    this.labelSectionCart = labelSectionCart;
    this.recyclerviewChildCart = recyclerviewChildCart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the row's own root, then adds it by hand;
    // passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_cart_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartMainBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported
    int id;
    // A failed lookup breaks out of the labeled block while id still names that view, so the code
    // after the block reports the first missing one; reaching the return means all three were
    // found.
    missingId: {
      id = R.id.button_add_item_order;
      TextView buttonAddItemOrder = rootView.findViewById(id);
      if (buttonAddItemOrder == null) {
        break missingId;
      }

      id = R.id.label_section_cart;
      TextView labelSectionCart = rootView.findViewById(id);
      if (labelSectionCart == null) {
        break missingId;
      }

      id = R.id.recyclerview_child_cart;
      RecyclerView recyclerviewChildCart = rootView.findViewById(id);
      if (recyclerviewChildCart == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemCartMainBinding((ConstraintLayout) rootView, buttonAddItemOrder,
          labelSectionCart, recyclerviewChildCart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
