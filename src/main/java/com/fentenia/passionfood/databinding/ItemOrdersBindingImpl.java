/*
 * Fills an order card from four variables: an order, a menu item string, an on-going flag and a
 * click callback. Each setter stores its value, ORs its own bit into mDirtyFlags and requests a
 * rebind. executeBindings takes and clears the flags under the lock, then recomputes only the text
 * and visibility whose input bits are marked, with 0x10 forcing all of them. The order supplies
 * addresses, status, creation date and total price, the flag hides or shows the reorder label, and
 * the menu item goes straight to its label. Clicks on the root card go through mCallback37 to
 * _internalCallbackOnClick, which hands the order's ref code to the callback.
 */
package com.fentenia.passionfood.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenia.passionfood.BR;
import com.fentenia.passionfood.R;

public class ItemOrdersBindingImpl extends ItemOrdersBinding implements com.fentenia.passionfood.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // label_utlet_name is found by id into slot 8. No expression writes to it, and its tag is
        // not cleared like the other labels' tags.
        sViewsWithIds.put(R.id.label_utlet_name, 8);
    }

    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemOrdersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root CardView, 1 to 7 are the bound labels, and 8 is the
        // label_utlet_name view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemOrdersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the superclass parameter order. For example, labelAddressUser
        // takes bindings[3] and labelOutletName takes bindings[1], and these indices must stay in
        // step with the layout's numbering.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
        );
        // Tags are cleared only on the seven labels that carry expressions.
        this.labelAddressUser.setTag(null);
        this.labelDateOrder.setTag(null);
        this.labelItemOrder.setTag(null);
        this.labelOutletName.setTag(null);
        this.labelPrice.setTag(null);
        this.labelReorder.setTag(null);
        this.labelStatusPayment.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new com.fentenia.passionfood.generated.callback.OnClickListener(this, 1);
        // Scheduled after mCallback37 exists, because the first pass installs it on the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-refresh bit. It is part of the input masks 0x12, 0x14 and 0x18 and
            // is itself the listener mask, so the next pass recomputes every view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false.
        if (BR.itemClickListeners == variableId) {
            // A value of the wrong class for its id throws ClassCastException before anything is
            // stored.
            setItemClickListeners((com.fentenia.passionfood.module.main.menu.order.menu.adapter.OrderListAdapter.OrderItemCallback) variable);
        } else if (BR.menuItem == variableId) {
            setMenuItem((java.lang.String) variable);
        } else if (BR.isOnGoing == variableId) {
            setIsOnGoing((java.lang.Boolean) variable);
        } else if (BR.orderList == variableId) {
            setOrderList((com.fentenia.passionfood.data.model.OrderResponse.Order) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemClickListeners(@Nullable com.fentenia.passionfood.module.main.menu.order.menu.adapter.OrderListAdapter.OrderItemCallback ItemClickListeners) {
        this.mItemClickListeners = ItemClickListeners;
        synchronized (this) {
            // Bit 0x1 appears in no mask in executeBindings, so a new callback changes no view and
            // is simply read at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemClickListeners);
        super.requestRebind();
    }

    @Override
    public void setMenuItem(@Nullable java.lang.String MenuItem) {
        this.mMenuItem = MenuItem;
        synchronized (this) {
            // 0x2 together with 0x10 forms the 0x12 mask, so only labelItemOrder is rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.menuItem);
        super.requestRebind();
    }

    @Override
    public void setIsOnGoing(@Nullable java.lang.Boolean IsOnGoing) {
        this.mIsOnGoing = IsOnGoing;
        synchronized (this) {
            // 0x4 feeds the 0x14 mask that drives labelReorder's visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isOnGoing);
        super.requestRebind();
    }

    @Override
    public void setOrderList(@Nullable com.fentenia.passionfood.data.model.OrderResponse.Order OrderList) {
        this.mOrderList = OrderList;
        synchronized (this) {
            // 0x8 feeds the 0x18 mask that recomputes the addresses, date, price and status.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.orderList);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only the setters and invalidateAll trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing together means bits set during the view updates are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentenia.passionfood.module.main.menu.order.menu.adapter.OrderListAdapter.OrderItemCallback itemClickListeners = mItemClickListeners;
        java.lang.String menuItem = mMenuItem;
        java.lang.Boolean isOnGoing = mIsOnGoing;
        com.fentenia.passionfood.data.model.OrderResponse.Order orderList = mOrderList;
        boolean orderListStatusEqualsOrderStatusCANCELStatus = false;
        int isOnGoingViewGONEViewVISIBLE = 0;
        java.lang.String orderListToAddress = null;
        java.lang.String orderListStatus = null;
        java.lang.String orderListFromAddress = null;
        double orderListTotalPrice = 0.0;
        java.lang.String orderListCreateDate = null;
        java.lang.String dashOrderListFromAddress = null;
        java.lang.String appHelperInstanceParseDateOrderListCreateDate = null;
        java.lang.String toIDROrderListTotalPrice = null;
        java.lang.String orderListStatusReplace = null;
        java.lang.String orderListStatusText = null;

        // safeUnbox turns a null isOnGoing into false, so with no flag set the reorder label is
        // VISIBLE. true hides it with GONE, which also removes its space from the layout.
        if ((dirtyFlags & 0x14L) != 0) {

            // read ViewDataBinding.safeUnbox(isOnGoing)
            boolean safeUnboxIsOnGoing = androidx.databinding.ViewDataBinding.safeUnbox(isOnGoing);
            if ((dirtyFlags & 0x14L) != 0) {
                if (safeUnboxIsOnGoing) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // read isOnGoing ? View.GONE : View.VISIBLE
            isOnGoingViewGONEViewVISIBLE = ((safeUnboxIsOnGoing) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Status is compared with the CANCEL status string. A null orderList leaves every field
        // null and the total 0.0, which gives a null status text, an outlet text of " - null", and
        // a price formatted from 0.
        if ((dirtyFlags & 0x18L) != 0) {

            // read OrderResponse.STATUSORDER.CANCEL.getStatus()
            java.lang.String orderStatusCANCELStatus = com.fentenia.passionfood.data.model.OrderResponse.STATUSORDER.CANCEL.getStatus();
            if (orderList != null) {
                orderListToAddress = orderList.getToAddress();
                orderListStatus = orderList.getStatus();
                orderListFromAddress = orderList.getFromAddress();
                orderListTotalPrice = orderList.getTotalPrice();
                orderListCreateDate = orderList.getCreateDate();
            }
            // read (orderList.status).equals(OrderResponse.STATUSORDER.CANCEL.getStatus())
            orderListStatusEqualsOrderStatusCANCELStatus = (orderListStatus) != null ? (orderListStatus).equals(orderStatusCANCELStatus) : false;
            // 0x40 marks a cancelled order and 0x20 any other. Only 0x20 is checked later, to
            // decide whether the replace step runs.
            if ((dirtyFlags & 0x18L) != 0) {
                if (orderListStatusEqualsOrderStatusCANCELStatus) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // Builds the outlet label text: a fromAddress X gives " - X".
            dashOrderListFromAddress = " - " + orderListFromAddress;
            appHelperInstanceParseDateOrderListCreateDate = com.fentenia.passionfood.utils.helper.AppHelper.INSTANCE.parseDate(orderListCreateDate, true, false);
            // The double total is turned into a String and then a Float before toIDR, so it is
            // narrowed to float precision. For example, 25000.0 becomes "25000.0" and then the
            // float 25000.0.
            toIDROrderListTotalPrice = com.fentenia.passionfood.utils.ExtensionsKt.toIDR(androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Float.valueOf(java.lang.String.valueOf(orderListTotalPrice))));
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only for orders that are not cancelled. Underscores become spaces, so "A_B"
            // becomes "A B", and a null status stays null.
            if (orderListStatus != null) {
                // read orderList.status.replace("_", " ")
                orderListStatusReplace = orderListStatus.replace("_", " ");
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // A cancelled order always shows the fixed text CANCELED instead of its own status
            // string.
            orderListStatusText = ((orderListStatusEqualsOrderStatusCANCELStatus) ? ("CANCELED") : (orderListStatusReplace));
        }
        // The five order-derived labels are written together so they reflect the same order
        // snapshot.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelAddressUser, orderListToAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelDateOrder, appHelperInstanceParseDateOrderListCreateDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelOutletName, dashOrderListFromAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelPrice, toIDROrderListTotalPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelStatusPayment, orderListStatusText);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The menu item string is shown as given, with no formatting.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelItemOrder, menuItem);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.labelReorder.setVisibility(isOnGoingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener object never changes, so it is set only on a full refresh.
            this.mboundView0.setOnClickListener(mCallback37);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // orderList
        com.fentenia.passionfood.data.model.OrderResponse.Order orderList = mOrderList;
        // itemClickListeners
        com.fentenia.passionfood.module.main.menu.order.menu.adapter.OrderListAdapter.OrderItemCallback itemClickListeners = mItemClickListeners;
        // itemClickListeners != null
        boolean itemClickListenersJavaLangObjectNull = false;
        // orderList != null
        boolean orderListJavaLangObjectNull = false;


        itemClickListenersJavaLangObjectNull = (itemClickListeners) != (null);
        orderListJavaLangObjectNull = (orderList) != (null);
        // Both the callback and the order must be present, so a click before an order is set does
        // nothing. The order used is the one current at click time.
        if ((itemClickListenersJavaLangObjectNull) && (orderListJavaLangObjectNull)) {


            itemClickListeners.onClickItemOrder(orderList.getRefCode());
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemClickListeners
        flag 1 (0x2L): menuItem
        flag 2 (0x4L): isOnGoing
        flag 3 (0x8L): orderList
        flag 4 (0x10L): null
        flag 5 (0x20L): (orderList.status).equals(OrderResponse.STATUSORDER.CANCEL.getStatus()) ? "CANCELED" : orderList.status.replace("_", " "), false branch
        flag 6 (0x40L): (orderList.status).equals(OrderResponse.STATUSORDER.CANCEL.getStatus()) ? "CANCELED" : orderList.status.replace("_", " "), true branch
        flag 7 (0x80L): isOnGoing ? View.GONE : View.VISIBLE, false branch
        flag 8 (0x100L): isOnGoing ? View.GONE : View.VISIBLE, true branch
    flag mapping end*/
}
