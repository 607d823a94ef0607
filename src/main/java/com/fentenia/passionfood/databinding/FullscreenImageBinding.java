/*
 * Holds typed references to the fullscreen image layout: a close button, an image and a
 * `LinearLayout`. `inflate` builds the layout and hands its root to `bind`. `bind` looks up the
 * three ids in order and throws a `NullPointerException` naming the first missing one.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentenia.passionfood.R;

public final class FullscreenImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout nestedScrollView;

  private FullscreenImageBinding(@NonNull LinearLayout rootView, @NonNull Button buttonClose,
      @NonNull ImageView imageView, @NonNull LinearLayout nestedScrollView) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.imageView = imageView;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullscreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so `bind` sees the layout root. A true `attachToParent` needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fullscreen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullscreenImageBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in this order. If both the button and the image are missing, only `button_close`
    // is reported.
    missingId: {
      id = R.id.button_close;
      Button buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      LinearLayout nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The root must itself be a `LinearLayout`. `nestedScrollView` is a separate child found by
      // its id, not the root.
      return new FullscreenImageBinding((LinearLayout) rootView, buttonClose, imageView,
          nestedScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
