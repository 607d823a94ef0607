/*
 * Binds the item_rate_menu_child layout: a menu label with thumb-up and thumb-down images inside a
 * ConstraintLayout root. inflate creates the layout detached, adds it to the parent when asked,
 * and passes it to bind. bind looks up the three children by id in order and fails fast with the
 * name of the first one missing. The root itself also serves as viewContainer, so both fields
 * refer to the same view.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentenia.passionfood.R;

public final class ItemRateMenuChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageThumbDown;

  @NonNull
  public final ImageView imageThumbUp;

  @NonNull
  public final TextView labelItemMenu;

  @NonNull
  public final ConstraintLayout viewContainer;

  private ItemRateMenuChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageThumbDown, @NonNull ImageView imageThumbUp,
      @NonNull TextView labelItemMenu, @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.imageThumbDown = imageThumbDown;
    this.imageThumbUp = imageThumbUp;
    this.labelItemMenu = labelItemMenu;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRateMenuChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRateMenuChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rate_menu_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRateMenuChildBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break carries the id that failed to the error
    // code after the block.
    missingId: {
      id = R.id.image_thumb_down;
      ImageView imageThumbDown = rootView.findViewById(id);
      if (imageThumbDown == null) {
        break missingId;
      }

      id = R.id.image_thumb_up;
      ImageView imageThumbUp = rootView.findViewById(id);
      if (imageThumbUp == null) {
        break missingId;
      }

      id = R.id.label_item_menu;
      TextView labelItemMenu = rootView.findViewById(id);
      if (labelItemMenu == null) {
        break missingId;
      }

      // viewContainer is not looked up by id: it is the root cast to ConstraintLayout, so
      // getRoot() and viewContainer return the same object.
      ConstraintLayout viewContainer = (ConstraintLayout) rootView;

      return new ItemRateMenuChildBinding((ConstraintLayout) rootView, imageThumbDown, imageThumbUp,
          labelItemMenu, viewContainer);
    }
    // Reached only through a break; id holds the last id assigned, e.g. R.id.label_item_menu when
    // both images were found but the label was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
