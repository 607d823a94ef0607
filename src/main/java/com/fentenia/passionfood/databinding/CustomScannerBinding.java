/*
 * Binds the custom_scanner layout, a ConstraintLayout that holds an image, a title label and two
 * views from the journeyapps barcode scanner library: a BarcodeView and a ViewfinderView. Both
 * inflate overloads inflate the layout and hand it to bind, which can also wrap a view inflated
 * elsewhere. bind resolves the four children by id in order and throws a NullPointerException
 * naming the first one that is missing.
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
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

public final class CustomScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageScan;

  @NonNull
  public final TextView titleScan;

  /**
   * Must use the id zxing_barcode_surface in the layout, or bind throws.
   */
  @NonNull
  public final BarcodeView zxingBarcodeSurface;

  /**
   * Must use the id zxing_viewfinder_view in the layout, or bind throws.
   */
  @NonNull
  public final ViewfinderView zxingViewfinderView;

  private CustomScannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageScan,
      @NonNull TextView titleScan, @NonNull BarcodeView zxingBarcodeSurface,
      @NonNull ViewfinderView zxingViewfinderView) {
    this.rootView = rootView;
    this.imageScan = imageScan;
    this.titleScan = titleScan;
    this.zxingBarcodeSurface = zxingBarcodeSurface;
    this.zxingViewfinderView = zxingViewfinderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only. The view is attached on the next lines, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomScannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Check order fixes which id is reported when more than one is absent; image_scan comes
      // first.
      id = R.id.image_scan;
      ImageView imageScan = rootView.findViewById(id);
      if (imageScan == null) {
        break missingId;
      }

      id = R.id.title_scan;
      TextView titleScan = rootView.findViewById(id);
      if (titleScan == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_surface;
      BarcodeView zxingBarcodeSurface = rootView.findViewById(id);
      if (zxingBarcodeSurface == null) {
        break missingId;
      }

      id = R.id.zxing_viewfinder_view;
      ViewfinderView zxingViewfinderView = rootView.findViewById(id);
      if (zxingViewfinderView == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups pass; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new CustomScannerBinding((ConstraintLayout) rootView, imageScan, titleScan,
          zxingBarcodeSurface, zxingViewfinderView);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
