/*
 * Inflates or wraps the view_voucher_item layout, whose root is a CardView, and exposes two text
 * views plus that root. The root is held privately for getRoot and publicly as rootLayout, both
 * the same object. Either inflate overload ends in bind, which builds the binding only when both
 * text views are found.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fentenia.passionfood.R;

public final class ViewVoucherItemBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns the card directly rather than a generic View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView buttonSeeVoucher;

  @NonNull
  public final AppCompatTextView labelVoucher;

  @NonNull
  public final CardView rootLayout;

  private ViewVoucherItemBinding(@NonNull CardView rootView, @NonNull TextView buttonSeeVoucher,
      @NonNull AppCompatTextView labelVoucher, @NonNull CardView rootLayout) {
    this.rootView = rootView;
    this.buttonSeeVoucher = buttonSeeVoucher;
    this.labelVoucher = labelVoucher;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoucherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoucherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent shapes the layout params while leaving the card detached. The card is
    // attached only by the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_voucher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoucherItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // button_see_voucher is searched before label_voucher. If the first is missing, the second is
    // never searched and the message names button_see_voucher.
    missingId: {
      id = R.id.button_see_voucher;
      TextView buttonSeeVoucher = rootView.findViewById(id);
      if (buttonSeeVoucher == null) {
        break missingId;
      }

      id = R.id.label_voucher;
      AppCompatTextView labelVoucher = rootView.findViewById(id);
      if (labelVoucher == null) {
        break missingId;
      }

      // The root card itself becomes rootLayout through a cast; a root that is not a CardView
      // throws ClassCastException here rather than the missing-ID exception.
      CardView rootLayout = (CardView) rootView;

      return new ViewVoucherItemBinding((CardView) rootView, buttonSeeVoucher, labelVoucher,
          rootLayout);
    }
    // Reached only through a break, with id naming the text view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
