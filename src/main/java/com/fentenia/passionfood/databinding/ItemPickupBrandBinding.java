/*
 * Holds typed references to the item_pickup_brand layout's views so callers skip repeated lookups.
 * Both inflate overloads inflate the layout detached, add the root to the parent only when asked,
 * then pass it to bind. bind looks up each required child by id and throws if one is absent. The
 * root must be a RelativeLayout, because bind casts it.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fentenia.passionfood.R;

public final class ItemPickupBrandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final CardView rootLayout;

  private ItemPickupBrandBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageMenu,
      @NonNull CardView rootLayout) {
    this.rootView = rootView;
    this.imageMenu = imageMenu;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickupBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // what bind needs; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_pickup_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupBrandBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block keeps the id being checked in id, so breaking out on the first missing
    // view leaves that id for the error message below.
    missingId: {
      id = R.id.image_menu;
      ImageView imageMenu = rootView.findViewById(id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.root_layout;
      CardView rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root of another type fails here with
      // ClassCastException.
      return new ItemPickupBrandBinding((RelativeLayout) rootView, imageMenu, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
