/*
 * Holds typed references to an app-choice layout: a ConstraintLayout root holding a ViewPager
 * banner and a SpringDotsIndicator. bind finds the pager and then the indicator by id, reuses the
 * root as rootLayout, and throws NullPointerException naming the first id it cannot find.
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
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public final class ViewChooseAppItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager bannerViewPagerChooseApp;

  @NonNull
  public final SpringDotsIndicator indicator;

  @NonNull
  public final ConstraintLayout rootLayout;

  private ViewChooseAppItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager bannerViewPagerChooseApp, @NonNull SpringDotsIndicator indicator,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.bannerViewPagerChooseApp = bannerViewPagerChooseApp;
    this.indicator = indicator;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChooseAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChooseAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterward when asked. That path requires a non-null parent.
    View root = inflater.inflate(R.layout.view_choose_app_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChooseAppItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This resource id keeps the camelCase name bannerViewPagerChooseApp, so the error message
      // for it shows that exact name.
      id = R.id.bannerViewPagerChooseApp;
      ViewPager bannerViewPagerChooseApp = rootView.findViewById(id);
      if (bannerViewPagerChooseApp == null) {
        break missingId;
      }

      // Searched only after the pager was found. A miss names indicator.
      id = R.id.indicator;
      SpringDotsIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // rootLayout is the root itself, so rootLayout and getRoot return the same ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewChooseAppItemBinding((ConstraintLayout) rootView, bannerViewPagerChooseApp,
          indicator, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
