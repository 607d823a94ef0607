/*
 * Binds the login layout by looking up seven child views by id and keeping them in final fields.
 * Its factories either inflate the layout first or bind an existing root. It holds no data
 * variable or dirty state, so its fields are only view references.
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

/**
 * A view binding class for the layout activity_login exposing direct references to child views.
 */
@SuppressWarnings("unused")
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final EditText editextPhoneNumber;

  @NonNull
  public final ImageView imageEllipseLogin;

  @NonNull
  public final TextView labelLogin;

  @NonNull
  public final TextView labelSubtitle1;

  @NonNull
  public final TextView labelSubtitle2;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonBack, @NonNull Button buttonLogin,
      @NonNull EditText editextPhoneNumber, @NonNull ImageView imageEllipseLogin,
      @NonNull TextView labelLogin, @NonNull TextView labelSubtitle1,
      @NonNull TextView labelSubtitle2) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonLogin = buttonLogin;
    this.editextPhoneNumber = editextPhoneNumber;
    this.imageEllipseLogin = imageEllipseLogin;
    this.labelLogin = labelLogin;
    this.labelSubtitle1 = labelSubtitle1;
    this.labelSubtitle2 = labelSubtitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters from the
    // parent without adding the view. The explicit addView then attaches it, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_back;
      ImageButton buttonBack = rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_login;
      Button buttonLogin = rootView.findViewById(id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.editext_phone_number;
      EditText editextPhoneNumber = rootView.findViewById(id);
      if (editextPhoneNumber == null) {
        break missingId;
      }

      id = R.id.image_ellipse_login;
      ImageView imageEllipseLogin = rootView.findViewById(id);
      if (imageEllipseLogin == null) {
        break missingId;
      }

      id = R.id.label_login;
      TextView labelLogin = rootView.findViewById(id);
      if (labelLogin == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; a root of any other type
      // throws ClassCastException here.
      return new ActivityLoginBinding((ConstraintLayout) rootView, buttonBack, buttonLogin,
          editextPhoneNumber, imageEllipseLogin, labelLogin, labelSubtitle1, labelSubtitle2);
    }
    // Reached only through break, with id holding the first lookup that failed. For example, if
    // label_login is missing, the message names label_login and the views after it are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
