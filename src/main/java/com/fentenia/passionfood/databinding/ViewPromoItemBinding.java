/*
 * Binds the view_promo_item layout to a ViewPager, a SpringDotsIndicator and a SkeletonLayout
 * below a ConstraintLayout root. Unlike bindings whose rootLayout is the root, here rootLayout is
 * a SkeletonLayout found by its own ID. Both inflate overloads route through bind, which checks
 * all three children before building the binding.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fentenia.passionfood.R;
import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public final class ViewPromoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager bannerViewPagerPromo;

  @NonNull
  public final SpringDotsIndicator indicator;

  /**
   * A SkeletonLayout child looked up by the rootLayout ID; it is a different object from the
   * ConstraintLayout returned by getRoot.
   */
  @NonNull
  public final SkeletonLayout rootLayout;

  private ViewPromoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager bannerViewPagerPromo, @NonNull SpringDotsIndicator indicator,
      @NonNull SkeletonLayout rootLayout) {
    this.rootView = rootView;
    this.bannerViewPagerPromo = bannerViewPagerPromo;
    this.indicator = indicator;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPromoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create matching layout params while leaving the view
    // detached. Attachment happens only in the branch below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_promo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPromoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups use the IDs bannerViewPagerPromo, indicator and rootLayout in that order. For
    // example, if the indicator is missing, the pager is found, the break skips the rootLayout
    // search, and the message names indicator.
    missingId: {
      id = R.id.bannerViewPagerPromo;
      ViewPager bannerViewPagerPromo = rootView.findViewById(id);
      if (bannerViewPagerPromo == null) {
        break missingId;
      }

      id = R.id.indicator;
      SpringDotsIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      SkeletonLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found, so a wrong
      // root type surfaces as ClassCastException only when no child is missing.
      return new ViewPromoItemBinding((ConstraintLayout) rootView, bannerViewPagerPromo, indicator,
          rootLayout);
    }
    // Reached through a break; id holds the first missing ID, turned here into its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
