/*
 * Holds references to the three labels of an order detail line: item, count and price, under a
 * root ConstraintLayout. inflate creates the layout and passes it to bind. bind finds each label
 * by id and either builds the binding or throws naming the first missing view.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentenia.passionfood.R;

public final class ItemChildDetailOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelItem;

  @NonNull
  public final TextView labelItemCount;

  @NonNull
  public final TextView labelItemPrice;

  private ItemChildDetailOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelItem, @NonNull TextView labelItemCount,
      @NonNull TextView labelItemPrice) {
    this.rootView = rootView;
    this.labelItem = labelItem;
    this.labelItemCount = labelItemCount;
    this.labelItemPrice = labelItemPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildDetailOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildDetailOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done separately so the
    // returned root is the row itself, not the parent.
    View root = inflater.inflate(R.layout.item_child_detail_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildDetailOrderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported
    int id;
    // Lookups run in a fixed order of item, count, price, and the first null breaks out with id
    // pointing at that view for the error message.
    missingId: {
      id = R.id.label_item;
      TextView labelItem = rootView.findViewById(id);
      if (labelItem == null) {
        break missingId;
      }

      id = R.id.label_item_count;
      TextView labelItemCount = rootView.findViewById(id);
      if (labelItemCount == null) {
        break missingId;
      }

      id = R.id.label_item_price;
      TextView labelItemPrice = rootView.findViewById(id);
      if (labelItemPrice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ItemChildDetailOrderBinding((ConstraintLayout) rootView, labelItem, labelItemCount,
          labelItemPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
