/*
 * Holds the root ConstraintLayout and a single header TextView for a menu header row. inflate
 * creates the layout, and bind fails with a NullPointerException that names the missing id when
 * the text view is absent.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentenia.passionfood.R;

public final class ItemHeaderMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textHeader;

  private ItemHeaderMenuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textHeader) {
    this.rootView = rootView;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating, so a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.item_header_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderMenuBinding bind(@NonNull View rootView) {
    // With only one view to find, a direct check replaces the labeled-block pattern used for
    // several views.
    TextView textHeader = rootView.findViewById(R.id.textHeader);
    if (textHeader == null) {
      String missingId = rootView.getResources().getResourceName(R.id.textHeader);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemHeaderMenuBinding((ConstraintLayout) rootView, textHeader);
  }
}
