/*
 * Wraps the bottom_popup_alert layout in one object that holds typed references to its button,
 * image, two labels and container views. Both inflate overloads inflate the layout and pass it to
 * bind, which is also the entry point for a view inflated elsewhere. bind looks up each child by
 * id, throws on the first one that is absent, and otherwise builds the holder. The outermost view
 * must be a LinearLayout, because bind casts it and also exposes it as bottomSheet.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentenia.passionfood.R;

public final class BottomPopupAlertBinding implements ViewBinding {
  /**
   * Outermost view returned by getRoot; bind passes the same object in as bottomSheet.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final ImageView imagePopup;

  @NonNull
  public final TextView labelDescriptionPopup;

  @NonNull
  public final TextView labelTitlePopup;

  /**
   * Found by the id root inside the layout, so this is not what getRoot returns; use getRoot for
   * the outermost view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View viewDragable;

  @NonNull
  public final ConstraintLayout viewParent;

  private BottomPopupAlertBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomSheet,
      @NonNull Button buttonOk, @NonNull ImageView imagePopup,
      @NonNull TextView labelDescriptionPopup, @NonNull TextView labelTitlePopup,
      @NonNull LinearLayout root, @NonNull View viewDragable,
      @NonNull ConstraintLayout viewParent) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.buttonOk = buttonOk;
    this.imagePopup = imagePopup;
    this.labelDescriptionPopup = labelDescriptionPopup;
    this.labelTitlePopup = labelTitlePopup;
    this.root = root;
    this.viewDragable = viewDragable;
    this.viewParent = viewParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPopupAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPopupAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // adding the view. Attaching is done by hand just below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_popup_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPopupAlertBinding bind(@NonNull View rootView) {
    // Fails with ClassCastException if the view is not a LinearLayout.
    LinearLayout bottomSheet = (LinearLayout) rootView;

    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in this order, so if both button_ok and image_popup are absent, the
      // exception names button_ok.
      id = R.id.button_ok;
      Button buttonOk = rootView.findViewById(id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.image_popup;
      ImageView imagePopup = rootView.findViewById(id);
      if (imagePopup == null) {
        break missingId;
      }

      id = R.id.label_description_popup;
      TextView labelDescriptionPopup = rootView.findViewById(id);
      if (labelDescriptionPopup == null) {
        break missingId;
      }

      id = R.id.label_title_popup;
      TextView labelTitlePopup = rootView.findViewById(id);
      if (labelTitlePopup == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.view_dragable;
      View viewDragable = rootView.findViewById(id);
      if (viewDragable == null) {
        break missingId;
      }

      id = R.id.view_parent;
      ConstraintLayout viewParent = rootView.findViewById(id);
      if (viewParent == null) {
        break missingId;
      }

      return new BottomPopupAlertBinding((LinearLayout) rootView, bottomSheet, buttonOk,
          imagePopup, labelDescriptionPopup, labelTitlePopup, root, viewDragable, viewParent);
    }
    // Turns the numeric id left by the break into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
