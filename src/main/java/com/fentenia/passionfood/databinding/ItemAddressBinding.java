/*
 * Declares the data-binding holder for one address list item. It exposes four child views and two
 * bindable variables: the `Addresses` entry and an `AddressListAdapter.AddressItemCallback`. A
 * subclass implements both setters, and the getters return the stored fields. The `inflate` and
 * `bind` overloads pass the `item_address` layout id and, unless one is given, the default binding
 * component to `ViewDataBinding`.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentenia.passionfood.R;
import com.fentenia.passionfood.data.model.Addresses;
import com.fentenia.passionfood.module.address.adapter.AddressListAdapter;

public abstract class ItemAddressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconLocation;

  @NonNull
  public final ImageButton imageOptionItem;

  @NonNull
  public final TextView labelAddressDesc;

  @NonNull
  public final TextView labelAddressKind;

  /**
   * Stored only through the subclass's `setAddressList`. Null until that is called.
   */
  @Bindable
  protected Addresses mAddressList;

  /**
   * Set through `setItemClickListener`. `getItemClickListener` returns it unchanged, possibly
   * null.
   */
  @Bindable
  protected AddressListAdapter.AddressItemCallback mItemClickListener;

  protected ItemAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconLocation, ImageButton imageOptionItem, TextView labelAddressDesc,
      TextView labelAddressKind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconLocation = iconLocation;
    this.imageOptionItem = imageOptionItem;
    this.labelAddressDesc = labelAddressDesc;
    this.labelAddressKind = labelAddressKind;
  }

  public abstract void setAddressList(@Nullable Addresses addressList);

  @Nullable
  public Addresses getAddressList() {
    return mAddressList;
  }

  public abstract void setItemClickListener(@Nullable AddressListAdapter.AddressItemCallback itemClickListener);

  @Nullable
  public AddressListAdapter.AddressItemCallback getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing the parent lets `LayoutInflater` build layout params for it even when `attachToRoot`
    // is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddressBinding>inflateInternal(inflater, R.layout.item_address, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the root's layout params are not resolved against any container.
    return ViewDataBinding.<ItemAddressBinding>inflateInternal(inflater, R.layout.item_address, null, false, component);
  }

  public static ItemAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from `item_address`. The generic `bind` selects the binding
    // by that layout id.
    return (ItemAddressBinding)bind(component, view, R.layout.item_address);
  }
}
