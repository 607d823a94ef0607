/*
 * Declares the data-binding holder for the voucher rules layout: one `RecyclerView` and a bindable
 * `Voucher` named rules. Subclasses supply `setRules`. Every static `inflate` and `bind` overload
 * ends in `ViewDataBinding` with this layout's id, which picks the concrete binding. Overloads
 * without a component pass `DataBindingUtil.getDefaultComponent()`.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenia.passionfood.R;
import com.fentenia.passionfood.data.model.Voucher;

public abstract class FragmentRulesVoucherBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerviewRulesVoucher;

  /**
   * Written only by the subclass's `setRules`. `getRules` returns it as stored, possibly null.
   */
  @Bindable
  protected Voucher mRules;

  protected FragmentRulesVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerviewRulesVoucher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerviewRulesVoucher = recyclerviewRulesVoucher;
  }

  public abstract void setRules(@Nullable Voucher rules);

  @Nullable
  public Voucher getRules() {
    return mRules;
  }

  @NonNull
  public static FragmentRulesVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRulesVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRulesVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id, so the returned binding always matches `fragment_rules_voucher`.
    return ViewDataBinding.<FragmentRulesVoucherBinding>inflateInternal(inflater, R.layout.fragment_rules_voucher, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRulesVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, the same as the three-argument form with null and
    // false.
    return ViewDataBinding.<FragmentRulesVoucherBinding>inflateInternal(inflater, R.layout.fragment_rules_voucher, null, false, component);
  }

  public static FragmentRulesVoucherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRulesVoucherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout. The generic `bind` looks the
    // binding up by layout id.
    return (FragmentRulesVoucherBinding)bind(component, view, R.layout.fragment_rules_voucher);
  }
}
