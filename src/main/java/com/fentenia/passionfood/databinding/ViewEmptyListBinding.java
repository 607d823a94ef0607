/*
 * Inflates or wraps the view_empty_list layout and exposes its image, its two text views and its
 * root ConstraintLayout as typed final fields. Both inflate overloads end in bind, the only place
 * the views are looked up, so a binding exists only when every view was found in one layout tree.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentenia.passionfood.R;

public final class ViewEmptyListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as viewEmpty, because bind passes the one cast root
   * to both constructor parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final TextView subtitleEmpty;

  @NonNull
  public final TextView titleEmpty;

  @NonNull
  public final ConstraintLayout viewEmpty;

  private ViewEmptyListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageEmpty,
      @NonNull TextView subtitleEmpty, @NonNull TextView titleEmpty,
      @NonNull ConstraintLayout viewEmpty) {
    this.rootView = rootView;
    this.imageEmpty = imageEmpty;
    this.subtitleEmpty = subtitleEmpty;
    this.titleEmpty = titleEmpty;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit it, and false keeps the view
    // detached. The explicit addView below attaches it, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view. For example, if image_empty is found but subtitle_empty is not, the message
    // names subtitle_empty and title_empty is never searched.
    missingId: {
      id = R.id.image_empty;
      ImageView imageEmpty = rootView.findViewById(id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.subtitle_empty;
      TextView subtitleEmpty = rootView.findViewById(id);
      if (subtitleEmpty == null) {
        break missingId;
      }

      id = R.id.title_empty;
      TextView titleEmpty = rootView.findViewById(id);
      if (titleEmpty == null) {
        break missingId;
      }

      // The root itself is this view, so it is cast rather than searched; a root of another type
      // fails here with ClassCastException, not with the missing-ID exception.
      ConstraintLayout viewEmpty = (ConstraintLayout) rootView;

      return new ViewEmptyListBinding((ConstraintLayout) rootView, imageEmpty, subtitleEmpty,
          titleEmpty, viewEmpty);
    }
    // Reached only through a break; getResourceName turns the numeric ID held in id into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
