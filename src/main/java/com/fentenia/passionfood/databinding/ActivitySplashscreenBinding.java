/*
 * Holds the splash layout's root and its single identified image. inflate builds the layout, and
 * bind looks the image up by id, throwing with its name if it is absent.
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

public final class ActivitySplashscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageSliderWelcome;

  private ActivitySplashscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageSliderWelcome) {
    this.rootView = rootView;
    this.imageSliderWelcome = imageSliderWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splashscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashscreenBinding bind(@NonNull View rootView) {
    int id;
    // The break below skips the return, so control falls to the throw only when
    // image_slider_welcome is not found under rootView.
    missingId: {
      id = R.id.image_slider_welcome;
      ImageView imageSliderWelcome = rootView.findViewById(id);
      if (imageSliderWelcome == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ActivitySplashscreenBinding((ConstraintLayout) rootView, imageSliderWelcome);
    }
    // Reports the id by resource name, such as package:id/image_slider_welcome, not as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
