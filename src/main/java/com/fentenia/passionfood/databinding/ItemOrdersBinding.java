/*
 * Declares the bindable state and the view references for the item_orders layout, and
 * ItemOrdersBindingImpl does the concrete binding. The subclass constructor hands in eight text
 * views. Four @Bindable fields hold a click callback, a menu item string, an on-going flag and an
 * order. The getters return these fields directly, while the abstract setters are where the
 * subclass stores values and triggers a rebind. The static inflate and bind overloads go through
 * ViewDataBinding's inflateInternal or bind with the item_orders layout id, using the default
 * component when none is given.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentenia.passionfood.R;
import com.fentenia.passionfood.data.model.OrderResponse;
import com.fentenia.passionfood.module.main.menu.order.menu.adapter.OrderListAdapter;

public abstract class ItemOrdersBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelAddressUser;
    @NonNull
    public final TextView labelDateOrder;
    @NonNull
    public final TextView labelItemOrder;
    @NonNull
    public final TextView labelOutletName;
    @NonNull
    public final TextView labelPrice;
    @NonNull
    public final TextView labelReorder;
    @NonNull
    public final TextView labelStatusPayment;
    @NonNull
    public final TextView labelUtletName;
    /**
     * Protected so the implementing class can assign it. The field names match the BR ids
     * (itemClickListeners, menuItem, isOnGoing, orderList) that ItemOrdersBindingImpl.setVariable
     * dispatches on.
     */
    @Bindable
    protected OrderListAdapter.OrderItemCallback mItemClickListeners;
    @Bindable
    protected String mMenuItem;
    /**
     * A boxed Boolean, so it may be null. ItemOrdersBindingImpl unboxes it with safeUnbox, which
     * treats null as false.
     */
    @Bindable
    protected Boolean mIsOnGoing;
    @Bindable
    protected OrderResponse.Order mOrderList;
    /**
     * _localFieldCount is the number of observable fields the subclass tracks.
     * ItemOrdersBindingImpl passes 0.
     */
    protected ItemOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView labelAddressUser, TextView labelDateOrder, TextView labelItemOrder,
                                TextView labelOutletName, TextView labelPrice, TextView labelReorder,
                                TextView labelStatusPayment, TextView labelUtletName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelAddressUser = labelAddressUser;
        this.labelDateOrder = labelDateOrder;
        this.labelItemOrder = labelItemOrder;
        this.labelOutletName = labelOutletName;
        this.labelPrice = labelPrice;
        this.labelReorder = labelReorder;
        this.labelStatusPayment = labelStatusPayment;
        this.labelUtletName = labelUtletName;
    }

    public static ItemOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent() supplies whatever app-wide component was set, or
        // null if none was.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot, @Nullable Object component) {
        // Inflates item_orders into root as requested and returns the binding for that layout,
        // typed through the method's type parameter.
        return ViewDataBinding.<ItemOrdersBinding>inflateInternal(inflater, R.layout.item_orders,
                root, attachToRoot, component);
    }

    @NonNull
    public static ItemOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so root layout params from XML are not applied until the
        // view is added to a container.
        return ViewDataBinding.<ItemOrdersBinding>inflateInternal(inflater, R.layout.item_orders, null, false, component);
    }

    public static ItemOrdersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOrdersBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is fixed, so the view passed in must come from item_orders.
        return (ItemOrdersBinding) bind(component, view, R.layout.item_orders);
    }

    public OrderListAdapter.OrderItemCallback getItemClickListeners() {
        return mItemClickListeners;
    }

    /**
     * ItemOrdersBindingImpl stores the value, sets its dirty bit and requests a rebind. The
     * matching getter just returns the stored field.
     */
    public abstract void setItemClickListeners(@Nullable OrderListAdapter.OrderItemCallback itemClickListeners);

    public String getMenuItem() {
        return mMenuItem;
    }

    public abstract void setMenuItem(@Nullable String menuItem);

    public Boolean getIsOnGoing() {
        return mIsOnGoing;
    }

    public abstract void setIsOnGoing(@Nullable Boolean isOngoing);

    public OrderResponse.Order getOrderList() {
        return mOrderList;
    }

    public abstract void setOrderList(@Nullable OrderResponse.Order orderList);
}
