/*
 * Wraps the custom_toast layout, whose outermost view is a CardView containing a RelativeLayout
 * and a text label. Both inflate overloads delegate to bind, which finds the two children by id
 * and throws on the first missing one. The root CardView is stored twice, as rootView for getRoot
 * and as viewToast.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fentenia.passionfood.R;

public final class CustomToastBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView labelToast;

  @NonNull
  public final RelativeLayout viewContainer;

  /**
   * Same reference as rootView; bind takes it from the cast root rather than a lookup.
   */
  @NonNull
  public final CardView viewToast;

  private CustomToastBinding(@NonNull CardView rootView, @NonNull TextView labelToast,
      @NonNull RelativeLayout viewContainer, @NonNull CardView viewToast) {
    this.rootView = rootView;
    this.labelToast = labelToast;
    this.viewContainer = viewContainer;
    this.viewToast = viewToast;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. Attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If both children are missing, label_toast is the id reported.
      id = R.id.label_toast;
      TextView labelToast = rootView.findViewById(id);
      if (labelToast == null) {
        break missingId;
      }

      id = R.id.view_container;
      RelativeLayout viewContainer = rootView.findViewById(id);
      if (viewContainer == null) {
        break missingId;
      }

      // The root must be a CardView, or the cast throws ClassCastException after both lookups have
      // passed.
      CardView viewToast = (CardView) rootView;

      return new CustomToastBinding((CardView) rootView, labelToast, viewContainer, viewToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
