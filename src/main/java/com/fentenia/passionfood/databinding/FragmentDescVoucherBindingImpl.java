/*
 * Concrete binding for fragment_desc_voucher that copies the voucher's description text into the
 * label. The constructor maps the root hierarchy into a two-slot array, with slot 0 for the root
 * layout and slot 1 for the label found by its ID. It then marks the binding dirty and schedules a
 * rebind. executeBindings later reads the stored variable, clearing the dirty bits under the
 * instance lock before it touches the view.
 */
package com.fentenia.passionfood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentenia.passionfood.BR;
import com.fentenia.passionfood.R;
import com.fentenia.passionfood.data.model.Voucher;

public class FragmentDescVoucherBindingImpl extends FragmentDescVoucherBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The label takes slot 1 and the root takes slot 0, which matches the count of 2 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label_description, 1);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentDescVoucherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentDescVoucherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag value this class writes, and while it is set
                // hasPendingBindings reports true.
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
        boolean variableSet = true;
        // Only the description id is accepted; any other id leaves state untouched and returns
        // false.
        if (BR.description == variableId) {
            setDescription((Voucher) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDescription(@Nullable Voucher Description) {
        // This only stores the field; the label shows it at the next binding pass.
        this.mDescription = Description;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared whatever was set. When the description is null the setText
            // call is skipped, so the label keeps its existing text.
            mDirtyFlags = 0;
        }
        // label_description shows description.voucherDescription
        if (mDescription != null) androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelDescription, mDescription.getVoucherDescription());
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
