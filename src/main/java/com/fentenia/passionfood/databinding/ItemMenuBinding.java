/*
 * Holds typed references to the fifteen child views of a menu item card: its buttons, the
 * plus/minus stepper, the thumbnail and the price and description labels. The root itself is a
 * CardView. inflate creates the item layout and always goes through bind. bind resolves every
 * child by id in a fixed order and builds the binding only when all of them exist. Otherwise it
 * throws naming the first id it failed to find, so a layout edit that drops or renames a view
 * fails at bind time rather than later at use.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentenia.passionfood.R;

/**
 * Instances exist only through bind, because the constructor is private and takes every view
 * already resolved.
 */
public final class ItemMenuBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonAdd;

  @NonNull
  public final Button buttonFavorite;

  @NonNull
  public final ImageButton buttonMinCell;

  @NonNull
  public final ImageButton buttonPlusCell;

  @NonNull
  public final ConstraintLayout cardItem;

  @NonNull
  public final ImageView imgThumbnail;

  @NonNull
  public final TextView labelCountItem;

  @NonNull
  public final TextView labelDescription;

  @NonNull
  public final TextView labelItemName;

  @NonNull
  public final TextView labelMaxItem;

  @NonNull
  public final TextView labelPercentage;

  @NonNull
  public final TextView labelPrice;

  @NonNull
  public final TextView labelPriceStrike;

  @NonNull
  public final LinearLayout viewButtonPlusMin;

  @NonNull
  public final CardView viewImgThumbnail;

  /**
   * Arguments follow the same order as the lookups in bind; all must be non-null, which bind
   * guarantees before calling.
   */
  private ItemMenuBinding(@NonNull CardView rootView, @NonNull Button buttonAdd,
      @NonNull Button buttonFavorite, @NonNull ImageButton buttonMinCell,
      @NonNull ImageButton buttonPlusCell, @NonNull ConstraintLayout cardItem,
      @NonNull ImageView imgThumbnail, @NonNull TextView labelCountItem,
      @NonNull TextView labelDescription, @NonNull TextView labelItemName,
      @NonNull TextView labelMaxItem, @NonNull TextView labelPercentage,
      @NonNull TextView labelPrice, @NonNull TextView labelPriceStrike,
      @NonNull LinearLayout viewButtonPlusMin, @NonNull CardView viewImgThumbnail) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.buttonFavorite = buttonFavorite;
    this.buttonMinCell = buttonMinCell;
    this.buttonPlusCell = buttonPlusCell;
    this.cardItem = cardItem;
    this.imgThumbnail = imgThumbnail;
    this.labelCountItem = labelCountItem;
    this.labelDescription = labelDescription;
    this.labelItemName = labelItemName;
    this.labelMaxItem = labelMaxItem;
    this.labelPercentage = labelPercentage;
    this.labelPrice = labelPrice;
    this.labelPriceStrike = labelPriceStrike;
    this.viewButtonPlusMin = viewButtonPlusMin;
    this.viewImgThumbnail = viewImgThumbnail;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the card, not the parent, becomes the root that bind checks;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported
    int id;
    // Each step stores the id before the lookup, so when a lookup returns null the break leaves id
    // naming that view. Example: if label_price is missing, the twelve earlier lookups succeed, id
    // equals R.id.label_price, and the message names that resource.
    missingId: {
      id = R.id.button_add;
      // The result of findViewById is assigned to a typed local, so a view with this id but an
      // incompatible class fails with ClassCastException instead of the missing-view error.
      Button buttonAdd = rootView.findViewById(id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.button_favorite;
      Button buttonFavorite = rootView.findViewById(id);
      if (buttonFavorite == null) {
        break missingId;
      }

      id = R.id.button_min_cell;
      ImageButton buttonMinCell = rootView.findViewById(id);
      if (buttonMinCell == null) {
        break missingId;
      }

      id = R.id.button_plus_cell;
      ImageButton buttonPlusCell = rootView.findViewById(id);
      if (buttonPlusCell == null) {
        break missingId;
      }

      // cardItem is an inner ConstraintLayout inside the card; the root card is passed separately
      // to the constructor.
      id = R.id.cardItem;
      ConstraintLayout cardItem = rootView.findViewById(id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.imgThumbnail;
      ImageView imgThumbnail = rootView.findViewById(id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = R.id.label_count_item;
      TextView labelCountItem = rootView.findViewById(id);
      if (labelCountItem == null) {
        break missingId;
      }

      id = R.id.label_description;
      TextView labelDescription = rootView.findViewById(id);
      if (labelDescription == null) {
        break missingId;
      }

      id = R.id.label_item_name;
      TextView labelItemName = rootView.findViewById(id);
      if (labelItemName == null) {
        break missingId;
      }

      id = R.id.label_max_item;
      TextView labelMaxItem = rootView.findViewById(id);
      if (labelMaxItem == null) {
        break missingId;
      }

      id = R.id.label_percentage;
      TextView labelPercentage = rootView.findViewById(id);
      if (labelPercentage == null) {
        break missingId;
      }

      id = R.id.label_price;
      TextView labelPrice = rootView.findViewById(id);
      if (labelPrice == null) {
        break missingId;
      }

      id = R.id.label_price_strike;
      TextView labelPriceStrike = rootView.findViewById(id);
      if (labelPriceStrike == null) {
        break missingId;
      }

      // The plus/minus stepper container is a LinearLayout that holds the two image buttons and
      // the count label.
      id = R.id.view_button_plus_min;
      LinearLayout viewButtonPlusMin = rootView.findViewById(id);
      if (viewButtonPlusMin == null) {
        break missingId;
      }

      // viewImgThumbnail is a second CardView nested inside the root card and is looked up like
      // any other child.
      id = R.id.view_img_thumbnail;
      CardView viewImgThumbnail = rootView.findViewById(id);
      if (viewImgThumbnail == null) {
        break missingId;
      }

      // The root is cast to CardView; a layout whose root is another type throws
      // ClassCastException here after all fifteen lookups succeed.
      return new ItemMenuBinding((CardView) rootView, buttonAdd, buttonFavorite, buttonMinCell,
          buttonPlusCell, cardItem, imgThumbnail, labelCountItem, labelDescription, labelItemName,
          labelMaxItem, labelPercentage, labelPrice, labelPriceStrike, viewButtonPlusMin,
          viewImgThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
