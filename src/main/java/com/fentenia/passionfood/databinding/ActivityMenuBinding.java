/*
 * Binds the activity_menu layout: a ConstraintLayout root holding an app bar with a collapsing
 * toolbar, a brand pager with a dots indicator, tabs, a swipe-to-refresh menu list and a cart card
 * with item and price labels. Callers get an instance from inflate or bind, and both paths end in
 * bind, which checks nineteen child IDs one by one before calling the private constructor. A
 * missing child aborts with a NullPointerException naming its ID. A layout edit that drops or
 * renames any of these views therefore fails at bind time, not when a field is first used.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fentenia.passionfood.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final ImageView buttonBrand;

  @NonNull
  public final TextView buttonSeeCart;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ImageView iconLogoMenu;

  @NonNull
  public final ImageView imageCart;

  @NonNull
  public final ImageView imageHeaderMenu;

  @NonNull
  public final TextView labelTotalItem;

  @NonNull
  public final TextView labelTotalPrice;

  @NonNull
  public final RecyclerView recyclerViewMenu;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout viewBrand;

  @NonNull
  public final ConstraintLayout viewBrandMenu;

  @NonNull
  public final CardView viewCart;

  @NonNull
  public final LinearLayout viewMenu;

  @NonNull
  public final ViewPager viewpagerBrand;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private ActivityMenuBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageButton buttonBack, @NonNull ImageView buttonBrand,
      @NonNull TextView buttonSeeCart, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull DotsIndicator dotsIndicator, @NonNull ImageView iconLogoMenu,
      @NonNull ImageView imageCart, @NonNull ImageView imageHeaderMenu,
      @NonNull TextView labelTotalItem, @NonNull TextView labelTotalPrice,
      @NonNull RecyclerView recyclerViewMenu, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TabLayout tabLayout, @NonNull RelativeLayout viewBrand,
      @NonNull ConstraintLayout viewBrandMenu, @NonNull CardView viewCart,
      @NonNull LinearLayout viewMenu, @NonNull ViewPager viewpagerBrand) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonBack = buttonBack;
    this.buttonBrand = buttonBrand;
    this.buttonSeeCart = buttonSeeCart;
    this.collapsingToolbar = collapsingToolbar;
    this.dotsIndicator = dotsIndicator;
    this.iconLogoMenu = iconLogoMenu;
    this.imageCart = imageCart;
    this.imageHeaderMenu = imageHeaderMenu;
    this.labelTotalItem = labelTotalItem;
    this.labelTotalPrice = labelTotalPrice;
    this.recyclerViewMenu = recyclerViewMenu;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
    this.viewBrand = viewBrand;
    this.viewBrandMenu = viewBrandMenu;
    this.viewCart = viewCart;
    this.viewMenu = viewMenu;
    this.viewpagerBrand = viewpagerBrand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind; it is not looked up again.
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without parent layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so parent only contributes layout params. Attaching is done
    // separately below, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id and then breaks out of this block on null. For
    // example, if appbar through swipe_refresh resolve but tabLayout is null, id equals
    // R.id.tabLayout at the break and the exception names that resource.
    missingId: {
      id = R.id.appbar;
      // findViewById searches the tree under rootView, including rootView itself, and returns the
      // first match, so a duplicated ID binds whichever copy is reached first. The result is cast
      // to the local's type, so a view of another class throws ClassCastException.
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button_back;
      ImageButton buttonBack = rootView.findViewById(R.id.button_back);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_brand;
      ImageView buttonBrand = rootView.findViewById(R.id.button_brand);
      if (buttonBrand == null) {
        break missingId;
      }

      id = R.id.button_see_cart;
      TextView buttonSeeCart = rootView.findViewById(R.id.button_see_cart);
      if (buttonSeeCart == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(R.id.collapsing_toolbar);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = rootView.findViewById(R.id.dots_indicator);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.icon_logo_menu;
      ImageView iconLogoMenu = rootView.findViewById(R.id.icon_logo_menu);
      if (iconLogoMenu == null) {
        break missingId;
      }

      id = R.id.image_cart;
      ImageView imageCart = rootView.findViewById(R.id.image_cart);
      if (imageCart == null) {
        break missingId;
      }

      id = R.id.image_header_menu;
      ImageView imageHeaderMenu = rootView.findViewById(R.id.image_header_menu);
      if (imageHeaderMenu == null) {
        break missingId;
      }

      id = R.id.label_total_item;
      TextView labelTotalItem = rootView.findViewById(R.id.label_total_item);
      if (labelTotalItem == null) {
        break missingId;
      }

      id = R.id.label_total_price;
      TextView labelTotalPrice = rootView.findViewById(R.id.label_total_price);
      if (labelTotalPrice == null) {
        break missingId;
      }

      // This ID is camel case, unlike the snake-case IDs around it; the layout and this lookup
      // must use the same spelling.
      id = R.id.recyclerViewMenu;
      RecyclerView recyclerViewMenu = rootView.findViewById(R.id.recyclerViewMenu);
      if (recyclerViewMenu == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_brand;
      RelativeLayout viewBrand = rootView.findViewById(R.id.view_brand);
      if (viewBrand == null) {
        break missingId;
      }

      id = R.id.view_brand_menu;
      ConstraintLayout viewBrandMenu = rootView.findViewById(R.id.view_brand_menu);
      if (viewBrandMenu == null) {
        break missingId;
      }

      id = R.id.view_cart;
      CardView viewCart = rootView.findViewById(R.id.view_cart);
      if (viewCart == null) {
        break missingId;
      }

      id = R.id.view_menu;
      LinearLayout viewMenu = rootView.findViewById(R.id.view_menu);
      if (viewMenu == null) {
        break missingId;
      }

      id = R.id.viewpager_brand;
      ViewPager viewpagerBrand = rootView.findViewById(R.id.viewpager_brand);
      if (viewpagerBrand == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all nineteen lookups succeed. A root
      // of another type passes every check and then throws ClassCastException.
      return new ActivityMenuBinding((ConstraintLayout) rootView, appbar, buttonBack, buttonBrand,
          buttonSeeCart, collapsingToolbar, dotsIndicator, iconLogoMenu, imageCart, imageHeaderMenu,
          labelTotalItem, labelTotalPrice, recyclerViewMenu, swipeRefresh, tabLayout, viewBrand,
          viewBrandMenu, viewCart, viewMenu, viewpagerBrand);
    }
    // The int ID is turned into its resource name for the message; an ID the resources do not know
    // throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
