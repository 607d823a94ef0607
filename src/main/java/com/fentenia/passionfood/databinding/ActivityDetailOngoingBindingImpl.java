/*
 * Fills the order-detail screen from a single OrderDetail value. setOrderDetail stores the value
 * and sets a dirty bit; the later executeBindings pass reads its fields, formats dates and
 * amounts, and writes the results into fourteen text views. The constructor resolves all 53 view
 * slots once through mapBindings. Slots 15 to 52 come from the id table built in the static block;
 * slots 0 to 14 are the root and the fourteen text views whose tags the constructor clears. One
 * long, mDirtyFlags, is shared under the object's lock between the setters and the binding pass
 * and records whether a pass has work to do. Calls run in this order: setter, then requestRebind,
 * then executeBindings.
 */
package com.fentenia.passionfood.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentenia.passionfood.BR;
import com.fentenia.passionfood.R;

/**
 * Concrete subclass that supplies the order-detail setter, the dirty-flag handling and the binding
 * pass for the abstract parent's fields.
 */
public class ActivityDetailOngoingBindingImpl extends ActivityDetailOngoingBinding  {

    /**
     * Passed to mapBindings as null, so no included-layout bindings are looked up.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills, and the private
        // constructor reads the slots by these numbers. For example, R.id.button_reorder lands in
        // slot 52 and becomes buttonReorder, and R.id.view_top lands in slot 15 and becomes
        // viewTop.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_top, 15);
        sViewsWithIds.put(R.id.swipe_refresh, 16);
        sViewsWithIds.put(R.id.view_detail_driver, 17);
        sViewsWithIds.put(R.id.image_wa_driver, 18);
        sViewsWithIds.put(R.id.image_sms_driver, 19);
        sViewsWithIds.put(R.id.image_call_driver, 20);
        sViewsWithIds.put(R.id.label_driver_info, 21);
        sViewsWithIds.put(R.id.view_detail, 22);
        sViewsWithIds.put(R.id.view_rating_order, 23);
        sViewsWithIds.put(R.id.ratingbar_order, 24);
        sViewsWithIds.put(R.id.button_rate_order, 25);
        sViewsWithIds.put(R.id.view_rating_expired, 26);
        sViewsWithIds.put(R.id.image_rating_expired, 27);
        sViewsWithIds.put(R.id.label_rating_expired, 28);
        sViewsWithIds.put(R.id.label_order, 29);
        sViewsWithIds.put(R.id.label_item, 30);
        sViewsWithIds.put(R.id.recyclerview_detail_ongoing, 31);
        sViewsWithIds.put(R.id.label_payment_method, 32);
        sViewsWithIds.put(R.id.line1, 33);
        sViewsWithIds.put(R.id.label_subtotal, 34);
        sViewsWithIds.put(R.id.label_discount, 35);
        sViewsWithIds.put(R.id.label_delivery_fee, 36);
        sViewsWithIds.put(R.id.label_points, 37);
        sViewsWithIds.put(R.id.view_line, 38);
        sViewsWithIds.put(R.id.label_total, 39);
        sViewsWithIds.put(R.id.label_title_status_order, 40);
        sViewsWithIds.put(R.id.image_status_order, 41);
        sViewsWithIds.put(R.id.image_deliver_from, 42);
        sViewsWithIds.put(R.id.label_deliver_fr, 43);
        sViewsWithIds.put(R.id.image_delivery_to, 44);
        sViewsWithIds.put(R.id.label_deliveryto, 45);
        sViewsWithIds.put(R.id.floating_help_centre_order, 46);
        sViewsWithIds.put(R.id.view_bottom, 47);
        sViewsWithIds.put(R.id.view_retry_payment, 48);
        sViewsWithIds.put(R.id.button_retry_payment, 49);
        sViewsWithIds.put(R.id.button_change_payment, 50);
        sViewsWithIds.put(R.id.button_track_order, 51);
        sViewsWithIds.put(R.id.button_reorder, 52);
    }
    /**
     * The layout's root ConstraintLayout, taken from slot 0. It is kept here because the parent
     * class has no field for the root.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDetailOngoingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 53 passed to mapBindings must cover slots 0 through 52, the highest slot used in the
        // casts below. A smaller count would leave those indices outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    private ActivityDetailOngoingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable objects are tracked. Each slot
        // is then cast to the parameter type in the parent's order, e.g. slot 50 to
        // buttonChangePayment and slot 3 to labelDate. A slot holding a view of another type
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[50]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[52]
            , (android.widget.Button) bindings[49]
            , (android.widget.Button) bindings[51]
            , (io.github.hyuwah.draggableviewlib.DraggableImageView) bindings[46]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[33]
            , (android.widget.RatingBar) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.view.View) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            );
        // Clears the view tags on the fourteen text views that executeBindings writes. Together
        // with the root below, these fill slots 0 to 14, the slots not listed in sViewsWithIds.
        this.labelDate.setTag(null);
        this.labelDeliverFrom.setTag(null);
        this.labelDeliveryFeeCount.setTag(null);
        this.labelDetailAddress.setTag(null);
        this.labelDiscountCount.setTag(null);
        this.labelNameDriver.setTag(null);
        this.labelOrderNumber.setTag(null);
        this.labelPaymentType.setTag(null);
        this.labelPhoneDriver.setTag(null);
        this.labelPointsCount.setTag(null);
        this.labelSpecialNotes.setTag(null);
        this.labelSubtotalCount.setTag(null);
        this.labelTime.setTag(null);
        this.labelTotalCount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the root can be mapped back to it.
        setRootTag(root);
        // Sets the initial dirty state, so the first binding pass runs even before any order
        // detail is set. That pass writes the null-order values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Bit 0x2 alone is enough, because executeBindings
                // tests the mask 0x3, and this replaces the all-ones starting value of
                // mDirtyFlags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while a setter or invalidateAll has set bits that executeBindings has
            // not yet cleared. The flags are read under the same lock those methods use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than orderDetail so the caller knows this layout has no
        // such variable. A value of the wrong type throws ClassCastException on the cast below.
        boolean variableSet = true;
        if (BR.orderDetail == variableId) {
            setOrderDetail((com.fentenia.passionfood.data.model.OrderResponse.OrderDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderDetail(@Nullable com.fentenia.passionfood.data.model.OrderResponse.OrderDetail OrderDetail) {
        // Only the reference is stored and no listener is attached to it. Changes inside the
        // object are therefore not seen until this setter runs again or invalidateAll is called.
        this.mOrderDetail = OrderDetail;
        synchronized(this) {
            // ORs in bit 0x1, so a pending 0x2 from invalidateAll is kept. Either bit is enough to
            // pass the 0x3 test in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding that the orderDetail property changed.
        notifyPropertyChanged(BR.orderDetail);
        // Schedules executeBindings instead of running it now, so several setter calls made before
        // the next pass end up in a single update.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false: the local field count is 0 and no observable fields are
        // registered, so nothing here can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter called while this pass runs
        // then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the stored order once, and every value below comes from this local, so the whole
        // pass reflects a single object.
        com.fentenia.passionfood.data.model.OrderResponse.OrderDetail orderDetail = mOrderDetail;
        // Defaults for a null order: numbers stay 0.0, strings stay null and the driver-name empty
        // check stays false.
        double orderDetailRedeemPoin = 0.0;
        double orderDetailDeliveryFee = 0.0;
        boolean orderDetailDriverNameEmpty = false;
        java.lang.String orderDetailDriverName = null;
        double orderDetailSubTotal = 0.0;
        double orderDetailTotalPrice = 0.0;
        java.lang.String orderDetailCreateDate = null;
        java.lang.String orderDetailToSpecialAddress = null;
        java.lang.String orderDetailPaymentType = null;
        java.lang.String orderDetailFromAddress = null;
        java.lang.String orderDetailRefCode = null;
        java.lang.String orderDetailDriverPhone = null;
        java.lang.String orderDetailToAddress = null;
        double orderDetailTotalDiscount = 0.0;
        java.lang.String orderDetailCreateTime = null;
        java.lang.String orderDetailCreateDay = null;
        java.lang.String notesOrderDetailToSpecialAddress = null;
        java.lang.String orderDetailRedeemPoinIDR = null;
        java.lang.String orderDetailDeliveryFeeIDR = null;
        java.lang.String orderDetailSubTotalIDR = null;
        java.lang.String orderDetailTotalPriceIDR = null;
        java.lang.String orderDetailTotalDiscountIDR = null;
        java.lang.String orderDetailDriverNameText = null;

        // Every binding in this layout depends only on orderDetail. Bit 0x1 from the setter and
        // bit 0x2 from invalidateAll therefore both lead into the same full recompute.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null order none of these getters runs, so the texts below come from the
                // defaults. Amounts are formatted from 0, parseDate receives a null createDate,
                // and the notes label reads "Notes: null", because Java string concatenation
                // renders a null reference as that word.
                if (orderDetail != null) {
                    // read orderDetail.createDate
                    orderDetailCreateDate = orderDetail.getCreateDate();
                    // read orderDetail.toSpecialAddress
                    orderDetailToSpecialAddress = orderDetail.getToSpecialAddress();
                    // read orderDetail.redeemPoin
                    orderDetailRedeemPoin = orderDetail.getRedeemPoin();
                    // read orderDetail.fromAddress
                    orderDetailFromAddress = orderDetail.getFromAddress();
                    // read orderDetail.paymentType
                    orderDetailPaymentType = orderDetail.getPaymentType();
                    // read orderDetail.deliveryFee
                    orderDetailDeliveryFee = orderDetail.getDeliveryFee();
                    // read orderDetail.driverName
                    orderDetailDriverName = orderDetail.getDriverName();
                    // read orderDetail.subTotal
                    orderDetailSubTotal = orderDetail.getSubTotal();
                    // read orderDetail.totalPrice
                    orderDetailTotalPrice = orderDetail.getTotalPrice();
                    // read orderDetail.toAddress
                    orderDetailToAddress = orderDetail.getToAddress();
                    // read orderDetail.driverPhone
                    orderDetailDriverPhone = orderDetail.getDriverPhone();
                    // read orderDetail.refCode
                    orderDetailRefCode = orderDetail.getRefCode();
                    // read orderDetail.totalDiscount
                    orderDetailTotalDiscount = orderDetail.getTotalDiscount();
                }
            // read AppHelper.INSTANCE.parseDate(orderDetailCreateDate, false, true)
            orderDetailCreateTime = com.fentenia.passionfood.utils.helper.AppHelper.INSTANCE.parseDate(orderDetailCreateDate, false, true);
            // read AppHelper.INSTANCE.parseDate(orderDetailCreateDate, false, false)
            orderDetailCreateDay = com.fentenia.passionfood.utils.helper.AppHelper.INSTANCE.parseDate(orderDetailCreateDate, false, false);
            // read ("Notes: ") + (orderDetailToSpecialAddress)
            notesOrderDetailToSpecialAddress = ("Notes: ") + (orderDetailToSpecialAddress);
            // read String.valueOf(orderDetailRedeemPoin)
            java.lang.String stringRedeemPoin = String.valueOf(orderDetailRedeemPoin);
            // read String.valueOf(orderDetailDeliveryFee)
            java.lang.String stringDeliveryFee = String.valueOf(orderDetailDeliveryFee);
            // read String.valueOf(orderDetailSubTotal)
            java.lang.String stringSubTotal = String.valueOf(orderDetailSubTotal);
            // read String.valueOf(orderDetailTotalPrice)
            java.lang.String stringTotalPrice = String.valueOf(orderDetailTotalPrice);
            // read String.valueOf(orderDetailTotalDiscount)
            java.lang.String stringTotalDiscount = String.valueOf(orderDetailTotalDiscount);
            // A null driver name skips isEmpty and the flag stays false, so the label receives
            // null. An empty name sets the flag and the label shows "-". Any other name is shown
            // as it is.
            if (orderDetailDriverName != null) {
                // read orderDetailDriverName.isEmpty()
                orderDetailDriverNameEmpty = orderDetailDriverName.isEmpty();
            }
        // Past this check, each amount goes from double to its String.valueOf text, back through
        // Float.valueOf and safeUnbox to a float, and then into toIDR. The float step keeps 24
        // bits of precision: 25000.0 passes through unchanged, but 16777217.0 becomes
        // "1.6777217E7" and then 16777216.0f before formatting.
        if((dirtyFlags & 0x3L) != 0) {
            if(orderDetailDriverNameEmpty) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


                // read java.lang.Float.valueOf(stringRedeemPoin)
                java.lang.Float floatRedeemPoin = java.lang.Float.valueOf(stringRedeemPoin);
                // read java.lang.Float.valueOf(stringDeliveryFee)
                java.lang.Float floatDeliveryFee = java.lang.Float.valueOf(stringDeliveryFee);
                // read java.lang.Float.valueOf(stringSubTotal)
                java.lang.Float floatSubTotal = java.lang.Float.valueOf(stringSubTotal);
                // read java.lang.Float.valueOf(stringTotalPrice)
                java.lang.Float floatTotalPrice = java.lang.Float.valueOf(stringTotalPrice);
                // read java.lang.Float.valueOf(stringTotalDiscount)
                java.lang.Float floatTotalDiscount = java.lang.Float.valueOf(stringTotalDiscount);
                // read androidx.databinding.ViewDataBinding.safeUnbox(floatRedeemPoin)
                float unboxedRedeemPoin = androidx.databinding.ViewDataBinding.safeUnbox(floatRedeemPoin);
                // read androidx.databinding.ViewDataBinding.safeUnbox(floatDeliveryFee)
                float unboxedDeliveryFee = androidx.databinding.ViewDataBinding.safeUnbox(floatDeliveryFee);
                // read androidx.databinding.ViewDataBinding.safeUnbox(floatSubTotal)
                float unboxedSubTotal = androidx.databinding.ViewDataBinding.safeUnbox(floatSubTotal);
                // read androidx.databinding.ViewDataBinding.safeUnbox(floatTotalPrice)
                float unboxedTotalPrice = androidx.databinding.ViewDataBinding.safeUnbox(floatTotalPrice);
                // read androidx.databinding.ViewDataBinding.safeUnbox(floatTotalDiscount)
                float unboxedTotalDiscount = androidx.databinding.ViewDataBinding.safeUnbox(floatTotalDiscount);
                // read com.fentenia.passionfood.utils.ExtensionsKt.toIDR(unboxedRedeemPoin)
                orderDetailRedeemPoinIDR = com.fentenia.passionfood.utils.ExtensionsKt.toIDR(unboxedRedeemPoin);
                // read com.fentenia.passionfood.utils.ExtensionsKt.toIDR(unboxedDeliveryFee)
                orderDetailDeliveryFeeIDR = com.fentenia.passionfood.utils.ExtensionsKt.toIDR(unboxedDeliveryFee);
                // read com.fentenia.passionfood.utils.ExtensionsKt.toIDR(unboxedSubTotal)
                orderDetailSubTotalIDR = com.fentenia.passionfood.utils.ExtensionsKt.toIDR(unboxedSubTotal);
                // read com.fentenia.passionfood.utils.ExtensionsKt.toIDR(unboxedTotalPrice)
                orderDetailTotalPriceIDR = com.fentenia.passionfood.utils.ExtensionsKt.toIDR(unboxedTotalPrice);
                // read com.fentenia.passionfood.utils.ExtensionsKt.toIDR(unboxedTotalDiscount)
                orderDetailTotalDiscountIDR = com.fentenia.passionfood.utils.ExtensionsKt.toIDR(unboxedTotalDiscount);
            }

        // Chooses the driver text from the empty check above: "-" for an empty name, otherwise the
        // name itself. That is null when either the order or its driver name is null.
        if ((dirtyFlags & 0x3L) != 0) {

                // read orderDetailDriverNameEmpty ? ("-") : (orderDetailDriverName)
                orderDetailDriverNameText = (orderDetailDriverNameEmpty) ? ("-") : (orderDetailDriverName);
        }
        // Writes all fourteen text views in one block. TextViewBindingAdapter.setText skips the
        // update when the new text equals the current one, and a null value leaves the view
        // showing no text.
        if ((dirtyFlags & 0x3L) != 0) {

            // labelDate gets parseDate(createDate, false, false) and labelTime, below, gets
            // parseDate(createDate, false, true). Only the last argument differs between the two.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelDate, orderDetailCreateDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelDeliverFrom, orderDetailFromAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelDeliveryFeeCount, orderDetailDeliveryFeeIDR);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelDetailAddress, orderDetailToAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelDiscountCount, orderDetailTotalDiscountIDR);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelNameDriver, orderDetailDriverNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelOrderNumber, orderDetailRefCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelPaymentType, orderDetailPaymentType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelPhoneDriver, orderDetailDriverPhone);
            // labelPointsCount shows redeemPoin, converted through float and toIDR in the same way
            // as the money amounts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelPointsCount, orderDetailRedeemPoinIDR);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelSpecialNotes, notesOrderDetailToSpecialAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelSubtotalCount, orderDetailSubTotalIDR);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTime, orderDetailCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTotalCount, orderDetailTotalPriceIDR);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): orderDetail
        flag 1 (0x2L): null
        flag 2 (0x4L): orderDetail.driverName.isEmpty() ? "-" : orderDetail.driverName
        flag 3 (0x8L): orderDetail.driverName.isEmpty() ? "-" : orderDetail.driverName
    flag mapping end*/
}
