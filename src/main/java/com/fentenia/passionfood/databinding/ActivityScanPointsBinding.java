/*
 * Gives typed references to the scan screen's back button, flashlight switch, action bar, top
 * container and DecoratedBarcodeView from the ZXing Android Embedded library. inflate builds the
 * layout and hands its root to bind, which checks five ids in order and throws naming the first
 * one absent.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentenia.passionfood.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ActivityScanPointsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final ImageButton switchFlashlight;

  @NonNull
  public final ConstraintLayout viewActionBar;

  @NonNull
  public final ConstraintLayout viewTop;

  /**
   * Typed as the library's DecoratedBarcodeView, so the cast in the lookup fails if the layout
   * declares a different view under this id.
   */
  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  private ActivityScanPointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonBack, @NonNull ImageButton switchFlashlight,
      @NonNull ConstraintLayout viewActionBar, @NonNull ConstraintLayout viewTop,
      @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.switchFlashlight = switchFlashlight;
    this.viewActionBar = viewActionBar;
    this.viewTop = viewTop;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself; attaching happens by hand below and needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_scan_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from button_back to zxing_barcode_scanner and stop at the first null.
   */
  @NonNull
  public static ActivityScanPointsBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_back;
      ImageButton buttonBack = rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.switch_flashlight;
      ImageButton switchFlashlight = rootView.findViewById(id);
      if (switchFlashlight == null) {
        break missingId;
      }

      id = R.id.view_action_bar;
      ConstraintLayout viewActionBar = rootView.findViewById(id);
      if (viewActionBar == null) {
        break missingId;
      }

      id = R.id.view_top;
      ConstraintLayout viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_scanner;
      DecoratedBarcodeView zxingBarcodeScanner = rootView.findViewById(id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      // rootView must be the layout's root ConstraintLayout or this cast throws
      // ClassCastException.
      return new ActivityScanPointsBinding((ConstraintLayout) rootView, buttonBack,
          switchFlashlight, viewActionBar, viewTop, zxingBarcodeScanner);
    }
    // id holds the failed lookup, so a missing switch_flashlight is reported as
    // package:id/switch_flashlight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
