/*
 * Holds typed references to a welcome slider layout: a ConstraintLayout root with one ImageView.
 * inflate builds the layout and passes it to bind, which finds the image by id and throws with the
 * resource name if the image is absent.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentenia.passionfood.R;

public final class ItemWelcomeSliderBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView imageOfSlider;

  private ItemWelcomeSliderBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull android.widget.ImageView imageOfSlider) {
    this.rootView = rootView;
    this.imageOfSlider = imageOfSlider;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelcomeSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelcomeSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterward by hand. A true attachToParent
    // therefore needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_welcome_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelcomeSliderBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, the code breaks out of this labelled block with id still holding the
    // searched id, so the exception below can name the missing view.
    missingId: {
      id = R.id.image_of_slider;
      android.widget.ImageView imageOfSlider = rootView.findViewById(id);
      if (imageOfSlider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemWelcomeSliderBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          imageOfSlider);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
