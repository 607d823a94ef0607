/*
 * Declares the data-binding class for the fragment_loyalty layout, with twenty-one child views and
 * two bindable variables: a Referral and an integer progress value. Every static inflate and bind
 * overload resolves to ViewDataBinding.inflateInternal or the inherited bind with the
 * fragment_loyalty resource. The forms without a component substitute
 * DataBindingUtil.getDefaultComponent(). A subclass such as FragmentLoyaltyBindingImpl passes the
 * view references through the protected constructor and implements both setters, which decide when
 * the layout refreshes. The getters here only report the stored values.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenia.passionfood.R;
import com.fentenia.passionfood.data.model.Referral;
import com.fentenia.passionfood.utils.widget.ProgressBar;

public abstract class FragmentLoyaltyBinding extends ViewDataBinding {
  @NonNull
  public final View bgProgressReward;

  @NonNull
  public final ImageButton buttonReferralCode;

  @NonNull
  public final TextView labelMessageShareRef;

  @NonNull
  public final TextView labelReferralCode;

  @NonNull
  public final TextView labelRulesReward;

  @NonNull
  public final TextView labelSubtitleProgressReward;

  @NonNull
  public final TextView labelSubtitleReward;

  @NonNull
  public final TextView labelTitleProgressReward;

  @NonNull
  public final TextView labelTitleRef;

  @NonNull
  public final TextView labelTitleReferral;

  @NonNull
  public final TextView labelTitleReward;

  @NonNull
  public final TextView labelTitleRulesReward;

  @NonNull
  public final RecyclerView recyclerviewReward;

  /**
   * This ProgressBar is the app's own widget class from utils.widget, not
   * android.widget.ProgressBar.
   */
  @NonNull
  public final ProgressBar seekbarLoyalty;

  @NonNull
  public final ConstraintLayout viewActionBar;

  @NonNull
  public final CardView viewListReward;

  @NonNull
  public final ConstraintLayout viewProgressReward;

  @NonNull
  public final ConstraintLayout viewReferral;

  @NonNull
  public final ConstraintLayout viewReferralCode;

  @NonNull
  public final ConstraintLayout viewReward;

  @NonNull
  public final CardView viewRulesReward;

  /**
   * Holds the last Referral passed to setReferral; the setter's annotation allows null.
   */
  @Bindable
  protected Referral mReferral;

  /**
   * Stored as a primitive, so it reads 0 until setCurrentProgress is called.
   */
  @Bindable
  protected int mCurrentProgress;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and each view argument is stored in the
   * final field of the same name in the order the subclass supplies it.
   */
  protected FragmentLoyaltyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgProgressReward, ImageButton buttonReferralCode, TextView labelMessageShareRef,
      TextView labelReferralCode, TextView labelRulesReward, TextView labelSubtitleProgressReward,
      TextView labelSubtitleReward, TextView labelTitleProgressReward, TextView labelTitleRef,
      TextView labelTitleReferral, TextView labelTitleReward, TextView labelTitleRulesReward,
      RecyclerView recyclerviewReward, ProgressBar seekbarLoyalty,
      ConstraintLayout viewActionBar, CardView viewListReward,
      ConstraintLayout viewProgressReward, ConstraintLayout viewReferral,
      ConstraintLayout viewReferralCode, ConstraintLayout viewReward, CardView viewRulesReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgProgressReward = bgProgressReward;
    this.buttonReferralCode = buttonReferralCode;
    this.labelMessageShareRef = labelMessageShareRef;
    this.labelReferralCode = labelReferralCode;
    this.labelRulesReward = labelRulesReward;
    this.labelSubtitleProgressReward = labelSubtitleProgressReward;
    this.labelSubtitleReward = labelSubtitleReward;
    this.labelTitleProgressReward = labelTitleProgressReward;
    this.labelTitleRef = labelTitleRef;
    this.labelTitleReferral = labelTitleReferral;
    this.labelTitleReward = labelTitleReward;
    this.labelTitleRulesReward = labelTitleRulesReward;
    this.recyclerviewReward = recyclerviewReward;
    this.seekbarLoyalty = seekbarLoyalty;
    this.viewActionBar = viewActionBar;
    this.viewListReward = viewListReward;
    this.viewProgressReward = viewProgressReward;
    this.viewReferral = viewReferral;
    this.viewReferralCode = viewReferralCode;
    this.viewReward = viewReward;
    this.viewRulesReward = viewRulesReward;
  }

  public abstract void setReferral(@Nullable Referral referral);

  @Nullable
  public Referral getReferral() {
    return mReferral;
  }

  /**
   * Takes a primitive int, so a boxed value must be unboxed before the call and null cannot be
   * represented.
   */
  public abstract void setCurrentProgress(int currentProgress);

  public int getCurrentProgress() {
    return mCurrentProgress;
  }

  @NonNull
  public static FragmentLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoyaltyBinding>inflateInternal(inflater, R.layout.fragment_loyalty, root, attachToRoot, component);
  }

  /**
   * Same as the three-argument form with a null parent and no attachment, using the default
   * component.
   */
  @NonNull
  public static FragmentLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoyaltyBinding>inflateInternal(inflater, R.layout.fragment_loyalty, null, false, component);
  }

  /**
   * Binds an already inflated fragment_loyalty hierarchy instead of inflating a new one, and casts
   * the result to this abstract type.
   */
  public static FragmentLoyaltyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoyaltyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoyaltyBinding)bind(component, view, R.layout.fragment_loyalty);
  }
}
