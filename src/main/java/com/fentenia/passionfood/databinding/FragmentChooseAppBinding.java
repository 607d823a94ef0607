/*
 * Holds typed references to the fragment_choose_app layout: an ImageView and a CardView inside a
 * ConstraintLayout root. Both inflate overloads inflate the layout and call bind, which finds the
 * two children by id and throws a NullPointerException naming the first one that is missing.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentenia.passionfood.R;

public final class FragmentChooseAppBinding implements ViewBinding {
  /**
   * Outermost view, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final CardView viewImage;

  private FragmentChooseAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBanner, @NonNull CardView viewImage) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
    this.viewImage = viewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. The manual addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_choose_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseAppBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id imgBanner is camel case, unlike view_image, and must match the layout as written.
      // It is checked first, so it is the id reported if both are missing.
      id = R.id.imgBanner;
      ImageView imgBanner = rootView.findViewById(id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.view_image;
      CardView viewImage = rootView.findViewById(id);
      if (viewImage == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout.
      return new FragmentChooseAppBinding((ConstraintLayout) rootView, imgBanner, viewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
