/*
 * Holds typed references to a brand menu layout: a CardView root and the ImageView inside it. bind
 * finds the image by id, reuses the root as viewBrand, and throws naming the id when the image is
 * absent.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fentenia.passionfood.R;

public final class ViewBrandMenuBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageBrand;

  @NonNull
  public final CardView viewBrand;

  private ViewBrandMenuBinding(@NonNull CardView rootView, @NonNull ImageView imageBrand,
      @NonNull CardView viewBrand) {
    this.rootView = rootView;
    this.imageBrand = imageBrand;
    this.viewBrand = viewBrand;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBrandMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBrandMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added manually when requested. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_brand_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBrandMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // image_brand is the only looked-up child. A miss leaves id set to it for the message.
      id = R.id.image_brand;
      ImageView imageBrand = rootView.findViewById(id);
      if (imageBrand == null) {
        break missingId;
      }

      // viewBrand is the root itself, so viewBrand and getRoot return the same CardView.
      CardView viewBrand = (CardView) rootView;

      // Throws ClassCastException if the root is not a CardView.
      return new ViewBrandMenuBinding((CardView) rootView, imageBrand, viewBrand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
