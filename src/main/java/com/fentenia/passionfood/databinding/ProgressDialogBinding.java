/*
 * Holds typed references to a progress dialog layout: a ConstraintLayout root, a CardView, a
 * ProgressBar, a title TextView and an inner ConstraintLayout. The inflate overloads build the
 * layout and hand it to bind. bind looks up each child by id in a fixed order and throws
 * NullPointerException naming the first id it cannot find.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentenia.passionfood.R;

public final class ProgressDialogBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cpBgView;

  @NonNull
  public final androidx.cardview.widget.CardView cpCardview;

  @NonNull
  public final android.widget.ProgressBar cpPbar;

  @NonNull
  public final android.widget.TextView cpTitle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cpView;

  private ProgressDialogBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout cpBgView,
      @NonNull androidx.cardview.widget.CardView cpCardview, @NonNull android.widget.ProgressBar cpPbar,
      @NonNull android.widget.TextView cpTitle,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout cpView) {
    this.rootView = rootView;
    this.cpBgView = cpBgView;
    this.cpCardview = cpCardview;
    this.cpPbar = cpPbar;
    this.cpTitle = cpTitle;
    this.cpView = cpView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is done separately, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as cpBgView, so getRoot and cpBgView return the same object and no
      // lookup is done for it.
      androidx.constraintlayout.widget.ConstraintLayout cpBgView = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      // Lookups run in this order: card, progress bar, title, inner view. The first missing one
      // stops the search with id set to it.
      id = R.id.cp_cardview;
      androidx.cardview.widget.CardView cpCardview = rootView.findViewById(id);
      if (cpCardview == null) {
        break missingId;
      }

      id = R.id.cp_pbar;
      android.widget.ProgressBar cpPbar = rootView.findViewById(id);
      if (cpPbar == null) {
        break missingId;
      }

      id = R.id.cp_title;
      android.widget.TextView cpTitle = rootView.findViewById(id);
      if (cpTitle == null) {
        break missingId;
      }

      // cp_view is found by id, so it is a descendant distinct from the root cpBgView.
      id = R.id.cp_view;
      androidx.constraintlayout.widget.ConstraintLayout cpView = rootView.findViewById(id);
      if (cpView == null) {
        break missingId;
      }

      return new ProgressDialogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          cpBgView, cpCardview, cpPbar, cpTitle, cpView);
    }
    // For example, if cp_pbar is missing, id still holds R.id.cp_pbar and the message ends with
    // its name in the form package:id/cp_pbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
