/*
 * Declares the data-binding class for the fragment_desc_voucher layout, with one label view and
 * one bindable Voucher variable. Every static inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or the inherited bind with that layout resource. The forms
 * without a component fill in DataBindingUtil.getDefaultComponent(). Callers receive an instance
 * of a concrete subclass, which implements setDescription and does the text binding.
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
import com.fentenia.passionfood.data.model.Voucher;

public abstract class FragmentDescVoucherBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelDescription;

  @Bindable
  protected Voucher mDescription;

  /**
   * The local field count is forwarded unchanged to ViewDataBinding, and the label reference is
   * stored once in a final field.
   */
  protected FragmentDescVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelDescription = labelDescription;
  }

  public abstract void setDescription(@Nullable Voucher description);

  @Nullable
  public Voucher getDescription() {
    return mDescription;
  }

  @NonNull
  public static FragmentDescVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDescVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDescVoucherBinding>inflateInternal(inflater, R.layout.fragment_desc_voucher, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDescVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDescVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDescVoucherBinding>inflateInternal(inflater, R.layout.fragment_desc_voucher, null, false, component);
  }

  public static FragmentDescVoucherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDescVoucherBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDescVoucherBinding)bind(component, view, R.layout.fragment_desc_voucher);
  }
}
