/*
 * Declares the data-binding contract for the item_voucher layout: title, description, code and
 * expiry labels, apply and remove buttons inside a button container, and three bindable variables.
 * These are the voucher, an expiry string and a VoucherListAdapter.VoucherItemCallback for clicks.
 * Instances come from inflate or bind through ViewDataBinding by layout id. The setters are
 * abstract; the concrete binding records each value and updates the views on a later binding pass.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentenia.passionfood.R;
import com.fentenia.passionfood.data.model.Voucher;
import com.fentenia.passionfood.module.voucher.menu.adapter.VoucherListAdapter;

/**
 * Exposes the views as public final fields so the adapter can reach them directly, e.g. for
 * visibility changes, besides what binding sets.
 */
public abstract class ItemVoucherBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonApply;

  @NonNull
  public final Button buttonRemove;

  @NonNull
  public final TextView labelDescriptionVoucher;

  @NonNull
  public final TextView labelExpiredVoucher;

  @NonNull
  public final TextView labelTitleVoucher;

  @NonNull
  public final TextView labelVoucherCode;

  @NonNull
  public final ConstraintLayout viewButtton;

  /**
   * Kept apart from mVoucher, so the shown expiry text depends on what the caller passes to
   * setDateexpired.
   */
  @Bindable
  protected String mDateexpired;

  /**
   * The click handler for this row; getItemClickListener returns whatever was last set, or null.
   */
  @Bindable
  protected VoucherListAdapter.VoucherItemCallback mItemClickListener;

  /**
   * The voucher shown in this row, read back through getVoucher.
   */
  @Bindable
  protected Voucher mVoucher;

  protected ItemVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonApply, Button buttonRemove, TextView labelDescriptionVoucher,
      TextView labelExpiredVoucher, TextView labelTitleVoucher, TextView labelVoucherCode,
      ConstraintLayout viewButtton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonApply = buttonApply;
    this.buttonRemove = buttonRemove;
    this.labelDescriptionVoucher = labelDescriptionVoucher;
    this.labelExpiredVoucher = labelExpiredVoucher;
    this.labelTitleVoucher = labelTitleVoucher;
    this.labelVoucherCode = labelVoucherCode;
    this.viewButtton = viewButtton;
  }

  /**
   * Each of the three setters stores one variable independently, so a row is fully described only
   * after all three have been called.
   */
  public abstract void setDateexpired(@Nullable String dateexpired);

  /**
   * The callback is stored like any other variable; a null value is allowed by the annotation.
   */
  public abstract void setItemClickListener(
      @Nullable VoucherListAdapter.VoucherItemCallback itemClickListener);

  /**
   * Setting a new voucher replaces the previous one when the view is reused for another row.
   */
  public abstract void setVoucher(@Nullable Voucher voucher);

  @Nullable
  public Voucher getVoucher() {
    return mVoucher;
  }

  @Nullable
  public String getDateexpired() {
    return mDateexpired;
  }

  @Nullable
  public VoucherListAdapter.VoucherItemCallback getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_voucher and adds it to root when attachToRoot is true.
    return ViewDataBinding.<ItemVoucherBinding>inflateInternal(inflater, R.layout.item_voucher, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach getRoot() itself.
    return ViewDataBinding.<ItemVoucherBinding>inflateInternal(inflater, R.layout.item_voucher, null, false, component);
  }

  public static ItemVoucherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVoucherBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is chosen by the item_voucher layout id, so the cast requires a view inflated
    // from that layout.
    return (ItemVoucherBinding)bind(component, view, R.layout.item_voucher);
  }
}
