/*
 * Declares typed view fields for the points screen on top of the data binding library's
 * ViewDataBinding. It leaves object creation to that library: each inflate and bind overload
 * routes to inflateInternal or the base bind with the layout id. The two-argument and
 * four-argument forms let callers pass a component, and the others supply the library's default
 * component.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fentenia.passionfood.R;

public abstract class ActivityTabulaPointsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imagePoint;

  @NonNull
  public final TextView labelCountPoint;

  @NonNull
  public final TextView labelPoint;

  @NonNull
  public final TextView labelTransaction;

  @NonNull
  public final RecyclerView recyclerviewPoint;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LinearLayout viewContainerTop;

  @NonNull
  public final ConstraintLayout viewPoin;

  @NonNull
  public final CardView viewPoint;

  @NonNull
  public final ConstraintLayout viewTop;

  /**
   * Subclasses supply the views already resolved. _localFieldCount is the number of observable
   * fields the base class tracks for change listening.
   */
  protected ActivityTabulaPointsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageIcon, ImageView imagePoint, TextView labelCountPoint, TextView labelPoint,
      TextView labelTransaction, RecyclerView recyclerviewPoint, SwipeRefreshLayout swipeRefresh,
      LinearLayout viewContainerTop, ConstraintLayout viewPoin, CardView viewPoint,
      ConstraintLayout viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIcon = imageIcon;
    this.imagePoint = imagePoint;
    this.labelCountPoint = labelCountPoint;
    this.labelPoint = labelPoint;
    this.labelTransaction = labelTransaction;
    this.recyclerviewPoint = recyclerviewPoint;
    this.swipeRefresh = swipeRefresh;
    this.viewContainerTop = viewContainerTop;
    this.viewPoin = viewPoin;
    this.viewPoint = viewPoint;
    this.viewTop = viewTop;
  }

  @NonNull
  public static ActivityTabulaPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component set on DataBindingUtil, which may be null, and forwards to
    // the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTabulaPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates R.layout.activity_tabula_points into root, attaching it when
    // attachToRoot is true, and returns the binding it creates for that layout.
    return ViewDataBinding.<ActivityTabulaPointsBinding>inflateInternal(inflater, R.layout.activity_tabula_points, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTabulaPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTabulaPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<ActivityTabulaPointsBinding>inflateInternal(inflater, R.layout.activity_tabula_points, null, false, component);
  }

  public static ActivityTabulaPointsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTabulaPointsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding for this layout id; the cast narrows it to
    // this type for callers.
    return (ActivityTabulaPointsBinding)bind(component, view, R.layout.activity_tabula_points);
  }
}
