/*
 * View-binding holder for the fragment_home layout that exposes twenty required child views as
 * final fields next to the root ConstraintLayout. Both inflate overloads end in bind. bind
 * searches the hierarchy for each ID in a fixed order and constructs the holder only after every
 * lookup succeeds. If a view is missing, binding stops with a NullPointerException that names the
 * resource, so removing or renaming any of these IDs in the layout fails at bind time rather than
 * on later field access.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.fentenia.passionfood.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Returned through getRoot. It is typed as ConstraintLayout because bind casts the supplied root
   * to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonCloseRating;

  @NonNull
  public final ImageView buttonSearch;

  @NonNull
  public final TextView countBadgesOrder;

  @NonNull
  public final ImageButton floatingCartHome;

  @NonNull
  public final ImageView imageCollapse;

  @NonNull
  public final ImageView imageLocation;

  @NonNull
  public final ImageView imageRating;

  @NonNull
  public final TextView labelLocation;

  @NonNull
  public final TextView labelOutletNameDistance;

  @NonNull
  public final TextView labelTitleRating;

  @NonNull
  public final RecyclerView recyclerViewHome;

  @NonNull
  public final NestedScrollView scrollviewHome;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView titleLocation;

  @NonNull
  public final ImageView toWhatsapp;

  @NonNull
  public final LinearLayout viewActionBar;

  @NonNull
  public final CardView viewFloatRating;

  @NonNull
  public final ConstraintLayout viewFloatingCartHome;

  @NonNull
  public final ConstraintLayout viewGoLocation;

  @NonNull
  public final CardView viewLocation;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument is null.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonCloseRating, @NonNull ImageView buttonSearch,
      @NonNull TextView countBadgesOrder, @NonNull ImageButton floatingCartHome,
      @NonNull ImageView imageCollapse, @NonNull ImageView imageLocation,
      @NonNull ImageView imageRating, @NonNull TextView labelLocation,
      @NonNull TextView labelOutletNameDistance, @NonNull TextView labelTitleRating,
      @NonNull RecyclerView recyclerViewHome, @NonNull NestedScrollView scrollviewHome,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView titleLocation,
      @NonNull ImageView toWhatsapp, @NonNull LinearLayout viewActionBar,
      @NonNull CardView viewFloatRating, @NonNull ConstraintLayout viewFloatingCartHome,
      @NonNull ConstraintLayout viewGoLocation, @NonNull CardView viewLocation) {
    this.rootView = rootView;
    this.buttonCloseRating = buttonCloseRating;
    this.buttonSearch = buttonSearch;
    this.countBadgesOrder = countBadgesOrder;
    this.floatingCartHome = floatingCartHome;
    this.imageCollapse = imageCollapse;
    this.imageLocation = imageLocation;
    this.imageRating = imageRating;
    this.labelLocation = labelLocation;
    this.labelOutletNameDistance = labelOutletNameDistance;
    this.labelTitleRating = labelTitleRating;
    this.recyclerViewHome = recyclerViewHome;
    this.scrollviewHome = scrollviewHome;
    this.swipeRefresh = swipeRefresh;
    this.titleLocation = titleLocation;
    this.toWhatsapp = toWhatsapp;
    this.viewActionBar = viewActionBar;
    this.viewFloatRating = viewFloatRating;
    this.viewFloatingCartHome = viewFloatingCartHome;
    this.viewGoLocation = viewGoLocation;
    this.viewLocation = viewLocation;
  }

  /**
   * Returns the same root view that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add the returned root to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, but passing the parent still lets LayoutInflater build the
    // root's layout parameters from that container.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true the parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks of every required ID.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it still names the view that was not found.
    int id;
    // Labeled block used as a single exit point. Each failed lookup breaks out to the error path
    // below, and only full success reaches the return inside the block.
    missingId: {
      id = R.id.button_close_rating;
      // findViewById searches anywhere under the root. A view with the right ID but the wrong
      // class fails the implicit cast with ClassCastException, not the null check.
      ImageView buttonCloseRating = rootView.findViewById(id);
      if (buttonCloseRating == null) {
        break missingId;
      }

      id = R.id.button_search;
      ImageView buttonSearch = rootView.findViewById(id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.count_badges_order;
      TextView countBadgesOrder = rootView.findViewById(id);
      if (countBadgesOrder == null) {
        break missingId;
      }

      id = R.id.floating_cart_home;
      ImageButton floatingCartHome = rootView.findViewById(id);
      if (floatingCartHome == null) {
        break missingId;
      }

      id = R.id.image_collapse;
      ImageView imageCollapse = rootView.findViewById(id);
      if (imageCollapse == null) {
        break missingId;
      }

      id = R.id.image_location;
      ImageView imageLocation = rootView.findViewById(id);
      if (imageLocation == null) {
        break missingId;
      }

      id = R.id.image_rating;
      ImageView imageRating = rootView.findViewById(id);
      if (imageRating == null) {
        break missingId;
      }

      id = R.id.label_location;
      TextView labelLocation = rootView.findViewById(id);
      if (labelLocation == null) {
        break missingId;
      }

      id = R.id.label_outlet_name_distance;
      TextView labelOutletNameDistance = rootView.findViewById(id);
      if (labelOutletNameDistance == null) {
        break missingId;
      }

      id = R.id.label_title_rating;
      TextView labelTitleRating = rootView.findViewById(id);
      if (labelTitleRating == null) {
        break missingId;
      }

      id = R.id.recycler_view_home;
      RecyclerView recyclerViewHome = rootView.findViewById(id);
      if (recyclerViewHome == null) {
        break missingId;
      }

      id = R.id.scrollview_home;
      NestedScrollView scrollviewHome = rootView.findViewById(id);
      if (scrollviewHome == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title_location;
      TextView titleLocation = rootView.findViewById(id);
      if (titleLocation == null) {
        break missingId;
      }

      id = R.id.to_whatsapp;
      ImageView toWhatsapp = rootView.findViewById(id);
      if (toWhatsapp == null) {
        break missingId;
      }

      id = R.id.view_action_bar;
      LinearLayout viewActionBar = rootView.findViewById(id);
      if (viewActionBar == null) {
        break missingId;
      }

      id = R.id.view_float_rating;
      CardView viewFloatRating = rootView.findViewById(id);
      if (viewFloatRating == null) {
        break missingId;
      }

      id = R.id.view_floating_cart_home;
      ConstraintLayout viewFloatingCartHome = rootView.findViewById(id);
      if (viewFloatingCartHome == null) {
        break missingId;
      }

      id = R.id.view_go_location;
      ConstraintLayout viewGoLocation = rootView.findViewById(id);
      if (viewGoLocation == null) {
        break missingId;
      }

      id = R.id.view_location;
      CardView viewLocation = rootView.findViewById(id);
      if (viewLocation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top-level element is not a
      // ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, buttonCloseRating, buttonSearch,
          countBadgesOrder, floatingCartHome, imageCollapse, imageLocation, imageRating,
          labelLocation, labelOutletNameDistance, labelTitleRating, recyclerViewHome,
          scrollviewHome, swipeRefresh, titleLocation, toWhatsapp, viewActionBar, viewFloatRating,
          viewFloatingCartHome, viewGoLocation, viewLocation);
    }
    // Example: if image_rating is absent, the checks stop there with id set to R.id.image_rating,
    // and the message carries that ID's fully qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
