/*
 * Wraps a home loading placeholder layout whose only reference is its ConstraintLayout root.
 * Because no child is looked up, bind just checks for null and casts.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentenia.passionfood.R;

public final class ShimmerLoadHomeBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  private ShimmerLoadHomeBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerLoadHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached instance with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerLoadHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand when asked. That path needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.shimmer_load_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerLoadHomeBinding bind(@NonNull View rootView) {
    // There are no lookups here that would fail on a null root. Without this check, casting null
    // would succeed and getRoot would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerLoadHomeBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView);
  }
}
