/*
 * Wraps the inflated webview_tracking_order layout so callers reach its root ConstraintLayout and
 * its WebView without repeated lookups. Both inflate overloads end in bind, which finds the
 * WebView by id and either returns a binding or throws.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentenia.passionfood.R;

public final class WebviewTrackingOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webViewTracking;

  private WebviewTrackingOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView webViewTracking) {
    this.rootView = rootView;
    this.webViewTracking = webViewTracking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewTrackingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewTrackingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.webview_tracking_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewTrackingOrderBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labelled block to the shared error path below.
    missingId: {
      id = R.id.webView_tracking;
      WebView webViewTracking = rootView.findViewById(id);
      if (webViewTracking == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout, or it throws ClassCastException.
      return new WebviewTrackingOrderBinding((ConstraintLayout) rootView, webViewTracking);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
