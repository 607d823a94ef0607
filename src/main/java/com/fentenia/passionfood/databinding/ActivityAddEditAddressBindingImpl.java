/*
 * Keeps the two text fields of the add/edit address form in step with one Addresses object.
 * setAddress stores the object and sets bit 0x1, and invalidateAll sets 0x2. executeBindings takes
 * and clears the flags under the lock and, if either bit is set, reads both strings and writes
 * both fields. There are no observable slots, so nothing inside the address is watched: a change
 * to the object's fields after binding shows only once setAddress or invalidateAll is called
 * again.
 */
package com.fentenia.passionfood.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fentenia.passionfood.BR;
import com.fentenia.passionfood.R;

/**
 * Binds the add/edit address form: editextNameAddress shows address.addressName and
 * editextAddressDetail shows address.addressDetail. Setting the same text again leaves the
 * field (and its cursor) untouched.
 */
public class ActivityAddEditAddressBindingImpl extends ActivityAddEditAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only views without a binding tag are listed here; the six ids fill slots 3 to 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2 are the tagged fields; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_to_maps, 3);
        sViewsWithIds.put(R.id.editext_name_kind, 4);
        sViewsWithIds.put(R.id.button_address_detail_clear, 5);
        sViewsWithIds.put(R.id.editext_note_address, 6);
        sViewsWithIds.put(R.id.button_note_address_clear, 7);
        sViewsWithIds.put(R.id.button_save_address, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityAddEditAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 the root, 1 and 2 the tagged text fields, 3 to 8 the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAddEditAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: nothing is registered, so no field change can ever request a
        // rebind.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            );
        // Drop the lookup tags so the fields' plain tags are free for other use.
        this.editextAddressDetail.setTag(null);
        this.editextNameAddress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the everything bit, so the first pass writes both fields, with null text if no
        // address has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites pending bits; 0x2 lies inside the 0x3 mask, so both fields are rewritten.
        synchronized(this) {
                // 0x1 address, 0x2 everything.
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
        // Only BR.address is handled; any other id returns false with nothing changed.
        boolean variableSet = true;
        if (BR.address == variableId) {
            setAddress((com.fentenia.passionfood.data.model.Addresses) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddress(@Nullable com.fentenia.passionfood.data.model.Addresses Address) {
        // Example: setAddress(a) sets 0x1, and 0x1 & 0x3 is 1, so the next pass reads a's name and
        // detail. Passing null also triggers a rebind, and both fields then get null text.
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.address);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change ever needs a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the flags atomically, so a setAddress during the pass raises fresh bits
        // and a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addressAddressName = null;
        java.lang.String addressAddressDetail = null;
        // Read the field once, so both strings come from the same object.
        com.fentenia.passionfood.data.model.Addresses address = mAddress;

        // Both strings share one mask, so any pending bit reads both together; a null address
        // leaves both null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (address != null) {
                    // read address.addressName
                    addressAddressName = address.getAddressName();
                    // read address.addressDetail
                    addressAddressDetail = address.getAddressDetail();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The name goes first: the detail field's text watcher re-checks the form, which
            // reads the name field too.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editextNameAddress, addressAddressName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editextAddressDetail, addressAddressDetail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): address
        flag 1 (0x2L): null
    flag mapping end*/
}
