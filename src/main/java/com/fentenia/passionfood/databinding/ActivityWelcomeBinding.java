/*
 * Holds typed references to the views of the welcome layout: a ConstraintLayout root with two
 * Buttons, a SpringDotsIndicator, a ViewPager and a nested ConstraintLayout. inflate inflates
 * R.layout.activity_welcome and passes the root to bind. bind finds the five children by id in a
 * fixed order and builds the instance only when every lookup succeeds. Otherwise it throws with
 * the name of the first missing id.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fentenia.passionfood.R;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonToLogin;

  @NonNull
  public final Button buttonToRegister;

  /**
   * The dots indicator comes from an external library and is located like any platform widget, so
   * the layout must contain it under the id indicator.
   */
  @NonNull
  public final SpringDotsIndicator indicator;

  @NonNull
  public final ConstraintLayout linLayoutButton;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private; only bind constructs instances, after all five views are confirmed present.
   */
  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonToLogin, @NonNull Button buttonToRegister,
      @NonNull SpringDotsIndicator indicator, @NonNull ConstraintLayout linLayoutButton,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.buttonToLogin = buttonToLogin;
    this.buttonToRegister = buttonToRegister;
    this.indicator = indicator;
    this.linLayoutButton = linLayoutButton;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, which is the whole layout.
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; attaching is done by the explicit addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing view: if both buttons and the indicator are found but
   * linLayout_button is not, the block is left with id equal to R.id.linLayout_button.
   */
  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_to_login;
      Button buttonToLogin = rootView.findViewById(id);
      if (buttonToLogin == null) {
        break missingId;
      }

      id = R.id.button_to_register;
      Button buttonToRegister = rootView.findViewById(id);
      if (buttonToRegister == null) {
        break missingId;
      }

      id = R.id.indicator;
      SpringDotsIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // The id keeps its mixed case, so the R field name must match the layout's id exactly.
      id = R.id.linLayout_button;
      ConstraintLayout linLayoutButton = rootView.findViewById(id);
      if (linLayoutButton == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Throws ClassCastException when the root view is not a ConstraintLayout.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, buttonToLogin,
          buttonToRegister, indicator, linLayoutButton, viewpager);
    }
    // Turns the numeric id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
