/*
 * Holds typed references to the views of the order-detail layout that are reached by id, plus one
 * bindable order-detail value, and offers static factories that either inflate that layout or
 * attach to a view already inflated from it. The factories go through the data binding library.
 * The concrete subclass in ActivityDetailOngoingBindingImpl fills these fields through the
 * protected constructor and implements setOrderDetail. Once a binding exists, callers set an order
 * detail, and the subclass copies its values into the text views on its next binding pass.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fentenia.passionfood.R;
import com.fentenia.passionfood.data.model.OrderResponse;

import io.github.hyuwah.draggableviewlib.DraggableImageView;

/**
 * Abstract, so the factories below hand back the concrete implementation. Every view field is
 * final and is assigned once, in the constructor.
 */
public abstract class ActivityDetailOngoingBinding extends ViewDataBinding {
  /**
   * Each view field below is marked non-null and filled straight from a constructor argument, so
   * code holding a binding built from this layout can use them without null checks.
   */
  @NonNull
  public final Button buttonChangePayment;

  @NonNull
  public final Button buttonRateOrder;

  @NonNull
  public final Button buttonReorder;

  @NonNull
  public final Button buttonRetryPayment;

  @NonNull
  public final Button buttonTrackOrder;

  /**
   * Its type comes from the draggable view library imported above. It is the only view field whose
   * class is not from the platform or AndroidX.
   */
  @NonNull
  public final DraggableImageView floatingHelpCentreOrder;

  @NonNull
  public final ImageView imageCallDriver;

  @NonNull
  public final ImageView imageDeliverFrom;

  @NonNull
  public final ImageView imageDeliveryTo;

  @NonNull
  public final ImageView imageRatingExpired;

  @NonNull
  public final ImageView imageSmsDriver;

  @NonNull
  public final ImageView imageStatusOrder;

  @NonNull
  public final ImageView imageWaDriver;

  /**
   * Fourteen of the text views, this one included, are written by each binding pass of the
   * implementation. The others, such as labelDeliverFr or labelDriverInfo, are never written by
   * that pass.
   */
  @NonNull
  public final TextView labelDate;

  @NonNull
  public final TextView labelDeliverFr;

  @NonNull
  public final TextView labelDeliverFrom;

  @NonNull
  public final TextView labelDeliveryFee;

  @NonNull
  public final TextView labelDeliveryFeeCount;

  @NonNull
  public final TextView labelDeliveryto;

  @NonNull
  public final TextView labelDetailAddress;

  @NonNull
  public final TextView labelDiscount;

  @NonNull
  public final TextView labelDiscountCount;

  @NonNull
  public final TextView labelDriverInfo;

  @NonNull
  public final TextView labelItem;

  @NonNull
  public final TextView labelNameDriver;

  @NonNull
  public final TextView labelOrder;

  @NonNull
  public final TextView labelOrderNumber;

  @NonNull
  public final TextView labelPaymentMethod;

  @NonNull
  public final TextView labelPaymentType;

  @NonNull
  public final TextView labelPhoneDriver;

  @NonNull
  public final TextView labelPoints;

  @NonNull
  public final TextView labelPointsCount;

  @NonNull
  public final TextView labelRatingExpired;

  @NonNull
  public final TextView labelSpecialNotes;

  @NonNull
  public final TextView labelSubtotal;

  @NonNull
  public final TextView labelSubtotalCount;

  @NonNull
  public final TextView labelTime;

  @NonNull
  public final TextView labelTitleStatusOrder;

  @NonNull
  public final TextView labelTotal;

  @NonNull
  public final TextView labelTotalCount;

