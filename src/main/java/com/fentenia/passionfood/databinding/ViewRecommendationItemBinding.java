/*
 * Binds the view_recommendation_item layout, whose root is a RelativeLayout, to seven typed
 * children: an image, four text views, a CardView and a ConstraintLayout. Its members and lookup
 * order match the view_our_signature binding, but it inflates its own layout resource. rootLayout
 * is a CardView found by ID, not the root. Both inflate overloads reach bind, the only constructor
 * caller, which checks every child first.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentenia.passionfood.R;

public final class ViewRecommendationItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a RelativeLayout. The CardView in rootLayout is a separate view,
   * not this one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final AppCompatTextView labelItemName;

  @NonNull
  public final AppCompatTextView labelItemPrice;

  @NonNull
  public final TextView labelPercentage;

  @NonNull
  public final AppCompatTextView labelPriceStrike;

  /**
   * Located by the root_layout ID below the RelativeLayout root; code that needs the outermost
   * view should use getRoot, not this field.
   */
  @NonNull
  public final CardView rootLayout;

  @NonNull
  public final ConstraintLayout viewPrice;

  private ViewRecommendationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageMenu, @NonNull AppCompatTextView labelItemName,
      @NonNull AppCompatTextView labelItemPrice, @NonNull TextView labelPercentage,
      @NonNull AppCompatTextView labelPriceStrike, @NonNull CardView rootLayout,
      @NonNull ConstraintLayout viewPrice) {
    this.rootView = rootView;
    this.imageMenu = imageMenu;
    this.labelItemName = labelItemName;
    this.labelItemPrice = labelItemPrice;
    this.labelPercentage = labelPercentage;
    this.labelPriceStrike = labelPriceStrike;
    this.rootLayout = rootLayout;
    this.viewPrice = viewPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecommendationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecommendationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root suitable layout params. The branch
    // below attaches it when asked and requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_recommendation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecommendationItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the seven lookups writes its ID into id before searching, and the first null breaks
    // out. For example, if label_percentage is missing, three views are found, label_price_strike,
    // root_layout and view_price are skipped, and the message names label_percentage.
    missingId: {
      id = R.id.image_menu;
      ImageView imageMenu = rootView.findViewById(id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.label_item_name;
      AppCompatTextView labelItemName = rootView.findViewById(id);
      if (labelItemName == null) {
        break missingId;
      }

      id = R.id.label_item_price;
      AppCompatTextView labelItemPrice = rootView.findViewById(id);
      if (labelItemPrice == null) {
        break missingId;
      }

      id = R.id.label_percentage;
      TextView labelPercentage = rootView.findViewById(id);
      if (labelPercentage == null) {
        break missingId;
      }

      id = R.id.label_price_strike;
      AppCompatTextView labelPriceStrike = rootView.findViewById(id);
      if (labelPriceStrike == null) {
        break missingId;
      }

      id = R.id.root_layout;
      CardView rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.view_price;
      ConstraintLayout viewPrice = rootView.findViewById(id);
      if (viewPrice == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only once all seven children are found; a root of another
      // type would then throw ClassCastException.
      return new ViewRecommendationItemBinding((RelativeLayout) rootView, imageMenu, labelItemName,
          labelItemPrice, labelPercentage, labelPriceStrike, rootLayout, viewPrice);
    }
    // Only a break reaches here. getResourceName converts the ID left in id into the name shown in
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
