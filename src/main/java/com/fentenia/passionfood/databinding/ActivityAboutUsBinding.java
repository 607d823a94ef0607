/*
 * Declares the typed views and the viewModel variable for activity_about_us, together with static
 * inflate and bind entry points that all pass R.layout.activity_about_us to ViewDataBinding.
 * setViewModel is abstract; the ActivityAboutUsBindingImpl subclass, which DataBinderMapperImpl
 * builds once the root tag matches, supplies it.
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
import com.fentenia.passionfood.module.main.menu.profile.ProfileViewModel;

/**
 * Data binding base for activity_about_us. The ProfileViewModel (viewModel) supplies the about-us
 * text and the app version through its aboutUs and appVersion LiveData.
 */
public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageAppLogo;

  @NonNull
  public final TextView labelAboutUs;

  @NonNull
  public final TextView labelAppVersion;

  /**
   * Exposed through getViewModel; it can be null until setViewModel is called.
   */
  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, and the subclass decides how many
   * observable fields it tracks.
   */
  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageAppLogo, TextView labelAboutUs, TextView labelAppVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAppLogo = imageAppLogo;
    this.labelAboutUs = labelAboutUs;
    this.labelAppVersion = labelAppVersion;
  }

  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id given here must be the one DataBinderMapperImpl maps to this binding, or the
    // tag check there throws.
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the root view itself.
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
  }

  /**
   * Binds an already inflated view instead of inflating a new one.
   */
  public static ActivityAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_about_us; the result is cast to this type.
    return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
  }
}
