/*
 * Wraps the item_slider_promo layout, a single promo image inside a ConstraintLayout root. The
 * inflate overloads inflate it detached, attach it only when asked, then call bind, which looks
 * the image up by id and throws if it is absent.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentenia.passionfood.R;

public final class ItemSliderPromoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageSliderPromo;

  private ItemSliderPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageSliderPromo) {
    this.rootView = rootView;
    this.imageSliderPromo = imageSliderPromo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSliderPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSliderPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root; attaching is done afterwards with
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.item_slider_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSliderPromoBinding bind(@NonNull View rootView) {
    // With only one required child, the check is inline: a missing image throws at once with the
    // resource name of image_slider_promo.
    ImageView imageSliderPromo = rootView.findViewById(R.id.image_slider_promo);
    if (imageSliderPromo == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.image_slider_promo)));
    }

    // The root is cast unchecked, so a root that is not a ConstraintLayout fails with
    // ClassCastException.
    return new ItemSliderPromoBinding((ConstraintLayout) rootView, imageSliderPromo);
  }
}
