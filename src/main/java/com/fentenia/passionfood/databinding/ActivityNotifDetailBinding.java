/*
 * Declares the typed view fields for the activity_notif_detail layout on top of ViewDataBinding
 * and leaves the dirty-flag bookkeeping to a concrete subclass. Each inflate and bind overload
 * without a component argument fetches DataBindingUtil's default component and forwards to its
 * deprecated counterpart. That counterpart asks ViewDataBinding to inflate or bind the layout and
 * returns the result cast to this type.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentenia.passionfood.R;

public abstract class ActivityNotifDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonActionNotif;

  @NonNull
  public final ImageView imageNotif;

  @NonNull
  public final TextView labelDescNotif;

  @NonNull
  public final TextView labelSubtitleNotif;

  /**
   * _localFieldCount tells the base class how many observed fields to track. The four views arrive
   * already resolved by the subclass.
   */
  protected ActivityNotifDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonActionNotif, ImageView imageNotif, TextView labelDescNotif,
      TextView labelSubtitleNotif) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonActionNotif = buttonActionNotif;
    this.imageNotif = imageNotif;
    this.labelDescNotif = labelDescNotif;
    this.labelSubtitleNotif = labelSubtitleNotif;
  }

  @NonNull
  public static ActivityNotifDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotifDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and builds the binding registered for it. root
    // and attachToRoot keep their usual LayoutInflater meaning.
    return ViewDataBinding.<ActivityNotifDetailBinding>inflateInternal(inflater, R.layout.activity_notif_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotifDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotifDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with no parent and no attaching, so the root gets no parent
    // layout params.
    return ViewDataBinding.<ActivityNotifDetailBinding>inflateInternal(inflater, R.layout.activity_notif_detail, null, false, component);
  }

  public static ActivityNotifDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotifDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class bind creates the binding for this layout over the given view, and the result
    // is cast to this type.
    return (ActivityNotifDetailBinding)bind(component, view, R.layout.activity_notif_detail);
  }
}
