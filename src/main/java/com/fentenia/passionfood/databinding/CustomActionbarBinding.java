/*
 * Wraps the custom_actionbar layout, whose outermost view is a ConstraintLayout, with typed
 * references to a back button, an option button and a title label. Both inflate overloads inflate
 * the layout and pass it to bind, which can also wrap a view inflated elsewhere. bind finds the
 * three children by id and throws on the first missing one. The root itself is not looked up; it
 * is cast and stored as viewActionBar.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentenia.passionfood.R;

public final class CustomActionbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final ImageButton buttonOption;

  @NonNull
  public final TextView labelTitle;

  /**
   * Same object as rootView; bind assigns it from the cast root, not through findViewById.
   */
  @NonNull
  public final ConstraintLayout viewActionBar;

  private CustomActionbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonBack, @NonNull ImageButton buttonOption,
      @NonNull TextView labelTitle, @NonNull ConstraintLayout viewActionBar) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonOption = buttonOption;
    this.labelTitle = labelTitle;
    this.viewActionBar = viewActionBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params here. Attaching is manual and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If several ids are missing, button_back is reported first, then button_option, then
      // label_title.
      id = R.id.button_back;
      ImageButton buttonBack = rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_option;
      ImageButton buttonOption = rootView.findViewById(id);
      if (buttonOption == null) {
        break missingId;
      }

      id = R.id.label_title;
      TextView labelTitle = rootView.findViewById(id);
      if (labelTitle == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a missing child is reported before a root
      // of the wrong type can throw ClassCastException.
      ConstraintLayout viewActionBar = (ConstraintLayout) rootView;

      return new CustomActionbarBinding((ConstraintLayout) rootView, buttonBack, buttonOption,
          labelTitle, viewActionBar);
    }
    // The exception names the resource name of the id that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
