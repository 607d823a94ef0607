/*
 * Holds typed references to the views of the OTP verification layout: a ConstraintLayout root with
 * a Button, four TextViews, an ImageView, a Chronometer and an OtpTextView. inflate inflates
 * R.layout.activity_verify_otp and hands the root to bind. bind finds the eight children by id in
 * a fixed order and builds the instance only when all of them exist. Otherwise it throws, naming
 * the first id it could not find.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentenia.passionfood.R;

import in.aabhasjindal.otptextview.OtpTextView;

public final class ActivityVerifyOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonVerification;

  @NonNull
  public final TextView changePhoneNumber;

  @NonNull
  public final TextView failedGetOtp;

  @NonNull
  public final ImageView imageEllipseOtp;

  /**
   * Typed as Chronometer, not TextView, so callers get its timing methods along with text display.
   */
  @NonNull
  public final Chronometer labelCountDown;

  @NonNull
  public final TextView labelEnterOtp;

  @NonNull
  public final TextView labelTitleVerify;

  /**
   * OtpTextView comes from an external library but is found with the same findViewById call, so
   * the layout must declare it under otp_view.
   */
  @NonNull
  public final OtpTextView otpView;

  /**
   * Private; bind is the only caller and passes views already checked non-null.
   */
  private ActivityVerifyOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonVerification, @NonNull TextView changePhoneNumber,
      @NonNull TextView failedGetOtp, @NonNull ImageView imageEllipseOtp,
      @NonNull Chronometer labelCountDown, @NonNull TextView labelEnterOtp,
      @NonNull TextView labelTitleVerify, @NonNull OtpTextView otpView) {
    this.rootView = rootView;
    this.buttonVerification = buttonVerification;
    this.changePhoneNumber = changePhoneNumber;
    this.failedGetOtp = failedGetOtp;
    this.imageEllipseOtp = imageEllipseOtp;
    this.labelCountDown = labelCountDown;
    this.labelEnterOtp = labelEnterOtp;
    this.labelTitleVerify = labelTitleVerify;
    this.otpView = otpView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, which is the whole layout and not one of the eight fields.
    return rootView;
  }

  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size LayoutParams for it while attaching
    // stays with the addView call; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_verify_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null: if button_verification, change_phone_number and failed_get_otp
   * are found but image_ellipse_otp is not, id is R.id.image_ellipse_otp when the block is left.
   */
  @NonNull
  public static ActivityVerifyOtpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_verification;
      Button buttonVerification = rootView.findViewById(id);
      if (buttonVerification == null) {
        break missingId;
      }

      id = R.id.change_phone_number;
      TextView changePhoneNumber = rootView.findViewById(id);
      if (changePhoneNumber == null) {
        break missingId;
      }

      id = R.id.failed_get_otp;
      TextView failedGetOtp = rootView.findViewById(id);
      if (failedGetOtp == null) {
        break missingId;
      }

      id = R.id.image_ellipse_otp;
      ImageView imageEllipseOtp = rootView.findViewById(id);
      if (imageEllipseOtp == null) {
        break missingId;
      }

      id = R.id.label_count_down;
      Chronometer labelCountDown = rootView.findViewById(id);
      if (labelCountDown == null) {
        break missingId;
      }

      id = R.id.label_enter_otp;
      TextView labelEnterOtp = rootView.findViewById(id);
      if (labelEnterOtp == null) {
        break missingId;
      }

      id = R.id.label_title_verify;
      TextView labelTitleVerify = rootView.findViewById(id);
      if (labelTitleVerify == null) {
        break missingId;
      }

      id = R.id.otp_view;
      OtpTextView otpView = rootView.findViewById(id);
      if (otpView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the bound view is not a ConstraintLayout.
      return new ActivityVerifyOtpBinding((ConstraintLayout) rootView, buttonVerification,
          changePhoneNumber, failedGetOtp, imageEllipseOtp, labelCountDown, labelEnterOtp,
          labelTitleVerify, otpView);
    }
    // Converts the id kept in id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
