/*
 * Concrete binding for the voucher rules layout. It maps the root and the `RecyclerView` and keeps
 * a `Voucher` set through `setRules` or `setVariable`. `executeBindings` only clears `mDirtyFlags`
 * and writes no view. `setRules` stores the value without marking anything dirty, so no view here
 * changes when it is called.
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

public class FragmentRulesVoucherBindingImpl extends FragmentRulesVoucherBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The `RecyclerView` takes slot 1 and the root slot 0, so `mapBindings` gets a two-slot
        // array.
        sViewsWithIds.put(R.id.recyclerview_rules_voucher, 1);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentRulesVoucherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentRulesVoucherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, which is why `onFieldChange` always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit ever set. It makes `hasPendingBindings` true until the next
                // pass clears it.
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
        // Only the rules id is accepted. Any other id returns false, and an object of the wrong
        // type throws on the cast.
        if (BR.rules == variableId) {
            setRules((com.fentenia.passionfood.data.model.Voucher) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRules(@Nullable com.fentenia.passionfood.data.model.Voucher Rules) {
        this.mRules = Rules;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is the whole pass, so `hasPendingBindings` turns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
