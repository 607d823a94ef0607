/*
 * Binds the view_scan_points layout, whose root is a ConstraintLayout, to eight typed children:
 * two images, two text views, a plain View and three nested ConstraintLayouts. Both inflate
 * overloads send the inflated tree to bind, which looks up all eight in a fixed order. No binding
 * is built if any child is missing, and the root is never exposed except through getRoot.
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

public final class ViewScanPointsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCoin;

  @NonNull
  public final ImageView imageScan;

  @NonNull
  public final TextView labelTotalPoints;

  /**
   * Typed as a plain View, so any view class with the line_center ID satisfies the lookup.
   */
  @NonNull
  public final View lineCenter;

  @NonNull
  public final TextView titleScan;

  /**
   * One of three nested ConstraintLayouts found by ID. None of them is the root, which only
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout viewPoints;

  @NonNull
  public final ConstraintLayout viewScan;

  @NonNull
  public final ConstraintLayout viewTotalPoints;

  private ViewScanPointsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageCoin,
      @NonNull ImageView imageScan, @NonNull TextView labelTotalPoints, @NonNull View lineCenter,
      @NonNull TextView titleScan, @NonNull ConstraintLayout viewPoints,
      @NonNull ConstraintLayout viewScan, @NonNull ConstraintLayout viewTotalPoints) {
    this.rootView = rootView;
    this.imageCoin = imageCoin;
    this.imageScan = imageScan;
    this.labelTotalPoints = labelTotalPoints;
    this.lineCenter = lineCenter;
    this.titleScan = titleScan;
    this.viewPoints = viewPoints;
    this.viewScan = viewScan;
    this.viewTotalPoints = viewTotalPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScanPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScanPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is left to addView below, which
    // fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.view_scan_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScanPointsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is image_coin, image_scan, label_total_points, line_center, title_scan,
    // view_points, view_scan, view_total_points. For example, if line_center is missing, three
    // views are found, the last four are never searched, and the message names line_center.
    missingId: {
      id = R.id.image_coin;
      ImageView imageCoin = rootView.findViewById(id);
      if (imageCoin == null) {
        break missingId;
      }

      id = R.id.image_scan;
      ImageView imageScan = rootView.findViewById(id);
      if (imageScan == null) {
        break missingId;
      }

      id = R.id.label_total_points;
      TextView labelTotalPoints = rootView.findViewById(id);
      if (labelTotalPoints == null) {
        break missingId;
      }

      id = R.id.line_center;
      View lineCenter = rootView.findViewById(id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.title_scan;
      TextView titleScan = rootView.findViewById(id);
      if (titleScan == null) {
        break missingId;
      }

      id = R.id.view_points;
      ConstraintLayout viewPoints = rootView.findViewById(id);
      if (viewPoints == null) {
        break missingId;
      }

      id = R.id.view_scan;
      ConstraintLayout viewScan = rootView.findViewById(id);
      if (viewScan == null) {
        break missingId;
      }

      id = R.id.view_total_points;
      ConstraintLayout viewTotalPoints = rootView.findViewById(id);
      if (viewTotalPoints == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a missing child is reported
      // ahead of a wrong root type.
      return new ViewScanPointsBinding((ConstraintLayout) rootView, imageCoin, imageScan,
          labelTotalPoints, lineCenter, titleScan, viewPoints, viewScan, viewTotalPoints);
    }
    // id holds the ID of the first view not found, because each step assigned it before searching;
    // the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
