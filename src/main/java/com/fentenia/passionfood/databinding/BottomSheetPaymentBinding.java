/*
 * Gives typed access to the bottom_sheet_payment layout: a close ImageButton, a label, a
 * RecyclerView and an inner LinearLayout. The inflate overloads inflate the layout and call bind,
 * which can also wrap a view inflated elsewhere. bind finds each child by id in order and throws
 * on the first missing one. The outermost view is cast to LinearLayout and kept both as rootView
 * for getRoot and as bottomSheet.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fentenia.passionfood.R;

public final class BottomSheetPaymentBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as bottomSheet.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final TextView labelPaymentMethod;

  @NonNull
  public final RecyclerView recyclerviewPayment;

  /**
   * Found by the id root, so this is not the outermost view returned by getRoot.
   */
  @NonNull
  public final LinearLayout root;

  private BottomSheetPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull ImageButton buttonClose,
      @NonNull TextView labelPaymentMethod, @NonNull RecyclerView recyclerviewPayment,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.buttonClose = buttonClose;
    this.labelPaymentMethod = labelPaymentMethod;
    this.recyclerviewPayment = recyclerviewPayment;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only. Attaching happens on the next lines, and it
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPaymentBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the given root is not a LinearLayout.
    LinearLayout bottomSheet = (LinearLayout) rootView;

    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If several ids are missing, the exception names the earliest in this order, starting with
      // button_close.
      id = R.id.button_close;
      ImageButton buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.label_payment_method;
      TextView labelPaymentMethod = rootView.findViewById(id);
      if (labelPaymentMethod == null) {
        break missingId;
      }

      id = R.id.recyclerview_payment;
      RecyclerView recyclerviewPayment = rootView.findViewById(id);
      if (recyclerviewPayment == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      return new BottomSheetPaymentBinding((LinearLayout) rootView, bottomSheet, buttonClose,
          labelPaymentMethod, recyclerviewPayment, root);
    }
    // The message uses the resource name of the id that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
