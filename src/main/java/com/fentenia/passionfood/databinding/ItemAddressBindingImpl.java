/*
 * Binds one address row: it holds an Addresses value and an item-click callback, copies the
 * address name and detail into two labels, and sends clicks on the card and on the option button
 * back to the callback. Each setter records its input as a bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the same lock and updates only
 * the views whose bits were set. Listeners are attached once, on bit 0x4, and each click reads the
 * current fields, so a callback set later still takes effect.
 */
package com.fentenia.passionfood.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenia.passionfood.BR;
import com.fentenia.passionfood.R;

/**
 * Implements the click wrapper's Listener so that both wrapped listeners report into
 * _internalCallbackOnClick with their own source id.
 */
public class ItemAddressBindingImpl extends ItemAddressBinding implements com.fentenia.passionfood.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 4 of the bindings array is found by this id, which gives the location icon a
        // reference even though no expression here writes to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_location, 4);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ItemAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns five views that the private constructor unpacks by index: 0 card, 1
        // kind label, 2 option button, 3 description label, 4 icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; with none, onFieldChange has nothing to
        // react to and returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that were used to locate these views, so they no longer carry binding
        // markers.
        this.imageOptionItem.setTag(null);
        this.labelAddressDesc.setTag(null);
        this.labelAddressKind.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.fentenia.passionfood.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.fentenia.passionfood.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x4 set, so the first executeBindings attaches both listeners and fills
        // the labels.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops earlier bits, but 0x4 alone still passes both
                // the 0x4 and the 0x5 tests, so everything is redone.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than addressList and itemClickListener are not consumed here, and the false
        // result tells the caller so.
        boolean variableSet = true;
        if (BR.addressList == variableId) {
            setAddressList((com.fentenia.passionfood.data.model.Addresses) variable);
        }
        else if (BR.itemClickListener == variableId) {
            setItemClickListener((com.fentenia.passionfood.module.address.adapter.AddressListAdapter.AddressItemCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddressList(@Nullable com.fentenia.passionfood.data.model.Addresses AddressList) {
        this.mAddressList = AddressList;
        synchronized(this) {
            // Bit 0x1 passes the 0x5 test, which refreshes both labels, but fails the 0x4 test, so
            // the listeners stay as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.addressList);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.fentenia.passionfood.module.address.adapter.AddressListAdapter.AddressItemCallback ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Bit 0x2 appears in neither mask in executeBindings, so it changes no view; the click
            // handler reads mItemClickListener when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter that runs during the
        // pass sets a fresh bit and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addressAddressDetail = null;
        java.lang.String addressAddressName = null;
        com.fentenia.passionfood.data.model.Addresses addressList = mAddressList;
        com.fentenia.passionfood.module.address.adapter.AddressListAdapter.AddressItemCallback itemClickListener = mItemClickListener;

        // Example: after setAddressList alone the flags are 0x1; 0x1 & 0x5 is nonzero, so the
        // strings are read, while 0x1 & 0x4 is zero.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null address leaves both strings null, and null is then passed as the text of
                // both labels.
                if (addressList != null) {
                    // read addressList.addressDetail
                    addressAddressDetail = addressList.getAddressDetail();
                    // read addressList.addressName
                    addressAddressName = addressList.getAddressName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.imageOptionItem.setOnClickListener(mCallback7);
            this.mboundView0.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelAddressDesc, addressAddressDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelAddressKind, addressAddressName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // itemClickListener
        com.fentenia.passionfood.module.address.adapter.AddressListAdapter.AddressItemCallback itemClickListener = mItemClickListener;
        // addressList
        com.fentenia.passionfood.data.model.Addresses addressList = mAddressList;



        // An id other than 1 or 2 does nothing. Both cases skip the call when no callback is set,
        // and both pass the address even when it is null.
        switch(sourceId) {
            case 2: {
                // itemClickListener != null
                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                // itemClickListener != null
                if (itemClickListenerJavaLangObjectNull) {


                    itemClickListener.onClickItemOptionAddress(addressList);
                }
                break;
            }
            case 1: {
                // itemClickListener != null
                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                // itemClickListener != null
                if (itemClickListenerJavaLangObjectNull) {


                    itemClickListener.onClickItemItemAddress(addressList);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addressList
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
