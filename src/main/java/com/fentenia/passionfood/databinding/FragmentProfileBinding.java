/*
 * Declares the profile layout's view references and two bindable variables, the user's Detail as
 * profile and a ProfileViewModel as appInfo, with static factories that inflate the layout or bind
 * an existing view. The protected constructor takes every view in one fixed order and stores each
 * in a final field, and the concrete binding builds that argument list. Both setters are abstract,
 * so storing into mProfile or mAppInfo and scheduling a rebind is left to the concrete binding;
 * the getters only read back the stored value. Factories without a component argument use
 * DataBindingUtil's default component.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fentenia.passionfood.R;
import com.fentenia.passionfood.data.model.Detail;
import com.fentenia.passionfood.module.main.menu.profile.ProfileViewModel;

/**
 * Data binding base for fragment_profile. It carries the signed-in user's Detail (profile) and the
 * ProfileViewModel whose appVersion LiveData fills the version label (appInfo). The fields follow
 * the order FragmentProfileBindingImpl passes them to the constructor.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor from the views the concrete
   * binding found.
   */
  @NonNull
  public final Button buttonLogout;

  @NonNull
  public final ImageButton buttonToEdit;

  @NonNull
  public final ImageView imageAppLauncher;

  @NonNull
  public final ImageView imageLeftEmail;

  @NonNull
  public final ImageView imageLeftPhone;

  @NonNull
  public final ImageView imageNextAboutUs;

  @NonNull
  public final ImageView imageNextFaq;

  @NonNull
  public final ImageView imageNextHelpCentre;

  @NonNull
  public final ImageView imageNextPoint;

  @NonNull
  public final ImageView imageNextSaveAddress;

  /**
   * labelAppName is an ImageView, not a TextView, so text setters do not apply to it.
   */
  @NonNull
  public final ImageView labelAppName;

  @NonNull
  public final TextView labelAppVersion;

  @NonNull
  public final TextView labelCountPoint;

  @NonNull
  public final TextView labelEmailProfile;

  @NonNull
  public final TextView labelIsVerified;

  @NonNull
  public final TextView labelNameProfile;

  @NonNull
  public final TextView labelPhoneProfile;

  @NonNull
  public final TextView labelTabulaPoint;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ConstraintLayout viewAboutApp;

  @NonNull
  public final ConstraintLayout viewAboutUs;

  @NonNull
  public final ConstraintLayout viewActionBar;

  @NonNull
  public final ConstraintLayout viewEmail;

  @NonNull
  public final ConstraintLayout viewFaq;

  @NonNull
  public final ConstraintLayout viewHelpCentre;

  @NonNull
  public final ConstraintLayout viewLocationProfile;

  @NonNull
  public final ConstraintLayout viewName;

  @NonNull
  public final ConstraintLayout viewPhoneNumber;

  @NonNull
  public final ConstraintLayout viewPoint;

  @NonNull
  public final ConstraintLayout viewSaveAddress;

  /**
   * viewStip1 and viewStip2 are typed as plain View, so only View members are available on them.
   */
  @NonNull
  public final View viewStip1;

  @NonNull
  public final View viewStip2;

  @NonNull
  public final ConstraintLayout viewUserProfile;

  @NonNull
  public final LinearLayout views;

  /**
   * These fields change only through the abstract setters, which the concrete binding implements.
   */
  @Bindable
  protected Detail mProfile;

  @Bindable
  protected ProfileViewModel mAppInfo;

  /**
   * Thirty-four views arrive positionally, many of one type (nine ImageView, seven TextView,
   * twelve ConstraintLayout). A reordered call still compiles but puts views in the wrong fields,
   * so keep this list, the field list and the concrete binding's call in the same order.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonLogout, ImageButton buttonToEdit, ImageView imageAppLauncher,
      ImageView imageLeftEmail, ImageView imageLeftPhone, ImageView imageNextAboutUs,
      ImageView imageNextFaq, ImageView imageNextHelpCentre, ImageView imageNextPoint,
      ImageView imageNextSaveAddress, ImageView labelAppName, TextView labelAppVersion,
      TextView labelCountPoint, TextView labelEmailProfile, TextView labelIsVerified,
      TextView labelNameProfile, TextView labelPhoneProfile, TextView labelTabulaPoint,
      SwipeRefreshLayout swipeRefresh, ConstraintLayout viewAboutApp, ConstraintLayout viewAboutUs,
      ConstraintLayout viewActionBar, ConstraintLayout viewEmail, ConstraintLayout viewFaq,
      ConstraintLayout viewHelpCentre, ConstraintLayout viewLocationProfile,
      ConstraintLayout viewName, ConstraintLayout viewPhoneNumber, ConstraintLayout viewPoint,
      ConstraintLayout viewSaveAddress, View viewStip1, View viewStip2,
      ConstraintLayout viewUserProfile, LinearLayout views) {
    // _localFieldCount is the number of observable slots the concrete binding reserves.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLogout = buttonLogout;
    this.buttonToEdit = buttonToEdit;
    this.imageAppLauncher = imageAppLauncher;
    this.imageLeftEmail = imageLeftEmail;
    this.imageLeftPhone = imageLeftPhone;
    this.imageNextAboutUs = imageNextAboutUs;
    this.imageNextFaq = imageNextFaq;
    this.imageNextHelpCentre = imageNextHelpCentre;
    this.imageNextPoint = imageNextPoint;
    this.imageNextSaveAddress = imageNextSaveAddress;
    this.labelAppName = labelAppName;
    this.labelAppVersion = labelAppVersion;
    this.labelCountPoint = labelCountPoint;
    this.labelEmailProfile = labelEmailProfile;
    this.labelIsVerified = labelIsVerified;
    this.labelNameProfile = labelNameProfile;
    this.labelPhoneProfile = labelPhoneProfile;
    this.labelTabulaPoint = labelTabulaPoint;
    this.swipeRefresh = swipeRefresh;
    this.viewAboutApp = viewAboutApp;
    this.viewAboutUs = viewAboutUs;
    this.viewActionBar = viewActionBar;
    this.viewEmail = viewEmail;
    this.viewFaq = viewFaq;
    this.viewHelpCentre = viewHelpCentre;
    this.viewLocationProfile = viewLocationProfile;
    this.viewName = viewName;
    this.viewPhoneNumber = viewPhoneNumber;
    this.viewPoint = viewPoint;
    this.viewSaveAddress = viewSaveAddress;
    this.viewStip1 = viewStip1;
    this.viewStip2 = viewStip2;
    this.viewUserProfile = viewUserProfile;
    this.views = views;
  }

  /**
   * Abstract: the concrete binding decides how a new Detail reaches the views.
   */
  public abstract void setProfile(@Nullable Detail profile);

  @Nullable
  public Detail getProfile() {
    // Returns what the concrete setter last stored, or null before that.
    return mProfile;
  }

  public abstract void setAppInfo(@Nullable ProfileViewModel appInfo);

  @Nullable
  public ProfileViewModel getAppInfo() {
    // Returns the view model the concrete setter last stored, or null before any call.
    return mAppInfo;
  }

  /**
   * Passing a parent gives the inflated root that parent's layout params. attachToRoot true also
   * adds it right away, so use false when another owner attaches the view later.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_profile and returns its concrete binding cast to this type.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent view: the layout root's layout params are not applied, and the view is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    // Delegates with the default component; the view must come from fragment_profile.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_profile; the result is cast to this type.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
