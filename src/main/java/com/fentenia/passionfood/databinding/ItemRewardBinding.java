/*
 * Declares the data-binding contract for the item_reward layout: a progress image, a reward label
 * and one bindable UserMissionProgress variable. The static inflate and bind methods go through
 * ViewDataBinding and DataBindingUtil, which return the concrete binding registered for the
 * layout. setReward is abstract; the concrete class stores the value and schedules the view
 * update. The non-deprecated overloads supply the default binding component.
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
import com.fentenia.passionfood.data.model.UserMissionProgress;

public abstract class ItemRewardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageProgress;

  @NonNull
  public final TextView labelReward;

  /**
   * Read by getReward and by the concrete binding when it refreshes the views; assign it through
   * setReward so a rebind is requested.
   */
  @Bindable
  protected UserMissionProgress mReward;

  protected ItemRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageProgress, TextView labelReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageProgress = imageProgress;
    this.labelReward = labelReward;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind; the views change on the
   * next binding pass, not during this call.
   */
  public abstract void setReward(@Nullable UserMissionProgress reward);

  @Nullable
  public UserMissionProgress getReward() {
    return mReward;
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_reward, attaching to root as LayoutInflater does, and
    // returns the binding created for it.
    return ViewDataBinding.<ItemRewardBinding>inflateInternal(inflater, R.layout.item_reward, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with no parent and no attaching, so the caller adds
    // getRoot() to a parent itself.
    return ViewDataBinding.<ItemRewardBinding>inflateInternal(inflater, R.layout.item_reward, null, false, component);
  }

  public static ItemRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses the item_reward layout id, so the cast only holds for a view inflated from
    // that layout.
    return (ItemRewardBinding)bind(component, view, R.layout.item_reward);
  }
}
