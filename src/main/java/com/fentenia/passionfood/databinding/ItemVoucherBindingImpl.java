/*
 * Binds a voucher list item to three variables (a voucher, an item click callback and an expiry
 * date string) and keeps its labels and buttons in step with them. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the lock and refreshes only the views whose inputs changed. The three buttons share
 * numbered click listeners that route into _internalCallbackOnClick. That method reads the current
 * voucher and callback at click time and forwards to onClickApply, onClickRemove or onClickDetail.
 * Bit 0x8 marks the full first pass and is set only by invalidateAll.
 */
package com.fentenia.passionfood.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentenia.passionfood.BR;
import com.fentenia.passionfood.R;

/**
 * Implementing the listener interface lets every numbered OnClickListener call back into
 * _internalCallbackOnClick with its own id.
 */
public class ItemVoucherBindingImpl extends ItemVoucherBinding implements com.fentenia.passionfood.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts view_buttton at slot 8 of the array mapBindings fills, which is where the
        // constructor reads it for the base class.
        sViewsWithIds.put(R.id.view_buttton, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView7;
    /**
     * Built with id 2, so clicks arrive in the remove case of _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Built with id 3, the detail case. It is attached to mboundView7.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Built with id 1, the apply case. It is attached to buttonApply.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemVoucherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots (indices 0 to 8) are collected from the root, and the private constructor
        // then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemVoucherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            );
        // Clears the tags used to find each view while mapping, so afterward the views carry no
        // binding tags.
        this.buttonApply.setTag(null);
        this.buttonRemove.setTag(null);
        this.labelDescriptionVoucher.setTag(null);
        this.labelExpiredVoucher.setTag(null);
        this.labelTitleVoucher.setTag(null);
        this.labelVoucherCode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback3 = new com.fentenia.passionfood.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.fentenia.passionfood.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.fentenia.passionfood.generated.callback.OnClickListener(this, 1);
        // Without this first invalidation no text would be set and no click listener attached
        // until some setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 rather than OR-ing it in, since 0x8 falls inside every mask
                // executeBindings tests. For example, 0x8 & 0x9 and 0x8 & 0xc are both nonzero, so
                // every block runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a rebind has been requested but executeBindings has not yet
            // consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and changes nothing.
        if (BR.voucher == variableId) {
            // A variable of the wrong type fails the cast with ClassCastException before anything
            // is stored.
            setVoucher((com.fentenia.passionfood.data.model.Voucher) variable);
        }
        else if (BR.itemClickListener == variableId) {
            setItemClickListener((com.fentenia.passionfood.module.voucher.menu.adapter.VoucherListAdapter.VoucherItemCallback) variable);
        }
        else if (BR.dateexpired == variableId) {
            setDateexpired((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVoucher(@Nullable com.fentenia.passionfood.data.model.Voucher Voucher) {
        // The value is stored before its bit is set, so a binding pass that sees the bit also sees
        // the new value.
        this.mVoucher = Voucher;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.voucher);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.fentenia.passionfood.module.voucher.menu.adapter.VoucherListAdapter.VoucherItemCallback ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Bit 0x2 is in none of the masks 0x9, 0xc or 0x8, so a new callback updates no view.
            // Clicks pick it up because they read mItemClickListener when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }
    @Override
    public void setDateexpired(@Nullable java.lang.String Dateexpired) {
        this.mDateexpired = Dateexpired;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dateexpired);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the voucher is observed. A change to a voucher's fields shows only after
        // setVoucher or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass uses one consistent set of
        // values.
        com.fentenia.passionfood.data.model.Voucher voucher = mVoucher;
        com.fentenia.passionfood.module.voucher.menu.adapter.VoucherListAdapter.VoucherItemCallback itemClickListener = mItemClickListener;
        java.lang.String dateexpired = mDateexpired;
        java.lang.String voucherDataVoucherName = null;
        java.lang.String voucherDataDescription = null;
        java.lang.String textExpired = null;
        java.lang.String textVoucherCode = null;
        java.lang.String voucherDataVoucherCode = null;

        // Mask 0x9 covers a new voucher (0x1) and the first pass (0x8). With a null voucher the
        // three strings stay null, and Java concatenation makes the code label read "Voucher Code:
        // null".
        if ((dirtyFlags & 0x9L) != 0) {
            if (voucher != null) {
                // read voucher.voucherCode
                voucherDataVoucherCode = voucher.getVoucherCode();
                // read voucher.description
                voucherDataDescription = voucher.getVoucherDescription();
                // read voucher.voucherName
                voucherDataVoucherName = voucher.getVoucherName();
            }

                    // read ("Voucher Code: ") + (voucher.voucherCode)
                    textVoucherCode = ("Voucher Code: ") + (voucherDataVoucherCode);
        }
        // Mask 0xc covers a new dateexpired (0x4) and the first pass (0x8). A null date likewise
        // shows as "Expire on: null".
        if ((dirtyFlags & 0xcL) != 0) {

                // read ("Expire on: ") + (dateexpired)
                textExpired = ("Expire on: ") + (dateexpired);
        }
        // Listeners are attached only on the first pass. They look up the voucher and callback
        // when clicked, so later setter calls need no rewiring.
        if ((dirtyFlags & 0x8L) != 0) {

            this.buttonApply.setOnClickListener(mCallback2);
            this.buttonRemove.setOnClickListener(mCallback3);
            this.mboundView7.setOnClickListener(mCallback4);
        }
        // This block repeats the 0x9 test so that text is applied only after all strings have been
        // computed.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelDescriptionVoucher, voucherDataDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTitleVoucher, voucherDataVoucherName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelVoucherCode, textVoucherCode);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelExpiredVoucher, textExpired);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1, 2 and 3 map to apply, remove and detail. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // voucher
                com.fentenia.passionfood.data.model.Voucher voucher = mVoucher;
                // itemClickListener
                com.fentenia.passionfood.module.voucher.menu.adapter.VoucherListAdapter.VoucherItemCallback itemClickListener = mItemClickListener;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;

                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {

                    // The voucher is passed through even when it is null. Only the callback is
                    // required here.
                    itemClickListener.onClickApply(voucher);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // itemClickListener
                com.fentenia.passionfood.module.voucher.menu.adapter.VoucherListAdapter.VoucherItemCallback itemClickListener = mItemClickListener;
                // voucher
                com.fentenia.passionfood.data.model.Voucher voucher = mVoucher;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;

                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {

                    // As with apply, a null voucher is forwarded to onClickRemove unchanged.
                    itemClickListener.onClickRemove(voucher);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // voucher
                com.fentenia.passionfood.data.model.Voucher voucher = mVoucher;
                // voucher.voucherId
                int voucherVoucherId = 0;
                // itemClickListener
                com.fentenia.passionfood.module.voucher.menu.adapter.VoucherListAdapter.VoucherItemCallback itemClickListener = mItemClickListener;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;
                // voucher != null
                boolean voucherJavaLangObjectNull = false;

                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                voucherJavaLangObjectNull = (voucher) != (null);
                // Detail needs both the callback and the voucher, because it sends the voucher's
                // int id. If either is null, the click is dropped.
                if ((itemClickListenerJavaLangObjectNull) && (voucherJavaLangObjectNull)) {

                        // read voucher.voucherId
                        voucherVoucherId = voucher.getVoucherId();

                    itemClickListener.onClickDetail(voucherVoucherId);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): voucher
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): dateexpired
        flag 3 (0x8L): null
    flag mapping end*/
}
