/*
 * Binds the bottom_sheet_detail_menu layout to typed fields: an image inside a CardView, six text
 * labels, two plain views and an inner LinearLayout. Both inflate overloads inflate the layout and
 * delegate to bind. bind can also wrap a view inflated elsewhere. It runs one findViewById per
 * child in a fixed order and stops at the first miss with a NullPointerException naming that id.
 * On success, all fields are set once in the private constructor and never change. The outermost
 * view must be a LinearLayout; it serves both as getRoot and as bottomSheet.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fentenia.passionfood.R;

public final class BottomSheetDetailMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same reference as bottomSheet.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ImageView imageDetailMenu;

  @NonNull
  public final TextView labelItemDescription;

  @NonNull
  public final TextView labelItemName;

  @NonNull
  public final TextView labelItemPrice;

  @NonNull
  public final TextView labelPercentage;

  @NonNull
  public final TextView labelPriceStrike;

  @NonNull
  public final TextView labelWeightDimension;

  @NonNull
  public final View lineFirst;

  @NonNull
  public final View lineSecond;

  /**
   * Resolved by the id root, so this differs from the getRoot result unless the layout gives the
   * outermost view that id.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CardView viewImgDetail;

  private BottomSheetDetailMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull ImageView imageDetailMenu,
      @NonNull TextView labelItemDescription, @NonNull TextView labelItemName,
      @NonNull TextView labelItemPrice, @NonNull TextView labelPercentage,
      @NonNull TextView labelPriceStrike, @NonNull TextView labelWeightDimension,
      @NonNull View lineFirst, @NonNull View lineSecond, @NonNull LinearLayout root,
      @NonNull CardView viewImgDetail) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.imageDetailMenu = imageDetailMenu;
    this.labelItemDescription = labelItemDescription;
    this.labelItemName = labelItemName;
    this.labelItemPrice = labelItemPrice;
    this.labelPercentage = labelPercentage;
    this.labelPriceStrike = labelPriceStrike;
    this.labelWeightDimension = labelWeightDimension;
    this.lineFirst = lineFirst;
    this.lineSecond = lineSecond;
    this.root = root;
    this.viewImgDetail = viewImgDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDetailMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDetailMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater uses parent only for layout params. The manual
    // addView below then attaches it, and it throws if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.bottom_sheet_detail_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDetailMenuBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root of the wrong type fails with ClassCastException rather than
    // a missing-id error.
    LinearLayout bottomSheet = (LinearLayout) rootView;

    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before looking it up, so after a break the id still names the view that
      // was not found. For example, a layout without label_item_price stops at that step, and
      // later ids are never checked.
      id = R.id.image_detail_menu;
      ImageView imageDetailMenu = rootView.findViewById(id);
      if (imageDetailMenu == null) {
        break missingId;
      }

      id = R.id.label_item_description;
      TextView labelItemDescription = rootView.findViewById(id);
      if (labelItemDescription == null) {
        break missingId;
      }

      id = R.id.label_item_name;
      TextView labelItemName = rootView.findViewById(id);
      if (labelItemName == null) {
        break missingId;
      }

      id = R.id.label_item_price;
      TextView labelItemPrice = rootView.findViewById(id);
      if (labelItemPrice == null) {
        break missingId;
      }

      id = R.id.label_percentage;
      TextView labelPercentage = rootView.findViewById(id);
      if (labelPercentage == null) {
        break missingId;
      }

      id = R.id.label_price_strike;
      TextView labelPriceStrike = rootView.findViewById(id);
      if (labelPriceStrike == null) {
        break missingId;
      }

      id = R.id.label_weight_dimension;
      TextView labelWeightDimension = rootView.findViewById(id);
      if (labelWeightDimension == null) {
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

      // The id is written as view_imgDetail, with mixed case, and must match the layout exactly.
      id = R.id.view_imgDetail;
      CardView viewImgDetail = rootView.findViewById(id);
      if (viewImgDetail == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so every NonNull field gets a real view.
      return new BottomSheetDetailMenuBinding((LinearLayout) rootView, bottomSheet,
          imageDetailMenu, labelItemDescription, labelItemName, labelItemPrice, labelPercentage,
          labelPriceStrike, labelWeightDimension, lineFirst, lineSecond, root, viewImgDetail);
    }
    // getResourceName turns the failing id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
