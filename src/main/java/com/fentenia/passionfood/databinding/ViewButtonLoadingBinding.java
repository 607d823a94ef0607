/*
 * Holds typed references to a loading button layout: a CardView root containing a Button and a
 * ProgressBar. bind looks up the button and then the progress bar by id and reuses the root as
 * viewButtonLoading. It throws NullPointerException naming the first id not found.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fentenia.passionfood.R;

public final class ViewButtonLoadingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonLoading;

  @NonNull
  public final ProgressBar progressButtonLoading;

  @NonNull
  public final CardView viewButtonLoading;

  private ViewButtonLoadingBinding(@NonNull CardView rootView, @NonNull Button buttonLoading,
      @NonNull ProgressBar progressButtonLoading, @NonNull CardView viewButtonLoading) {
    this.rootView = rootView;
    this.buttonLoading = buttonLoading;
    this.progressButtonLoading = progressButtonLoading;
    this.viewButtonLoading = viewButtonLoading;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, then added by hand when asked. That path needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_button_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is looked up first. If it is missing, the progress bar is never searched and
      // the error names button_loading.
      id = R.id.button_loading;
      Button buttonLoading = rootView.findViewById(id);
      if (buttonLoading == null) {
        break missingId;
      }

      // Reached only when the button was found. A miss here names progress_button_loading.
      id = R.id.progress_button_loading;
      ProgressBar progressButtonLoading = rootView.findViewById(id);
      if (progressButtonLoading == null) {
        break missingId;
      }

      // viewButtonLoading is the root itself, so it and getRoot refer to one CardView.
      CardView viewButtonLoading = (CardView) rootView;

      return new ViewButtonLoadingBinding((CardView) rootView, buttonLoading,
          progressButtonLoading, viewButtonLoading);
    }
    // id holds whichever lookup failed last, and this turns it into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
