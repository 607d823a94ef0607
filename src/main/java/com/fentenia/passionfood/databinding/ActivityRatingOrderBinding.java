/*
 * Gives direct, typed references to the identified views of the order-rating screen layout, so
 * callers can reach them without their own lookups. Both inflate overloads build the layout and
 * pass its root to bind. bind looks up each id in a fixed order and stops at the first one that is
 * absent. Only a complete set reaches the private constructor. The submit area is held as a
 * ViewButtonLoadingBinding instead of a bare view, and every field is final, so an instance stays
 * tied to the tree it was bound to.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fentenia.passionfood.R;
import com.google.android.material.chip.ChipGroup;

public final class ActivityRatingOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipTagOrder;

  @NonNull
  public final EditText editextKritikSaran;

  @NonNull
  public final ImageView iconDotRateMenu;

  @NonNull
  public final TextView labelDateTime;

  @NonNull
  public final TextView labelOrderNumber;

  @NonNull
  public final TextView labelSubtitle;

  @NonNull
  public final TextView labelSubtitleRateMenu;

  @NonNull
  public final TextView labelTagging;

  @NonNull
  public final TextView labelTitleMenu;

  @NonNull
  public final TextView labelTitleOrder;

  @NonNull
  public final TextView labelTitleSuggestion;

  @NonNull
  public final RatingBar ratingbarOrder;

  @NonNull
  public final RecyclerView recyclerviewRateMenu;

  @NonNull
  public final NestedScrollView scrollviewRating;

  @NonNull
  public final ConstraintLayout viewBlockRateMenu;

  /**
   * Unlike the other fields, this holds a binding object, so the submit area's own child views are
   * reached through it and not through findViewById on this root.
   */
  @NonNull
  public final ViewButtonLoadingBinding viewButtonSubmit;

  @NonNull
  public final ImageView viewDot;

  @NonNull
  public final ConstraintLayout viewRatingOrder;

  @NonNull
  public final ConstraintLayout viewSuggestion;

  @NonNull
  public final ConstraintLayout viewTaggingRating;

  private ActivityRatingOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipTagOrder, @NonNull EditText editextKritikSaran,
      @NonNull ImageView iconDotRateMenu, @NonNull TextView labelDateTime,
      @NonNull TextView labelOrderNumber, @NonNull TextView labelSubtitle,
      @NonNull TextView labelSubtitleRateMenu, @NonNull TextView labelTagging,
      @NonNull TextView labelTitleMenu, @NonNull TextView labelTitleOrder,
      @NonNull TextView labelTitleSuggestion, @NonNull RatingBar ratingbarOrder,
      @NonNull RecyclerView recyclerviewRateMenu, @NonNull NestedScrollView scrollviewRating,
      @NonNull ConstraintLayout viewBlockRateMenu,
      @NonNull ViewButtonLoadingBinding viewButtonSubmit, @NonNull ImageView viewDot,
      @NonNull ConstraintLayout viewRatingOrder, @NonNull ConstraintLayout viewSuggestion,
      @NonNull ConstraintLayout viewTaggingRating) {
    this.rootView = rootView;
    this.chipTagOrder = chipTagOrder;
    this.editextKritikSaran = editextKritikSaran;
    this.iconDotRateMenu = iconDotRateMenu;
    this.labelDateTime = labelDateTime;
    this.labelOrderNumber = labelOrderNumber;
    this.labelSubtitle = labelSubtitle;
    this.labelSubtitleRateMenu = labelSubtitleRateMenu;
    this.labelTagging = labelTagging;
    this.labelTitleMenu = labelTitleMenu;
    this.labelTitleOrder = labelTitleOrder;
    this.labelTitleSuggestion = labelTitleSuggestion;
    this.ratingbarOrder = ratingbarOrder;
    this.recyclerviewRateMenu = recyclerviewRateMenu;
    this.scrollviewRating = scrollviewRating;
    this.viewBlockRateMenu = viewBlockRateMenu;
    this.viewButtonSubmit = viewButtonSubmit;
    this.viewDot = viewDot;
    this.viewRatingOrder = viewRatingOrder;
    this.viewSuggestion = viewSuggestion;
    this.viewTaggingRating = viewTaggingRating;
  }

  /**
   * Returns the same view that bind received; this is the view to pass to setContentView or add to
   * a hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout attributes have no parent to be resolved against, and
   * the result is attached to nothing.
   */
  @NonNull
  public static ActivityRatingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRatingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent. The parent
    // is still used to build the root's layout params, and bind needs that layout root.
    View root = inflater.inflate(R.layout.activity_rating_order, parent, false);
    // A true flag with a null parent fails here with a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants. rootView must be the layout's root
   * ConstraintLayout, otherwise the cast in the return statement throws ClassCastException.
   */
  @NonNull
  public static ActivityRatingOrderBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chip_tag_order;
      ChipGroup chipTagOrder = rootView.findViewById(id);
      if (chipTagOrder == null) {
        break missingId;
      }

      id = R.id.editext_kritik_saran;
      EditText editextKritikSaran = rootView.findViewById(id);
      if (editextKritikSaran == null) {
        break missingId;
      }

      id = R.id.icon_dot_rate_menu;
      ImageView iconDotRateMenu = rootView.findViewById(id);
      if (iconDotRateMenu == null) {
        break missingId;
      }

      id = R.id.label_date_time;
      TextView labelDateTime = rootView.findViewById(id);
      if (labelDateTime == null) {
        break missingId;
      }

      id = R.id.label_order_number;
      TextView labelOrderNumber = rootView.findViewById(id);
      if (labelOrderNumber == null) {
        break missingId;
      }

      id = R.id.label_subtitle;
      TextView labelSubtitle = rootView.findViewById(id);
      if (labelSubtitle == null) {
        break missingId;
      }

      id = R.id.label_subtitle_rate_menu;
      TextView labelSubtitleRateMenu = rootView.findViewById(id);
      if (labelSubtitleRateMenu == null) {
        break missingId;
      }

      id = R.id.label_tagging;
      TextView labelTagging = rootView.findViewById(id);
      if (labelTagging == null) {
        break missingId;
      }

      id = R.id.label_title_menu;
      TextView labelTitleMenu = rootView.findViewById(id);
      if (labelTitleMenu == null) {
        break missingId;
      }

      id = R.id.label_title_order;
      TextView labelTitleOrder = rootView.findViewById(id);
      if (labelTitleOrder == null) {
        break missingId;
      }

      id = R.id.label_title_suggestion;
      TextView labelTitleSuggestion = rootView.findViewById(id);
      if (labelTitleSuggestion == null) {
        break missingId;
      }

      id = R.id.ratingbar_order;
      RatingBar ratingbarOrder = rootView.findViewById(id);
      if (ratingbarOrder == null) {
        break missingId;
      }

      id = R.id.recyclerview_rate_menu;
      RecyclerView recyclerviewRateMenu = rootView.findViewById(id);
      if (recyclerviewRateMenu == null) {
        break missingId;
      }

      id = R.id.scrollview_rating;
      NestedScrollView scrollviewRating = rootView.findViewById(id);
      if (scrollviewRating == null) {
        break missingId;
      }

      id = R.id.view_block_rate_menu;
      ConstraintLayout viewBlockRateMenu = rootView.findViewById(id);
      if (viewBlockRateMenu == null) {
        break missingId;
      }

      id = R.id.view_button_submit;
      // Looked up as a plain View because it is handed straight to ViewButtonLoadingBinding.bind.
      // That call runs before view_dot and the later ids are checked, so anything it throws comes
      // first.
      View viewButtonSubmit = rootView.findViewById(id);
      if (viewButtonSubmit == null) {
        break missingId;
      }
      ViewButtonLoadingBinding binding_viewButtonSubmit = ViewButtonLoadingBinding.bind(viewButtonSubmit);

      id = R.id.view_dot;
      ImageView viewDot = rootView.findViewById(id);
      if (viewDot == null) {
        break missingId;
      }

      id = R.id.view_rating_order;
      ConstraintLayout viewRatingOrder = rootView.findViewById(id);
      if (viewRatingOrder == null) {
        break missingId;
      }

      id = R.id.view_suggestion;
      ConstraintLayout viewSuggestion = rootView.findViewById(id);
      if (viewSuggestion == null) {
        break missingId;
      }

      id = R.id.view_tagging_rating;
      ConstraintLayout viewTaggingRating = rootView.findViewById(id);
      if (viewTaggingRating == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the labelled block is left by this return,
      // so the throw below never runs on success.
      return new ActivityRatingOrderBinding((ConstraintLayout) rootView, chipTagOrder,
          editextKritikSaran, iconDotRateMenu, labelDateTime, labelOrderNumber, labelSubtitle,
          labelSubtitleRateMenu, labelTagging, labelTitleMenu, labelTitleOrder, labelTitleSuggestion,
          ratingbarOrder, recyclerviewRateMenu, scrollviewRating, viewBlockRateMenu,
          binding_viewButtonSubmit, viewDot, viewRatingOrder, viewSuggestion, viewTaggingRating);
    }
    // id still holds the id of the failed lookup. For example, if label_tagging is absent, id is
    // R.id.label_tagging and getResourceName returns the package:id/label_tagging form that is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
