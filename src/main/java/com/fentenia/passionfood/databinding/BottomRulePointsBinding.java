/*
 * Holds typed references to the views of the bottom_rule_points layout: two text labels, two plain
 * views and an inner LinearLayout. Both inflate overloads inflate that layout and hand it to bind,
 * which is also the entry point for a view inflated elsewhere. bind resolves every child by id and
 * throws on the first one that is absent. The outermost view is cast to LinearLayout and stored
 * twice: as the private rootView returned by getRoot, and as the public bottomSheet.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentenia.passionfood.R;

public final class BottomRulePointsBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as bottomSheet.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView labelRulesPoints;

  @NonNull
  public final TextView labelTitleMessage;

  @NonNull
  public final View lineFirst;

  @NonNull
  public final View lineSecond;

  /**
   * Looked up by the id root, so it is not the view getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  private BottomRulePointsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomSheet,
      @NonNull TextView labelRulesPoints, @NonNull TextView labelTitleMessage,
      @NonNull View lineFirst, @NonNull View lineSecond, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.labelRulesPoints = labelRulesPoints;
    this.labelTitleMessage = labelTitleMessage;
    this.lineFirst = lineFirst;
    this.lineSecond = lineSecond;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomRulePointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomRulePointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true the view is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_rule_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomRulePointsBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a LinearLayout, before any child lookup runs.
    LinearLayout bottomSheet = (LinearLayout) rootView;

    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Check order decides which id the exception names; if every child is missing,
      // label_rules_points is reported.
      id = R.id.label_rules_points;
      TextView labelRulesPoints = rootView.findViewById(id);
      if (labelRulesPoints == null) {
        break missingId;
      }

      id = R.id.label_title_message;
      TextView labelTitleMessage = rootView.findViewById(id);
      if (labelTitleMessage == null) {
        break missingId;
      }

      id = R.id.line_first;
      View lineFirst = rootView.findViewById(id);
      if (lineFirst == null) {
        break missingId;
      }

      id = R.id.line_second;
      View lineSecond = rootView.findViewById(id);
      if (lineSecond == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      return new BottomRulePointsBinding((LinearLayout) rootView, bottomSheet, labelRulesPoints,
          labelTitleMessage, lineFirst, lineSecond, root);
    }
    // The message carries the resource name, not the number, of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
