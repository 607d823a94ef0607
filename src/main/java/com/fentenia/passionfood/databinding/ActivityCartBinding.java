/*
 * Binds the cart screen's layout, R.layout.activity_cart, to typed view fields, so callers reach
 * each view through a final field instead of calling findViewById themselves. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up every listed id under
 * that root in field order, then either builds one instance holding all of them or throws
 * NullPointerException naming the id it could not find. getRoot returns the top ConstraintLayout,
 * which the caller attaches to a window or parent. An instance holds nothing but these references
 * and stays tied to the one tree it was bound to.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.fentenia.passionfood.R;

/**
 * The private constructor fills every public field once and each is final, so a reference read
 * from an instance always points into the same view tree. A re-inflated tree needs a new instance
 * from bind or inflate.
 */
public final class ActivityCartBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns this exact object. bind receives it as
   * a plain View and casts it, so it is the tree's top view rather than a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed TextView: bind assigns the findViewById result to this type, so the view carrying
   * R.id.button_change_payment must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView buttonChangePayment;

  @NonNull
  public final ImageButton buttonInfoPoints;

  @NonNull
  public final Button buttonMoreBrand;

  @NonNull
  public final TextView buttonSeeVoucher;

  @NonNull
  public final Button buttonSendOrder;

  /**
   * Typed Button, so the view under R.id.image_collapse must be a Button or a subclass. A view of
   * an unrelated class makes bind throw ClassCastException rather than the missing-view
   * NullPointerException.
   */
  @NonNull
  public final Button imageCollapse;

  @NonNull
  public final ImageView imageLocation;

  @NonNull
  public final ImageView imagePayment;

  @NonNull
  public final TextView labelAddNotes;

  @NonNull
  public final TextView labelCalculateFee;

  @NonNull
  public final TextView labelCountTotalPoint;

  @NonNull
  public final TextView labelDeliveryFee;

  @NonNull
  public final TextView labelDeliveryInfo;

  @NonNull
  public final TextView labelDimension;

  @NonNull
  public final TextView labelDiscount;

  @NonNull
  public final TextView labelLocation;

  @NonNull
  public final TextView labelMaxOrder;

  @NonNull
  public final TextView labelMessageOrderLimit;

  @NonNull
  public final TextView labelOutletNameDistance;

  @NonNull
  public final TextView labelPayment;

  @NonNull
  public final TextView labelPaypmentDetail;

  @NonNull
  public final TextView labelPriceDeliveryFee;

  @NonNull
  public final TextView labelPriceSubtotal;

  @NonNull
  public final TextView labelPriceTotal;

  @NonNull
  public final TextView labelShipmentDetail;

  @NonNull
  public final TextView labelSubtotal;

  @NonNull
  public final TextView labelTabulaPoint;

  @NonNull
  public final TextView labelTotal;

  @NonNull
  public final TextView labelTotalDimension;

  @NonNull
  public final TextView labelTotalDiscount;

  @NonNull
  public final TextView labelTotalPoint;

  @NonNull
  public final TextView labelTotalWeight;

  /**
   * This is the only AppCompatTextView field. A plain framework TextView under R.id.label_voucher
   * would fail the cast at its assignment in bind, so the layout must use the AppCompat class or a
   * subclass of it.
   */
  @NonNull
  public final AppCompatTextView labelVoucher;

  @NonNull
  public final TextView labelWeight;

  /**
   * The four lineBottom fields are typed as plain View, so bind accepts any view class under their
   * ids and checks only that the view is present.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineBottom2;

  @NonNull
  public final View lineBottom3;

  @NonNull
  public final View lineBottom4;

  /**
   * Unlike the lineBottom fields, this one is typed ImageView, so the view under R.id.line_top
   * must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView lineTop;

  @NonNull
  public final ProgressBar progressButtonOrder;

  /**
   * The binding only holds this reference and sets no adapter or layout manager. The caller must
   * attach both before the list can show any rows.
   */
  @NonNull
  public final RecyclerView recyclerviewListOrder;

  @NonNull
  public final NestedScrollView scrollviwCart;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView titleLocation;

  /**
   * Typed as the framework android.widget.Switch, not an AppCompat switch, so the view under
   * R.id.toggle_poin must be that class or a subclass of it.
   */
  @NonNull
  public final Switch togglePoin;

  @NonNull
  public final CardView viewButtonOrder;

  @NonNull
  public final ConstraintLayout viewContainerOrderLimit;

  @NonNull
  public final ConstraintLayout viewContainerPayment;

  @NonNull
  public final CardView viewListOrder;

  @NonNull
  public final ConstraintLayout viewLocation;

  @NonNull
  public final CardView viewOrder;

  @NonNull
  public final CardView viewOrderLimit;

  @NonNull
  public final CardView viewPayment;

  @NonNull
  public final ConstraintLayout viewPrice;

  @NonNull
  public final ConstraintLayout viewTotalPoints;

  @NonNull
  public final CardView viewTotalPrice;

  @NonNull
  public final CardView viewVoucher;

  private ActivityCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonChangePayment, @NonNull ImageButton buttonInfoPoints,
      @NonNull Button buttonMoreBrand, @NonNull TextView buttonSeeVoucher,
      @NonNull Button buttonSendOrder, @NonNull Button imageCollapse, @NonNull ImageView imageLocation,
      @NonNull ImageView imagePayment, @NonNull TextView labelAddNotes,
      @NonNull TextView labelCalculateFee, @NonNull TextView labelCountTotalPoint,
      @NonNull TextView labelDeliveryFee, @NonNull TextView labelDeliveryInfo,
      @NonNull TextView labelDimension, @NonNull TextView labelDiscount,
      @NonNull TextView labelLocation, @NonNull TextView labelMaxOrder,
      @NonNull TextView labelMessageOrderLimit, @NonNull TextView labelOutletNameDistance,
      @NonNull TextView labelPayment, @NonNull TextView labelPaypmentDetail,
      @NonNull TextView labelPriceDeliveryFee, @NonNull TextView labelPriceSubtotal,
      @NonNull TextView labelPriceTotal, @NonNull TextView labelShipmentDetail,
      @NonNull TextView labelSubtotal, @NonNull TextView labelTabulaPoint,
      @NonNull TextView labelTotal, @NonNull TextView labelTotalDimension,
      @NonNull TextView labelTotalDiscount, @NonNull TextView labelTotalPoint,
      @NonNull TextView labelTotalWeight, @NonNull AppCompatTextView labelVoucher,
      @NonNull TextView labelWeight, @NonNull View lineBottom, @NonNull View lineBottom2,
      @NonNull View lineBottom3, @NonNull View lineBottom4, @NonNull ImageView lineTop,
      @NonNull ProgressBar progressButtonOrder, @NonNull RecyclerView recyclerviewListOrder,
      @NonNull NestedScrollView scrollviwCart, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView titleLocation, @NonNull Switch togglePoin, @NonNull CardView viewButtonOrder,
      @NonNull ConstraintLayout viewContainerOrderLimit,
      @NonNull ConstraintLayout viewContainerPayment, @NonNull CardView viewListOrder,
      @NonNull ConstraintLayout viewLocation, @NonNull CardView viewOrder,
      @NonNull CardView viewOrderLimit, @NonNull CardView viewPayment,
      @NonNull ConstraintLayout viewPrice, @NonNull ConstraintLayout viewTotalPoints,
      @NonNull CardView viewTotalPrice, @NonNull CardView viewVoucher) {
    // Plain field copies with no checks, because bind has already done all validation before
    // calling the constructor.
    this.rootView = rootView;
    this.buttonChangePayment = buttonChangePayment;
    this.buttonInfoPoints = buttonInfoPoints;
    this.buttonMoreBrand = buttonMoreBrand;
    this.buttonSeeVoucher = buttonSeeVoucher;
    this.buttonSendOrder = buttonSendOrder;
    this.imageCollapse = imageCollapse;
    this.imageLocation = imageLocation;
    this.imagePayment = imagePayment;
    this.labelAddNotes = labelAddNotes;
    this.labelCalculateFee = labelCalculateFee;
    this.labelCountTotalPoint = labelCountTotalPoint;
    this.labelDeliveryFee = labelDeliveryFee;
    this.labelDeliveryInfo = labelDeliveryInfo;
    this.labelDimension = labelDimension;
    this.labelDiscount = labelDiscount;
    this.labelLocation = labelLocation;
    this.labelMaxOrder = labelMaxOrder;
    this.labelMessageOrderLimit = labelMessageOrderLimit;
    this.labelOutletNameDistance = labelOutletNameDistance;
    this.labelPayment = labelPayment;
    this.labelPaypmentDetail = labelPaypmentDetail;
    this.labelPriceDeliveryFee = labelPriceDeliveryFee;
    this.labelPriceSubtotal = labelPriceSubtotal;
    this.labelPriceTotal = labelPriceTotal;
    this.labelShipmentDetail = labelShipmentDetail;
    this.labelSubtotal = labelSubtotal;
    this.labelTabulaPoint = labelTabulaPoint;
    this.labelTotal = labelTotal;
    this.labelTotalDimension = labelTotalDimension;
    this.labelTotalDiscount = labelTotalDiscount;
    this.labelTotalPoint = labelTotalPoint;
    this.labelTotalWeight = labelTotalWeight;
    this.labelVoucher = labelVoucher;
    this.labelWeight = labelWeight;
    this.lineBottom = lineBottom;
    this.lineBottom2 = lineBottom2;
    this.lineBottom3 = lineBottom3;
    this.lineBottom4 = lineBottom4;
    this.lineTop = lineTop;
    this.progressButtonOrder = progressButtonOrder;
    this.recyclerviewListOrder = recyclerviewListOrder;
    this.scrollviwCart = scrollviwCart;
    this.swipeRefresh = swipeRefresh;
    this.titleLocation = titleLocation;
    this.togglePoin = togglePoin;
    this.viewButtonOrder = viewButtonOrder;
    this.viewContainerOrderLimit = viewContainerOrderLimit;
    this.viewContainerPayment = viewContainerPayment;
    this.viewListOrder = viewListOrder;
    this.viewLocation = viewLocation;
    this.viewOrder = viewOrder;
    this.viewOrderLimit = viewOrderLimit;
    this.viewPayment = viewPayment;
    this.viewPrice = viewPrice;
    this.viewTotalPoints = viewTotalPoints;
    this.viewTotalPrice = viewTotalPrice;
    this.viewVoucher = viewVoucher;
  }

  /**
   * Returns the same ConstraintLayout on every call; this is the object to pass to setContentView
   * or add to a parent. ViewBinding declares this method as returning View, and it is narrowed
   * here to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root therefore gets no layout params from a
   * container, and the caller decides where it goes, typically with
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true the root is also added to
   * parent, so parent must then be non-null because addView is called on it directly.
   */
  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build the root's layout params from its layout_
    // attributes. Passing false keeps inflate returning the new root itself; with true it would
    // return parent instead, and bind would cast parent as the root.
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation and before bind. addView appends the root as the
      // last child of parent.
      parent.addView(root);
    }
    // If the layout lacks any listed id, bind throws, so no partly filled binding reaches the
    // caller. When attachToParent was true, the root has already been added to parent by that
    // point.
    return bind(root);
  }

  /**
   * Use this when the view tree already exists. rootView must be a ConstraintLayout, because it is
   * cast at the end, and every id is searched among rootView and its descendants.
   */
  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // A labeled block used as a forward jump. Each break leaves the block with id still holding
    // the lookup that failed, so the code after the block can report which view was missing.
    missingId: {
      id = R.id.button_change_payment;
      // findViewById is generic here, so its result is cast to TextView at this assignment. A view
      // of an unrelated class throws ClassCastException on this line, before the null check runs.
      TextView buttonChangePayment = rootView.findViewById(id);
      if (buttonChangePayment == null) {
        break missingId;
      }

      id = R.id.button_info_points;
      ImageButton buttonInfoPoints = rootView.findViewById(id);
      if (buttonInfoPoints == null) {
        break missingId;
      }

      id = R.id.button_more_brand;
      Button buttonMoreBrand = rootView.findViewById(id);
      if (buttonMoreBrand == null) {
        break missingId;
      }

      id = R.id.button_see_voucher;
      TextView buttonSeeVoucher = rootView.findViewById(id);
      if (buttonSeeVoucher == null) {
        break missingId;
      }

      id = R.id.button_send_order;
      Button buttonSendOrder = rootView.findViewById(id);
      if (buttonSendOrder == null) {
        break missingId;
      }

      id = R.id.image_collapse;
      Button imageCollapse = rootView.findViewById(id);
      if (imageCollapse == null) {
        break missingId;
      }

      id = R.id.image_location;
      ImageView imageLocation = rootView.findViewById(id);
      if (imageLocation == null) {
        break missingId;
      }

      id = R.id.image_payment;
      ImageView imagePayment = rootView.findViewById(id);
      if (imagePayment == null) {
        break missingId;
      }

      id = R.id.label_add_notes;
      TextView labelAddNotes = rootView.findViewById(id);
      if (labelAddNotes == null) {
        break missingId;
      }

      id = R.id.label_calculate_fee;
      TextView labelCalculateFee = rootView.findViewById(id);
      if (labelCalculateFee == null) {
        break missingId;
      }

      id = R.id.label_count_total_point;
      TextView labelCountTotalPoint = rootView.findViewById(id);
      if (labelCountTotalPoint == null) {
        break missingId;
      }

      id = R.id.label_delivery_fee;
      TextView labelDeliveryFee = rootView.findViewById(id);
      if (labelDeliveryFee == null) {
        break missingId;
      }

      id = R.id.label_delivery_info;
      TextView labelDeliveryInfo = rootView.findViewById(id);
      if (labelDeliveryInfo == null) {
        break missingId;
      }

      id = R.id.label_dimension;
      TextView labelDimension = rootView.findViewById(id);
      if (labelDimension == null) {
        break missingId;
      }

      id = R.id.label_discount;
      TextView labelDiscount = rootView.findViewById(id);
      if (labelDiscount == null) {
        break missingId;
      }

      id = R.id.label_location;
      TextView labelLocation = rootView.findViewById(id);
      if (labelLocation == null) {
        break missingId;
      }

      id = R.id.label_max_order;
      TextView labelMaxOrder = rootView.findViewById(id);
      if (labelMaxOrder == null) {
        break missingId;
      }

      id = R.id.label_message_order_limit;
      TextView labelMessageOrderLimit = rootView.findViewById(id);
      if (labelMessageOrderLimit == null) {
        break missingId;
      }

      id = R.id.label_outlet_name_distance;
      TextView labelOutletNameDistance = rootView.findViewById(id);
      if (labelOutletNameDistance == null) {
        break missingId;
      }

      id = R.id.label_payment;
      TextView labelPayment = rootView.findViewById(id);
      if (labelPayment == null) {
        break missingId;
      }

      id = R.id.label_paypment_detail;
      TextView labelPaypmentDetail = rootView.findViewById(id);
      if (labelPaypmentDetail == null) {
        break missingId;
      }

      id = R.id.label_price_delivery_fee;
      TextView labelPriceDeliveryFee = rootView.findViewById(id);
      if (labelPriceDeliveryFee == null) {
        break missingId;
      }

      id = R.id.label_price_subtotal;
      TextView labelPriceSubtotal = rootView.findViewById(id);
      if (labelPriceSubtotal == null) {
        break missingId;
      }

      id = R.id.label_price_total;
      TextView labelPriceTotal = rootView.findViewById(id);
      if (labelPriceTotal == null) {
        break missingId;
      }

      id = R.id.label_shipment_detail;
      TextView labelShipmentDetail = rootView.findViewById(id);
      if (labelShipmentDetail == null) {
        break missingId;
      }

      id = R.id.label_subtotal;
      TextView labelSubtotal = rootView.findViewById(id);
      if (labelSubtotal == null) {
        break missingId;
      }

      id = R.id.label_tabula_point;
      TextView labelTabulaPoint = rootView.findViewById(id);
      if (labelTabulaPoint == null) {
        break missingId;
      }

      id = R.id.label_total;
      TextView labelTotal = rootView.findViewById(id);
      if (labelTotal == null) {
        break missingId;
      }

      id = R.id.label_total_dimension;
      TextView labelTotalDimension = rootView.findViewById(id);
      if (labelTotalDimension == null) {
        break missingId;
      }

      id = R.id.label_total_discount;
      TextView labelTotalDiscount = rootView.findViewById(id);
      if (labelTotalDiscount == null) {
        break missingId;
      }

      id = R.id.label_total_point;
      TextView labelTotalPoint = rootView.findViewById(id);
      if (labelTotalPoint == null) {
        break missingId;
      }

      id = R.id.label_total_weight;
      TextView labelTotalWeight = rootView.findViewById(id);
      if (labelTotalWeight == null) {
        break missingId;
      }

      // Same pattern, but the assignment casts to AppCompatTextView, the narrowest type checked in
      // this method.
      id = R.id.label_voucher;
      AppCompatTextView labelVoucher = rootView.findViewById(id);
      if (labelVoucher == null) {
        break missingId;
      }

      id = R.id.label_weight;
      TextView labelWeight = rootView.findViewById(id);
      if (labelWeight == null) {
        break missingId;
      }

      // The target type here is View, so no cast can fail; only a null result stops the chain.
      id = R.id.line_bottom;
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_bottom_2;
      View lineBottom2 = rootView.findViewById(id);
      if (lineBottom2 == null) {
        break missingId;
      }

      id = R.id.line_bottom_3;
      View lineBottom3 = rootView.findViewById(id);
      if (lineBottom3 == null) {
        break missingId;
      }

      id = R.id.line_bottom_4;
      View lineBottom4 = rootView.findViewById(id);
      if (lineBottom4 == null) {
        break missingId;
      }

      // From here on, the remaining lookups run only if all 38 before this one succeeded.
      id = R.id.line_top;
      ImageView lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.progress_button_order;
      ProgressBar progressButtonOrder = rootView.findViewById(id);
      if (progressButtonOrder == null) {
        break missingId;
      }

      id = R.id.recyclerview_list_order;
      RecyclerView recyclerviewListOrder = rootView.findViewById(id);
      if (recyclerviewListOrder == null) {
        break missingId;
      }

      id = R.id.scrollviw_cart;
      NestedScrollView scrollviwCart = rootView.findViewById(id);
      if (scrollviwCart == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title_location;
      TextView titleLocation = rootView.findViewById(id);
      if (titleLocation == null) {
        break missingId;
      }

      id = R.id.toggle_poin;
      Switch togglePoin = rootView.findViewById(id);
      if (togglePoin == null) {
        break missingId;
      }

      id = R.id.view_button_order;
      CardView viewButtonOrder = rootView.findViewById(id);
      if (viewButtonOrder == null) {
        break missingId;
      }

      id = R.id.view_container_order_limit;
      ConstraintLayout viewContainerOrderLimit = rootView.findViewById(id);
      if (viewContainerOrderLimit == null) {
        break missingId;
      }

      id = R.id.view_container_payment;
      ConstraintLayout viewContainerPayment = rootView.findViewById(id);
      if (viewContainerPayment == null) {
        break missingId;
      }

      id = R.id.view_list_order;
      CardView viewListOrder = rootView.findViewById(id);
      if (viewListOrder == null) {
        break missingId;
      }

      id = R.id.view_location;
      ConstraintLayout viewLocation = rootView.findViewById(id);
      if (viewLocation == null) {
        break missingId;
      }

      id = R.id.view_order;
      CardView viewOrder = rootView.findViewById(id);
      if (viewOrder == null) {
        break missingId;
      }

      id = R.id.view_order_limit;
      CardView viewOrderLimit = rootView.findViewById(id);
      if (viewOrderLimit == null) {
        break missingId;
      }

      id = R.id.view_payment;
      CardView viewPayment = rootView.findViewById(id);
      if (viewPayment == null) {
        break missingId;
      }

      id = R.id.view_price;
      ConstraintLayout viewPrice = rootView.findViewById(id);
      if (viewPrice == null) {
        break missingId;
      }

      id = R.id.view_total_points;
      ConstraintLayout viewTotalPoints = rootView.findViewById(id);
      if (viewTotalPoints == null) {
        break missingId;
      }

      id = R.id.view_total_price;
      CardView viewTotalPrice = rootView.findViewById(id);
      if (viewTotalPrice == null) {
        break missingId;
      }

      id = R.id.view_voucher;
      CardView viewVoucher = rootView.findViewById(id);
      if (viewVoucher == null) {
        break missingId;
      }

      // Reached only when all 57 lookups succeed. The cast still requires rootView to be a
      // ConstraintLayout and throws ClassCastException otherwise, even though every child id was
      // found. The arguments follow the constructor's parameter order one for one.
      return new ActivityCartBinding((ConstraintLayout) rootView, buttonChangePayment,
          buttonInfoPoints, buttonMoreBrand, buttonSeeVoucher, buttonSendOrder, imageCollapse,
          imageLocation, imagePayment, labelAddNotes, labelCalculateFee, labelCountTotalPoint,
          labelDeliveryFee, labelDeliveryInfo, labelDimension, labelDiscount, labelLocation,
          labelMaxOrder, labelMessageOrderLimit, labelOutletNameDistance, labelPayment,
          labelPaypmentDetail, labelPriceDeliveryFee, labelPriceSubtotal, labelPriceTotal,
          labelShipmentDetail, labelSubtotal, labelTabulaPoint, labelTotal, labelTotalDimension,
          labelTotalDiscount, labelTotalPoint, labelTotalWeight, labelVoucher, labelWeight,
          lineBottom, lineBottom2, lineBottom3, lineBottom4, lineTop, progressButtonOrder,
          recyclerviewListOrder, scrollviwCart, swipeRefresh, titleLocation, togglePoin,
          viewButtonOrder, viewContainerOrderLimit, viewContainerPayment, viewListOrder,
          viewLocation, viewOrder, viewOrderLimit, viewPayment, viewPrice, viewTotalPoints,
          viewTotalPrice, viewVoucher);
    }
    // Runs only after a break. For example, if the layout lacks label_voucher, the 32 lookups
    // before it succeed and the 24 after it never run. getResourceName then turns the int id into
    // its package:type/entry name, ending in id/label_voucher. This local reuses the label's name,
    // which Java allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so callers never receive a binding with
    // empty fields. Only the first missing id is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
