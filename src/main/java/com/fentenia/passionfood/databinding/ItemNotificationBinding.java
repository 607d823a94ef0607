/*
 * Declares the data-binding contract for a notification row: five view references and two bindable
 * inputs, a notification and a click callback. Each input has a getter here and an abstract setter
 * that a concrete subclass supplies. The inflate and bind factories route through ViewDataBinding
 * and DataBindingUtil, which create the concrete binding for the item_notification layout. The
 * overloads without a component use the default component. The deprecated overloads take an
 * explicit component.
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
import com.fentenia.passionfood.data.model.NotificationResponse;
import com.fentenia.passionfood.module.main.menu.notification.adapter.NotificationListAdapter;

public abstract class ItemNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageNotification;

  @NonNull
  public final TextView labelDateNotif;

  @NonNull
  public final TextView labelDescriptionNotification;

  @NonNull
  public final TextView labelTitleNotification;

  @NonNull
  public final View lineBottom;

  /**
   * Set through setNotification in the subclass; getNotification returns it as stored, so it is
   * null until set.
   */
  @Bindable
  protected NotificationResponse.Notification mNotification;

  /**
   * Set through setItemClickListener in the subclass; it is null until a callback is assigned.
   */
  @Bindable
  protected NotificationListAdapter.NotificationItemCallback mItemClickListener;

  protected ItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageNotification, TextView labelDateNotif, TextView labelDescriptionNotification,
      TextView labelTitleNotification, View lineBottom) {
    // _localFieldCount tells the base class how many observable fields the subclass watches; the
    // view references are stored only after the base is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageNotification = imageNotification;
    this.labelDateNotif = labelDateNotif;
    this.labelDescriptionNotification = labelDescriptionNotification;
    this.labelTitleNotification = labelTitleNotification;
    this.lineBottom = lineBottom;
  }

  /**
   * Subclasses store the value and schedule a rebind, so the views update on the next binding pass
   * rather than at once.
   */
  public abstract void setNotification(@Nullable NotificationResponse.Notification notification);

  @Nullable
  public NotificationResponse.Notification getNotification() {
    return mNotification;
  }

  public abstract void setItemClickListener(
      @Nullable NotificationListAdapter.NotificationItemCallback itemClickListener);

  @Nullable
  public NotificationListAdapter.NotificationItemCallback getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding gets built; attachToRoot is passed on to the library
    // rather than handled here.
    return ViewDataBinding.<ItemNotificationBinding>inflateInternal(inflater, R.layout.item_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<ItemNotificationBinding>inflateInternal(inflater, R.layout.item_notification, null, false, component);
  }

  public static ItemNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to ItemNotificationBinding, so the view must come from the
    // item_notification layout or a compatible one.
    return (ItemNotificationBinding)bind(component, view, R.layout.item_notification);
  }
}
