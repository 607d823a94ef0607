/*
 * Binding base for fragment_notification: it keeps the four views the layout names, and its static
 * inflate and bind methods pass the layout id and a component to ViewDataBinding and
 * DataBindingUtil, which return the binding the mappers give for that id. A subclass supplies the
 * found views through the protected constructor.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fentenia.passionfood.R;

/**
 * Data binding base for fragment_notification. It has no variables: NotificationFragment fills the
 * list itself and uses viewNotif as the container for the empty-list view.
 */
public abstract class FragmentNotificationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerviewNotification;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ConstraintLayout viewLoadMore;

  @NonNull
  public final ConstraintLayout viewNotif;

  /**
   * The subclass passes the views it found in the inflated layout; the fields are final, so each
   * keeps pointing at one view for the whole life of the binding.
   */
  protected FragmentNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerviewNotification, SwipeRefreshLayout swipeRefresh,
      ConstraintLayout viewLoadMore, ConstraintLayout viewNotif) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerviewNotification = recyclerviewNotification;
    this.swipeRefresh = swipeRefresh;
    this.viewLoadMore = viewLoadMore;
    this.viewNotif = viewNotif;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which DataBindingUtil.setDefaultComponent can
    // change.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller adds binding.root
    // itself, as Fragment.onCreateView expects.
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload with the default component, so both no-parent paths share
    // one inflate call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until something adds it to a container.
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, null, false, component);
  }

  public static FragmentNotificationBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, such as one set with setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_notification; the result is cast to this type.
    return (FragmentNotificationBinding)bind(component, view, R.layout.fragment_notification);
  }
}
