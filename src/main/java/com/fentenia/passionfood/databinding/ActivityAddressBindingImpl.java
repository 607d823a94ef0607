/*
 * Writes the name and detail of one Addresses object into the address screen's two
 * current-location labels. setCurrentAddress sets bit 0x1 and invalidateAll sets 0x2; either bit
 * passes the 0x3 mask in executeBindings, which clears the flags under the lock and rewrites both
 * labels. With no observable slots, the address's own fields are not watched, so a changed object
 * shows only after it is set again or the binding is invalidated. The other views are only looked
 * up by id and handed to the base class.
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
 * Binds the address screen's current-location row: its two labels show the name and detail of
 * currentAddress. The root (viewAddress) is slot 0.
 */
public class ActivityAddressBindingImpl extends ActivityAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Five views are found by id, filling slots 3 to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2 are the tagged labels.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_search, 3);
        sViewsWithIds.put(R.id.view_current_location, 4);
        sViewsWithIds.put(R.id.view_header_list_location, 5);
        sViewsWithIds.put(R.id.swipe_refresh, 6);
        sViewsWithIds.put(R.id.recyclerview_address, 7);
    }

    public ActivityAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, the tagged labels at 1 and 2, and the id-found views at 3 to
        // 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the layout; a view with one of these ids but of another class fails
        // here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[3]
            );
        this.labelCurrentAddressDetail.setTag(null);
        this.labelCurrentAddressName.setTag(null);
        this.viewAddress.setTag(null);
        setRootTag(root);
        // Sets the everything bit, so the first pass writes both labels.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 currentAddress, 0x2 everything.
                mDirtyFlags = 0x2L;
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
        // Only BR.currentAddress is handled; any other id returns false with nothing changed.
        boolean variableSet = true;
        if (BR.currentAddress == variableId) {
            setCurrentAddress((com.fentenia.passionfood.data.model.Addresses) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrentAddress(@Nullable com.fentenia.passionfood.data.model.Addresses CurrentAddress) {
        // Every call, even with the same object, sets 0x1 and requests a rebind, so calling it
        // again refreshes the labels after the object's fields have changed.
        this.mCurrentAddress = CurrentAddress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.currentAddress);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear the flags in one locked step, so a setCurrentAddress during the pass
        // leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String currentAddressAddressName = null;
        java.lang.String currentAddressAddressDetail = null;
        com.fentenia.passionfood.data.model.Addresses currentAddress = mCurrentAddress;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null address leaves both labels empty.
                if (currentAddress != null) {
                    // read currentAddress.addressName
                    currentAddressAddressName = currentAddress.getAddressName();
                    // read currentAddress.addressDetail
                    currentAddressAddressDetail = currentAddress.getAddressDetail();
                }
        }
        // Same mask as the read block, so the labels are set only after fresh values have been
        // read.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelCurrentAddressDetail, currentAddressAddressDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelCurrentAddressName, currentAddressAddressName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currentAddress
        flag 1 (0x2L): null
    flag mapping end*/
}
