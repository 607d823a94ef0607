/*
 * Holds typed references to the views of the update-profile layout: a ConstraintLayout root with
 * three ImageButtons, one Button, three EditTexts, three TextViews and three nested
 * ConstraintLayouts for the name, email and phone views. Callers get an instance either from
 * inflate, which inflates R.layout.activity_update_profile and passes the root to bind, or from
 * bind on a view they already hold. bind looks up all thirteen children by id in a fixed order and
 * builds the object only when every lookup succeeds. Otherwise it throws, so every public field of
 * a returned instance refers to a real view.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentenia.passionfood.R;

/**
 * All fields are final and are set once by the private constructor, so instances come only from
 * bind.
 */
public final class ActivityUpdateProfileBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; typed as ConstraintLayout because bind casts the
   * view it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonRemovedEmail;

  @NonNull
  public final ImageButton buttonRemovedName;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final ImageButton buttoneRemovedPhone;

  @NonNull
  public final EditText editextChangeEmail;

  @NonNull
  public final EditText editextChangeName;

  @NonNull
  public final EditText editextChangePhone;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView labelUpdateEmail;

  @NonNull
  public final TextView labelUpdatePhoneNumber;

  @NonNull
  public final ConstraintLayout viewUpdateEmail;

  @NonNull
  public final ConstraintLayout viewUpdateName;

  @NonNull
  public final ConstraintLayout viewUpdatePhone;

  /**
   * Called only from bind, after each argument has been checked non-null.
   */
  private ActivityUpdateProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonRemovedEmail, @NonNull ImageButton buttonRemovedName,
      @NonNull Button buttonSave, @NonNull ImageButton buttoneRemovedPhone,
      @NonNull EditText editextChangeEmail, @NonNull EditText editextChangeName,
      @NonNull EditText editextChangePhone, @NonNull TextView labelName,
      @NonNull TextView labelUpdateEmail, @NonNull TextView labelUpdatePhoneNumber,
      @NonNull ConstraintLayout viewUpdateEmail, @NonNull ConstraintLayout viewUpdateName,
      @NonNull ConstraintLayout viewUpdatePhone) {
    this.rootView = rootView;
    this.buttonRemovedEmail = buttonRemovedEmail;
    this.buttonRemovedName = buttonRemovedName;
    this.buttonSave = buttonSave;
    this.buttoneRemovedPhone = buttoneRemovedPhone;
    this.editextChangeEmail = editextChangeEmail;
    this.editextChangeName = editextChangeName;
    this.editextChangePhone = editextChangePhone;
    this.labelName = labelName;
    this.labelUpdateEmail = labelUpdateEmail;
    this.labelUpdatePhoneNumber = labelUpdatePhoneNumber;
    this.viewUpdateEmail = viewUpdateEmail;
    this.viewUpdateName = viewUpdateName;
    this.viewUpdatePhone = viewUpdatePhone;
  }

  /**
   * Returns the exact view that was passed to bind, not a child of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived LayoutParams and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityUpdateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build LayoutParams suited
    // to the parent while attaching is left to the explicit addView below; attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whatever the inflation path, the new tree is checked by bind; if the layout lacks one of the
    // expected ids this throws instead of returning a partial binding.
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants. The lookups run in field order and
   * stop at the first null: if button_removed_email and button_removed_name are found but
   * button_save is not, id holds R.id.button_save at the break and the exception names that entry.
   */
  @NonNull
  public static ActivityUpdateProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_removed_email;
      ImageButton buttonRemovedEmail = rootView.findViewById(id);
      if (buttonRemovedEmail == null) {
        break missingId;
      }

      id = R.id.button_removed_name;
      ImageButton buttonRemovedName = rootView.findViewById(id);
      if (buttonRemovedName == null) {
        break missingId;
      }

      id = R.id.button_save;
      Button buttonSave = rootView.findViewById(id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.buttone_removed_phone;
      ImageButton buttoneRemovedPhone = rootView.findViewById(id);
      if (buttoneRemovedPhone == null) {
        break missingId;
      }

      id = R.id.editext_change_email;
      EditText editextChangeEmail = rootView.findViewById(id);
      if (editextChangeEmail == null) {
        break missingId;
      }

      id = R.id.editext_change_name;
      EditText editextChangeName = rootView.findViewById(id);
      if (editextChangeName == null) {
        break missingId;
      }

      id = R.id.editext_change_phone;
      EditText editextChangePhone = rootView.findViewById(id);
      if (editextChangePhone == null) {
        break missingId;
      }

      id = R.id.label_name;
      TextView labelName = rootView.findViewById(id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.label_update_email;
      TextView labelUpdateEmail = rootView.findViewById(id);
      if (labelUpdateEmail == null) {
        break missingId;
      }

      id = R.id.label_update_phoneNumber;
      TextView labelUpdatePhoneNumber = rootView.findViewById(id);
      if (labelUpdatePhoneNumber == null) {
        break missingId;
      }

      id = R.id.view_update_email;
      ConstraintLayout viewUpdateEmail = rootView.findViewById(id);
      if (viewUpdateEmail == null) {
        break missingId;
      }

      id = R.id.view_update_name;
      ConstraintLayout viewUpdateName = rootView.findViewById(id);
      if (viewUpdateName == null) {
        break missingId;
      }

      id = R.id.view_update_phone;
      ConstraintLayout viewUpdatePhone = rootView.findViewById(id);
      if (viewUpdatePhone == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when all children are present.
      return new ActivityUpdateProfileBinding((ConstraintLayout) rootView, buttonRemovedEmail,
          buttonRemovedName, buttonSave, buttoneRemovedPhone, editextChangeEmail, editextChangeName,
          editextChangePhone, labelName, labelUpdateEmail, labelUpdatePhoneNumber, viewUpdateEmail,
          viewUpdateName, viewUpdatePhone);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
