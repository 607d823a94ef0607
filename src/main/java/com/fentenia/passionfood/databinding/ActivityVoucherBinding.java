/*
 * Declares the typed view fields of the voucher layout on top of ViewDataBinding, which does the
 * inflating and returns a concrete subclass. The non-deprecated inflate and bind overloads fill in
 * DataBindingUtil's default component and forward to the deprecated overloads. Those pass
 * R.layout.activity_voucher to ViewDataBinding's inflateInternal or bind and cast the result to
 * this type. The six fields are set once by the protected constructor, which a subclass calls with
 * views it has already located.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fentenia.passionfood.R;

/**
 * Abstract: a subclass has to supply the binding logic that ViewDataBinding asks for.
 */
public abstract class ActivityVoucherBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonSearch;

  @NonNull
  public final EditText editextSearchVoucher;

  @NonNull
  public final RecyclerView recyclerviewVoucher;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final CardView viewSearch;

  @NonNull
  public final ConstraintLayout viewVoucher;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its table of observed fields.
   */
  protected ActivityVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonSearch, EditText editextSearchVoucher, RecyclerView recyclerviewVoucher,
      SwipeRefreshLayout swipeRefresh, CardView viewSearch, ConstraintLayout viewVoucher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSearch = buttonSearch;
    this.editextSearchVoucher = editextSearchVoucher;
    this.recyclerviewVoucher = recyclerviewVoucher;
    this.swipeRefresh = swipeRefresh;
    this.viewSearch = viewSearch;
    this.viewVoucher = viewVoucher;
  }

  @NonNull
  public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the view-binding classes, attachToRoot is handed on to the inflater, so no manual
    // addView follows.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the inflated tree.
    return ViewDataBinding.<ActivityVoucherBinding>inflateInternal(inflater, R.layout.activity_voucher, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to no parent and no attaching, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the view is created unattached, with no
    // parent-derived LayoutParams.
    return ViewDataBinding.<ActivityVoucherBinding>inflateInternal(inflater, R.layout.activity_voucher, null, false, component);
  }

  public static ActivityVoucherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVoucherBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind uses the layout id to choose the binding for view; its result is cast
    // back to this type.
    return (ActivityVoucherBinding)bind(component, view, R.layout.activity_voucher);
  }
}