  /**
   * line1 and viewLine are typed as plain View, so only View methods can be used on them without a
   * cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final RatingBar ratingbarOrder;

  @NonNull
  public final RecyclerView recyclerviewDetailOngoing;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ConstraintLayout viewBottom;

  @NonNull
  public final CardView viewDetail;

  @NonNull
  public final ConstraintLayout viewDetailDriver;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ConstraintLayout viewRatingExpired;

  @NonNull
  public final ConstraintLayout viewRatingOrder;

  @NonNull
  public final LinearLayout viewRetryPayment;

  @NonNull
  public final ConstraintLayout viewTop;

  @Bindable
  protected OrderResponse.OrderDetail mOrderDetail;

  /**
   * _localFieldCount is the number of observable objects the subclass tracks, and the
   * implementation passes 0. The view parameters must stay in the same order as the
   * implementation's casts of its bindings array, because each argument is matched by position,
   * not by name.
   */
  protected ActivityDetailOngoingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonChangePayment, Button buttonRateOrder, Button buttonReorder,
      Button buttonRetryPayment, Button buttonTrackOrder,
      DraggableImageView floatingHelpCentreOrder, ImageView imageCallDriver,
      ImageView imageDeliverFrom, ImageView imageDeliveryTo, ImageView imageRatingExpired,
      ImageView imageSmsDriver, ImageView imageStatusOrder, ImageView imageWaDriver,
      TextView labelDate, TextView labelDeliverFr, TextView labelDeliverFrom,
      TextView labelDeliveryFee, TextView labelDeliveryFeeCount, TextView labelDeliveryto,
      TextView labelDetailAddress, TextView labelDiscount, TextView labelDiscountCount,
      TextView labelDriverInfo, TextView labelItem, TextView labelNameDriver, TextView labelOrder,
      TextView labelOrderNumber, TextView labelPaymentMethod, TextView labelPaymentType,
      TextView labelPhoneDriver, TextView labelPoints, TextView labelPointsCount,
      TextView labelRatingExpired, TextView labelSpecialNotes, TextView labelSubtotal,
      TextView labelSubtotalCount, TextView labelTime, TextView labelTitleStatusOrder,
      TextView labelTotal, TextView labelTotalCount, View line1, RatingBar ratingbarOrder,
      RecyclerView recyclerviewDetailOngoing, SwipeRefreshLayout swipeRefresh,
      ConstraintLayout viewBottom, CardView viewDetail, ConstraintLayout viewDetailDriver,
      View viewLine, ConstraintLayout viewRatingExpired, ConstraintLayout viewRatingOrder,
      LinearLayout viewRetryPayment, ConstraintLayout viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonChangePayment = buttonChangePayment;
    this.buttonRateOrder = buttonRateOrder;
    this.buttonReorder = buttonReorder;
    this.buttonRetryPayment = buttonRetryPayment;
    this.buttonTrackOrder = buttonTrackOrder;
    this.floatingHelpCentreOrder = floatingHelpCentreOrder;
    this.imageCallDriver = imageCallDriver;
    this.imageDeliverFrom = imageDeliverFrom;
    this.imageDeliveryTo = imageDeliveryTo;
    this.imageRatingExpired = imageRatingExpired;
    this.imageSmsDriver = imageSmsDriver;
    this.imageStatusOrder = imageStatusOrder;
    this.imageWaDriver = imageWaDriver;
    this.labelDate = labelDate;
    this.labelDeliverFr = labelDeliverFr;
    this.labelDeliverFrom = labelDeliverFrom;
    this.labelDeliveryFee = labelDeliveryFee;
    this.labelDeliveryFeeCount = labelDeliveryFeeCount;
    this.labelDeliveryto = labelDeliveryto;
    this.labelDetailAddress = labelDetailAddress;
    this.labelDiscount = labelDiscount;
    this.labelDiscountCount = labelDiscountCount;
    this.labelDriverInfo = labelDriverInfo;
    this.labelItem = labelItem;
    this.labelNameDriver = labelNameDriver;
    this.labelOrder = labelOrder;
    this.labelOrderNumber = labelOrderNumber;
    this.labelPaymentMethod = labelPaymentMethod;
    this.labelPaymentType = labelPaymentType;
    this.labelPhoneDriver = labelPhoneDriver;
    this.labelPoints = labelPoints;
    this.labelPointsCount = labelPointsCount;
    this.labelRatingExpired = labelRatingExpired;
    this.labelSpecialNotes = labelSpecialNotes;
    this.labelSubtotal = labelSubtotal;
    this.labelSubtotalCount = labelSubtotalCount;
    this.labelTime = labelTime;
    this.labelTitleStatusOrder = labelTitleStatusOrder;
    this.labelTotal = labelTotal;
    this.labelTotalCount = labelTotalCount;
    this.line1 = line1;
    this.ratingbarOrder = ratingbarOrder;
    this.recyclerviewDetailOngoing = recyclerviewDetailOngoing;
    this.swipeRefresh = swipeRefresh;
    this.viewBottom = viewBottom;
    this.viewDetail = viewDetail;
    this.viewDetailDriver = viewDetailDriver;
    this.viewLine = viewLine;
    this.viewRatingExpired = viewRatingExpired;
    this.viewRatingOrder = viewRatingOrder;
    this.viewRetryPayment = viewRetryPayment;
    this.viewTop = viewTop;
  }

  /**
   * The implementation stores the value, marks the binding dirty and requests a rebind. Null is
   * accepted: the amount labels are then formatted from zero and the text fields are left null.
   */
  public abstract void setOrderDetail(@Nullable OrderResponse.OrderDetail OrderDetail);

  @Nullable
  public OrderResponse.OrderDetail getOrderDetail() {
    // Returns the stored reference itself, not a copy. Changes made inside the returned object do
    // not reach the views until setOrderDetail or invalidateAll triggers another binding pass.
    return mOrderDetail;
  }

  /**
   * Inflates with no parent and uses the default binding component. The root therefore gets no
   * layout parameters from a container and is not attached anywhere.
   */
  @NonNull
  public static ActivityDetailOngoingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes a caller-supplied binding component. inflateInternal inflates
   * activity_detail_ongoing with a null root and no attaching, then returns the binding for it.
   */
  @NonNull
  @Deprecated
  public static ActivityDetailOngoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailOngoingBinding>inflateInternal(inflater, R.layout.activity_detail_ongoing, null, false, component);
  }

  /**
   * Delegates to the four-argument form with the default component, so both overloads inflate the
   * same layout and differ only in which component they pass.
   */
  @NonNull
  public static ActivityDetailOngoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailOngoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed unchanged to inflateInternal along with the layout id, so
    // attaching to a parent happens during inflation.
    return ViewDataBinding.<ActivityDetailOngoingBinding>inflateInternal(inflater, R.layout.activity_detail_ongoing, root, attachToRoot, component);
  }

  /**
   * Binds to an existing view that was already inflated from activity_detail_ongoing, instead of
   * inflating a new one, using the default component.
   */
  @NonNull
  public static ActivityDetailOngoingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailOngoingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind returns a ViewDataBinding for the given layout id, so this cast narrows
    // it to the order-detail binding type for callers.
    return (ActivityDetailOngoingBinding)bind(component, view, R.layout.activity_detail_ongoing);
  }
}
