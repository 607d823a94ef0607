/*
 * Declares the data-binding contract for the item_transaction_point layout: an icon, date and
 * title labels, a total-point text and one bindable PoinHistory variable. Instances come from
 * inflate or bind through ViewDataBinding, which resolves the concrete binding by the layout id.
 * Callers then pass the entry to setListpoint, and the concrete binding fills the views on its
 * next binding pass.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentenia.passionfood.R;
import com.fentenia.passionfood.data.model.PoinHistory;

/**
 * Abstract because setListpoint and the binding pass are supplied by the concrete binding for this
 * layout.
 */
public abstract class ItemTransactionPointBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imagePoint;

  @NonNull
  public final TextView labelDatePoint;

  @NonNull
  public final TextView labelTitlePoint;

  @NonNull
  public final TextView totalPoint;

  /**
   * Set through setListpoint; reading it with getListpoint returns the stored entry, which may be
   * null.
   */
  @Bindable
  protected PoinHistory mListpoint;

  protected ItemTransactionPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imagePoint, TextView labelDatePoint, TextView labelTitlePoint,
      TextView totalPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePoint = imagePoint;
    this.labelDatePoint = labelDatePoint;
    this.labelTitlePoint = labelTitlePoint;
    this.totalPoint = totalPoint;
  }

  /**
   * Null is permitted by the annotation; how the views show a null entry is up to the
   * implementation.
   */
  public abstract void setListpoint(@Nullable PoinHistory listpoint);

  @Nullable
  public PoinHistory getListpoint() {
    return mListpoint;
  }

  @NonNull
  public static ItemTransactionPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTransactionPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_transaction_point, attaching to root when attachToRoot is true.
    return ViewDataBinding.<ItemTransactionPointBinding>inflateInternal(inflater, R.layout.item_transaction_point, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTransactionPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches getRoot() where needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTransactionPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTransactionPointBinding>inflateInternal(inflater, R.layout.item_transaction_point, null, false, component);
  }

  public static ItemTransactionPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTransactionPointBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from item_transaction_point, since the binding is
    // chosen by that layout id.
    return (ItemTransactionPointBinding)bind(component, view, R.layout.item_transaction_point);
  }
}
