/*
 * Inflates or wraps the view_holder_header_item layout and exposes its header text view and its
 * root ConstraintLayout. The root is held twice, privately for getRoot and publicly as rootLayout.
 * Instances come only from bind, whether called directly on an inflated view or through either
 * inflate overload.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentenia.passionfood.R;

public final class ViewHolderHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView headerTitle;

  @NonNull
  public final ConstraintLayout rootLayout;

  private ViewHolderHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView headerTitle, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. It is attached by addView
    // below when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderHeaderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // header_title is the only child searched. If it is absent, id still holds its value and the
    // code after the block throws with that resource's name.
    missingId: {
      id = R.id.header_title;
      AppCompatTextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      // No lookup is needed because rootLayout is the root view itself; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ViewHolderHeaderItemBinding((ConstraintLayout) rootView, headerTitle, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
