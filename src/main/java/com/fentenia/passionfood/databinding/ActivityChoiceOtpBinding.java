/*
 * Binds the OTP-choice layout, R.layout.activity_choice_otp, to nine typed view fields plus its
 * root. inflate creates the tree and bind looks up each id under the root in field order. bind
 * then either builds the instance or throws NullPointerException naming the id it could not find.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentenia.passionfood.R;

/**
 * Instances hold only references into one inflated tree, and every field is final and non-null
 * once bind returns. A re-inflated tree needs a fresh bind.
 */
public final class ActivityChoiceOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final ImageView imageEllipseOtp;

  @NonNull
  public final ImageView imageViaSms;

  @NonNull
  public final ImageView imageViaWhatsapp;

  @NonNull
  public final TextView labelSendOtp;

  @NonNull
  public final TextView labelViaSms;

  @NonNull
  public final TextView labelViaWhatsapp;

  @NonNull
  public final CardView viewViaSms;

  @NonNull
  public final CardView viewViaWhatsapp;

  /**
   * Private, so only bind constructs an instance, and only after all nine lookups succeed. The
   * three ImageView and three TextView parameters could be swapped without a compile error, so the
   * call in bind must keep this order.
   */
  private ActivityChoiceOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonBack, @NonNull ImageView imageEllipseOtp,
      @NonNull ImageView imageViaSms, @NonNull ImageView imageViaWhatsapp,
      @NonNull TextView labelSendOtp, @NonNull TextView labelViaSms,
      @NonNull TextView labelViaWhatsapp, @NonNull CardView viewViaSms,
      @NonNull CardView viewViaWhatsapp) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.imageEllipseOtp = imageEllipseOtp;
    this.imageViaSms = imageViaSms;
    this.imageViaWhatsapp = imageViaWhatsapp;
    this.labelSendOtp = labelSendOtp;
    this.labelViaSms = labelViaSms;
    this.labelViaWhatsapp = labelViaWhatsapp;
    this.viewViaSms = viewViaSms;
    this.viewViaWhatsapp = viewViaWhatsapp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params. Inflating with true would make inflate
    // return parent, which bind would then cast as the root.
    View root = inflater.inflate(R.layout.activity_choice_otp, parent, false);
    // When this is true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceOtpBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // At each break, id still holds the id just searched, and the code after the block reports it.
    missingId: {
      id = R.id.button_back;
      ImageButton buttonBack = rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.image_ellipse_otp;
      ImageView imageEllipseOtp = rootView.findViewById(id);
      if (imageEllipseOtp == null) {
        break missingId;
      }

      id = R.id.image_via_sms;
      ImageView imageViaSms = rootView.findViewById(id);
      if (imageViaSms == null) {
        break missingId;
      }

      id = R.id.image_via_whatsapp;
      ImageView imageViaWhatsapp = rootView.findViewById(id);
      if (imageViaWhatsapp == null) {
        break missingId;
      }

      id = R.id.label_send_otp;
      TextView labelSendOtp = rootView.findViewById(id);
      if (labelSendOtp == null) {
        break missingId;
      }

      id = R.id.label_via_sms;
      TextView labelViaSms = rootView.findViewById(id);
      if (labelViaSms == null) {
        break missingId;
      }

      id = R.id.label_via_whatsapp;
      TextView labelViaWhatsapp = rootView.findViewById(id);
      if (labelViaWhatsapp == null) {
        break missingId;
      }

      id = R.id.view_via_sms;
      CardView viewViaSms = rootView.findViewById(id);
      if (viewViaSms == null) {
        break missingId;
      }

      id = R.id.view_via_whatsapp;
      CardView viewViaWhatsapp = rootView.findViewById(id);
      if (viewViaWhatsapp == null) {
        break missingId;
      }

      // Reached only once all nine views are found. The cast requires rootView to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityChoiceOtpBinding((ConstraintLayout) rootView, buttonBack, imageEllipseOtp,
          imageViaSms, imageViaWhatsapp, labelSendOtp, labelViaSms, labelViaWhatsapp, viewViaSms,
          viewViaWhatsapp);
    }
    // For example, if the layout lacks view_via_sms, the seven lookups before it succeed and
    // view_via_whatsapp is never searched. The message then ends with id/view_via_sms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
