/*
 * Declares the views and the currentAddress variable for bindings of the address layout, with
 * static factories that inflate the layout or bind an existing view through ViewDataBinding's
 * helpers. The concrete binding fills the final view fields through the protected constructor and
 * implements setCurrentAddress, which stores into mCurrentAddress; getCurrentAddress only reads it
 * back. The deprecated overloads differ only in taking an explicit binding component, which the
 * others replace with the default one.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fentenia.passionfood.R;
import com.fentenia.passionfood.data.model.Addresses;

/**
 * Data binding base for activity_address. currentAddress is the GPS address shown in the
 * current-location row; the saved places list and the empty-list container are filled by
 * AddressActivity.
 */
public abstract class ActivityAddressBinding extends ViewDataBinding {
  /**
   * Set once by the concrete binding; the two labels are the views it writes from currentAddress.
   */
  @NonNull
  public final TextView labelCurrentAddressDetail;

  @NonNull
  public final TextView labelCurrentAddressName;

  @NonNull
  public final RecyclerView recyclerviewAddress;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * viewAddress is the layout's root view, slot 0 in the concrete binding.
   */
  @NonNull
  public final ConstraintLayout viewAddress;

  @NonNull
  public final ConstraintLayout viewCurrentLocation;

  @NonNull
  public final TextView viewHeaderListLocation;

  @NonNull
  public final CardView viewSearch;

  /**
   * Changes only through setCurrentAddress, which the concrete binding implements.
   */
  @Bindable
  protected Addresses mCurrentAddress;

  /**
   * Arguments are positional, and three TextView and two ConstraintLayout arguments share types,
   * so a reordered call still compiles but swaps views between fields.
   */
  protected ActivityAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelCurrentAddressDetail, TextView labelCurrentAddressName,
      RecyclerView recyclerviewAddress, SwipeRefreshLayout swipeRefresh,
      ConstraintLayout viewAddress, ConstraintLayout viewCurrentLocation,
      TextView viewHeaderListLocation, CardView viewSearch) {
    // _localFieldCount is the number of observable slots the concrete binding reserves; it passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.labelCurrentAddressDetail = labelCurrentAddressDetail;
    this.labelCurrentAddressName = labelCurrentAddressName;
    this.recyclerviewAddress = recyclerviewAddress;
    this.swipeRefresh = swipeRefresh;
    this.viewAddress = viewAddress;
    this.viewCurrentLocation = viewCurrentLocation;
    this.viewHeaderListLocation = viewHeaderListLocation;
    this.viewSearch = viewSearch;
  }

  public abstract void setCurrentAddress(@Nullable Addresses currentAddress);

  /**
   * Null until setCurrentAddress is called, and null again after a call with null.
   */
  @Nullable
  public Addresses getCurrentAddress() {
    return mCurrentAddress;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root at once; false uses root only to build
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddressBinding>inflateInternal(inflater, R.layout.activity_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so layout params on the layout's root are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddressBinding>inflateInternal(inflater, R.layout.activity_address, null, false, component);
  }

  public static ActivityAddressBinding bind(@NonNull View view) {
    // Delegates with the default component; the view must come from activity_address.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_address; the result is cast to this type.
    return (ActivityAddressBinding)bind(component, view, R.layout.activity_address);
  }
}
