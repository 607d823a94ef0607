/*
 * Holds typed references to the image and two labels of the item_payment_method layout under a
 * ConstraintLayout root. inflate creates the layout without attaching it through the inflater,
 * adds it to the parent only when asked, and passes it to bind. bind looks up the three views by
 * id in order. If any is absent, it throws a NullPointerException naming the first missing id;
 * otherwise it casts the root to ConstraintLayout and returns the binding.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentenia.passionfood.R;

public final class ItemPaymentMethodBinding implements ViewBinding {

  @NonNull

  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imagePaymentMethod;


  @NonNull
  public final TextView labelInfo;


  @NonNull
  public final TextView labelPaymentName;

  /**
   * Private so instances come only from bind, after all three lookups succeeded.
   */
  private ItemPaymentMethodBinding(@NonNull ConstraintLayout rootView,

                                 @NonNull ImageView imagePaymentMethod,

                                 @NonNull TextView labelInfo,

                                 @NonNull TextView labelPaymentName) {
    this.rootView = rootView;
    this.imagePaymentMethod = imagePaymentMethod;
    this.labelInfo = labelInfo;
    this.labelPaymentName = labelPaymentName;
  }

  @Override

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so after a break the error message can name that view.
    missingId: {
      id = R.id.image_payment_method;
      ImageView imagePaymentMethod = rootView.findViewById(id);
      if (imagePaymentMethod == null) {
        break missingId;
      }

      id = R.id.label_info;
      TextView labelInfo = rootView.findViewById(id);
      if (labelInfo == null) {
        break missingId;
      }

      id = R.id.label_payment_name;
      TextView labelPaymentName = rootView.findViewById(id);
      if (labelPaymentName == null) {
        break missingId;
      }

      return new ItemPaymentMethodBinding((ConstraintLayout) rootView, imagePaymentMethod, labelInfo,
          labelPaymentName);
    }
    // getResourceName gives the package:type/name form, and it throws Resources.NotFoundException
    // for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
