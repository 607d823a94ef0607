/*
 * Declares the data-binding contract for the item_rules_voucher layout: one TextView showing a
 * rules string held in a bindable variable. Callers get an instance from inflate or bind, which go
 * through ViewDataBinding and the layout id to return the registered concrete binding. They then
 * call setRules, whose implementation updates the label on the next binding pass.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentenia.passionfood.R;

public abstract class ItemRulesVoucherBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelRulesVoucher;

  /**
   * Holds the last value given to setRules; getRules returns it even before the view has been
   * updated.
   */
  @Bindable
  protected String mRules;

  protected ItemRulesVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelRulesVoucher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelRulesVoucher = labelRulesVoucher;
  }

  /**
   * Null is allowed; the concrete binding passes it straight on to the label's text.
   */
  public abstract void setRules(@Nullable String rules);

  @Nullable
  public String getRules() {
    return mRules;
  }

  @NonNull
  public static ItemRulesVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so most callers never handle one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRulesVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_rules_voucher and, if attachToRoot is true, adds it to root as
    // LayoutInflater does.
    return ViewDataBinding.<ItemRulesVoucherBinding>inflateInternal(inflater, R.layout.item_rules_voucher, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRulesVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRulesVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add getRoot() to a view hierarchy.
    return ViewDataBinding.<ItemRulesVoucherBinding>inflateInternal(inflater, R.layout.item_rules_voucher, null, false, component);
  }

  public static ItemRulesVoucherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRulesVoucherBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so view must come from item_rules_voucher for the
    // cast to hold.
    return (ItemRulesVoucherBinding)bind(component, view, R.layout.item_rules_voucher);
  }
}
