/*
 * Holds typed references to a navigation badge layout: a FrameLayout root and the TextView
 * countBadges. inflate builds the view and passes it to bind, which finds the counter by id and
 * throws naming the id if it is absent.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentenia.passionfood.R;

public final class ViewBadgesNavigationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView countBadges;

  private ViewBadgesNavigationBinding(@NonNull FrameLayout rootView,
      @NonNull TextView countBadges) {
    this.rootView = rootView;
    this.countBadges = countBadges;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBadgesNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBadgesNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterward. attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_badges_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBadgesNavigationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // count_badges is the only required child. If it is missing, the code jumps to the exception
      // with id still set to it.
      id = R.id.count_badges;
      TextView countBadges = rootView.findViewById(id);
      if (countBadges == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, or it throws ClassCastException.
      return new ViewBadgesNavigationBinding((FrameLayout) rootView, countBadges);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
