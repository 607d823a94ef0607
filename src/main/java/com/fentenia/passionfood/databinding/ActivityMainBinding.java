/*
 * Holds typed references to the views of the activity_main layout: its ConstraintLayout root, a
 * FrameLayout with ID content and a BottomNavigationView with ID navigation. Both inflate
 * overloads end in bind, and bind can also take an already inflated root. bind builds the instance
 * only when both children are found, and otherwise throws naming the missing ID.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentenia.passionfood.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final BottomNavigationView navigation;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FrameLayout content,
      @NonNull BottomNavigationView navigation) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout params for the root.
    // Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is an early exit. Each failed lookup breaks out with id still holding the
    // ID just searched: if content is found but navigation is null, id is R.id.navigation and the
    // message names it.
    missingId: {
      // The root itself is the container, so it is cast rather than looked up. A root of another
      // type throws ClassCastException before any lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.content;
      FrameLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.navigation;
      BottomNavigationView navigation = rootView.findViewById(R.id.navigation);
      if (navigation == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, container, content, navigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
