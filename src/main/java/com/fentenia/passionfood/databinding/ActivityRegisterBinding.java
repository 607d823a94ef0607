/*
 * Gives typed references to the registration screen's back and register buttons, name, phone and
 * referral inputs, and its labels and image. Callers inflate the layout or pass an existing root
 * to bind. bind resolves each id in turn, and the first missing one aborts with an exception
 * naming it. Only a fully resolved set reaches the private constructor, and all fields are final,
 * so an instance is fixed to one view tree.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentenia.passionfood.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final Button buttonRegister;

  @NonNull
  public final EditText editextName;

  @NonNull
  public final EditText editextPhoneNumber;

  @NonNull
  public final EditText editextRefferalCode;

  @NonNull
  public final ImageView imageEllipseRegister;

  @NonNull
  public final TextView labelMessageRefferal;

  @NonNull
  public final TextView labelRefferal;

  @NonNull
  public final TextView labelRegister;

  @NonNull
  public final TextView labelSubtitle1;

  @NonNull
  public final TextView labelSubtitle2;

  @NonNull
  public final TextView labelTermCondition;

  /**
   * Private so that instances come only from bind, after every lookup has produced a non-null
   * view.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonBack, @NonNull Button buttonRegister,
      @NonNull EditText editextName, @NonNull EditText editextPhoneNumber,
      @NonNull EditText editextRefferalCode, @NonNull ImageView imageEllipseRegister,
      @NonNull TextView labelMessageRefferal, @NonNull TextView labelRefferal,
      @NonNull TextView labelRegister, @NonNull TextView labelSubtitle1,
      @NonNull TextView labelSubtitle2, @NonNull TextView labelTermCondition) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonRegister = buttonRegister;
    this.editextName = editextName;
    this.editextPhoneNumber = editextPhoneNumber;
    this.editextRefferalCode = editextRefferalCode;
    this.imageEllipseRegister = imageEllipseRegister;
    this.labelMessageRefferal = labelMessageRefferal;
    this.labelRefferal = labelRefferal;
    this.labelRegister = labelRegister;
    this.labelSubtitle1 = labelSubtitle1;
    this.labelSubtitle2 = labelSubtitle2;
    this.labelTermCondition = labelTermCondition;
  }

  /**
   * Returns the root passed to bind, typed as the layout's top-level ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which bind requires, while still letting
    // the parent supply layout params.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // Attaching is done by hand after inflating. A true flag with a null parent throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order of the fields, starting with button_back, and stop at the first null.
   * rootView must itself be a ConstraintLayout or the final cast fails.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_back;
      ImageButton buttonBack = rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_register;
      Button buttonRegister = rootView.findViewById(id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.editext_name;
      EditText editextName = rootView.findViewById(id);
      if (editextName == null) {
        break missingId;
      }

      id = R.id.editext_phone_number;
      EditText editextPhoneNumber = rootView.findViewById(id);
      if (editextPhoneNumber == null) {
        break missingId;
      }

      id = R.id.editext_refferal_code;
      EditText editextRefferalCode = rootView.findViewById(id);
      if (editextRefferalCode == null) {
        break missingId;
      }

      id = R.id.image_ellipse_register;
      ImageView imageEllipseRegister = rootView.findViewById(id);
      if (imageEllipseRegister == null) {
        break missingId;
      }

      id = R.id.label_message_refferal;
      TextView labelMessageRefferal = rootView.findViewById(id);
      if (labelMessageRefferal == null) {
        break missingId;
      }

      id = R.id.label_refferal;
      TextView labelRefferal = rootView.findViewById(id);
      if (labelRefferal == null) {
        break missingId;
      }

      id = R.id.label_register;
      TextView labelRegister = rootView.findViewById(id);
      if (labelRegister == null) {
        break missingId;
      }

      id = R.id.label_subtitle_1;
      TextView labelSubtitle1 = rootView.findViewById(id);
      if (labelSubtitle1 == null) {
        break missingId;
      }

      id = R.id.label_subtitle_2;
      TextView labelSubtitle2 = rootView.findViewById(id);
      if (labelSubtitle2 == null) {
        break missingId;
      }

      id = R.id.label_term_condition;
      TextView labelTermCondition = rootView.findViewById(id);
      if (labelTermCondition == null) {
        break missingId;
      }

      // All twelve lookups succeeded, so the block is left by return and the exception below is
      // skipped.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, buttonBack, buttonRegister,
          editextName, editextPhoneNumber, editextRefferalCode, imageEllipseRegister,
          labelMessageRefferal, labelRefferal, labelRegister, labelSubtitle1, labelSubtitle2,
          labelTermCondition);
    }
    // Turns the numeric id of the first missing view into its resource name, so a missing
    // editext_name, for instance, is reported as package:id/editext_name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
