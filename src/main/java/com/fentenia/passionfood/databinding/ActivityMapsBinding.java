/*
 * Wraps the activity_maps layout in an object that exposes its ConstraintLayout root and eight
 * child views, among them a location bar, two location labels, a pin image, three buttons and a
 * SkeletonLayout. The inflate overloads create the view tree and hand it to bind. bind resolves
 * every child by ID and builds the instance, or throws if any one of them is absent. All fields
 * are final and are set once in the private constructor.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentenia.passionfood.R;
import com.faltenreich.skeletonlayout.SkeletonLayout;

public final class ActivityMapsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout barLocation;

  @NonNull
  public final Button buttonAddPlace;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final Button buttonConfirmLocation;

  /**
   * Same object as rootView, exposed as a public field while rootView is reached through getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView labelLocationFull;

  @NonNull
  public final TextView labelLocationShort;

  @NonNull
  public final ImageView pinMap;

  @NonNull
  public final SkeletonLayout viewLocMaps;

  private ActivityMapsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout barLocation, @NonNull Button buttonAddPlace,
      @NonNull ImageButton buttonBack, @NonNull Button buttonConfirmLocation,
      @NonNull ConstraintLayout container, @NonNull TextView labelLocationFull,
      @NonNull TextView labelLocationShort, @NonNull ImageView pinMap,
      @NonNull SkeletonLayout viewLocMaps) {
    this.rootView = rootView;
    this.barLocation = barLocation;
    this.buttonAddPlace = buttonAddPlace;
    this.buttonBack = buttonBack;
    this.buttonConfirmLocation = buttonConfirmLocation;
    this.container = container;
    this.labelLocationFull = labelLocationFull;
    this.labelLocationShort = labelLocationShort;
    this.pinMap = pinMap;
    this.viewLocMaps = viewLocMaps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach and parent only provides layout params. Attaching
    // happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out of the block with id still set to
    // that lookup's ID. Only the first missing view is reported, even when several are absent.
    missingId: {
      id = R.id.bar_location;
      ConstraintLayout barLocation = rootView.findViewById(R.id.bar_location);
      if (barLocation == null) {
        break missingId;
      }

      id = R.id.button_add_place;
      Button buttonAddPlace = rootView.findViewById(R.id.button_add_place);
      if (buttonAddPlace == null) {
        break missingId;
      }

      id = R.id.button_back;
      ImageButton buttonBack = rootView.findViewById(R.id.button_back);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_confirm_location;
      Button buttonConfirmLocation = rootView.findViewById(R.id.button_confirm_location);
      if (buttonConfirmLocation == null) {
        break missingId;
      }

      // The container is the root itself, so no lookup or id update happens here. If the root is
      // not a ConstraintLayout, this cast throws ClassCastException before the label lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.label_location_full;
      TextView labelLocationFull = rootView.findViewById(R.id.label_location_full);
      if (labelLocationFull == null) {
        break missingId;
      }

      id = R.id.label_location_short;
      TextView labelLocationShort = rootView.findViewById(R.id.label_location_short);
      if (labelLocationShort == null) {
        break missingId;
      }

      id = R.id.pin_map;
      ImageView pinMap = rootView.findViewById(R.id.pin_map);
      if (pinMap == null) {
        break missingId;
      }

      id = R.id.view_loc_maps;
      SkeletonLayout viewLocMaps = rootView.findViewById(R.id.view_loc_maps);
      if (viewLocMaps == null) {
        break missingId;
      }

      return new ActivityMapsBinding((ConstraintLayout) rootView, barLocation, buttonAddPlace,
          buttonBack, buttonConfirmLocation, container, labelLocationFull, labelLocationShort,
          pinMap, viewLocMaps);
    }
    // getResourceName turns the int ID into its full resource name for the exception message. An
    // ID unknown to the resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
