/*
 * Turns one PoinHistory into the texts of three labels for a point-history row. Setting the item
 * through setListpoint or setVariable marks a dirty bit and asks for a rebind. executeBindings
 * later reads those bits under the lock and clears them. If either of the two bits was set, it
 * fills in the title, the parsed date and the signed point text. When no item is set, all three
 * labels get null, but the date still goes through parseDate with a null value.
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
 * Binds one point-history row: the program name, the date it was recorded and the points,
 * signed (+ for earned, - for spent) in the Indonesian number format.
 */
public class ItemTransactionPointBindingImpl extends ItemTransactionPointBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 are the tagged labels; the icon is only looked up by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_point, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemTransactionPointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots hold the root ConstraintLayout at index 0, the labels found by tag at 1
        // to 3, and the icon found by id at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTransactionPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The tags serve only to find the views during mapBindings, so they are cleared once the
        // fields hold the views.
        this.labelDatePoint.setTag(null);
        this.labelTitlePoint.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.totalPoint.setTag(null);
        setRootTag(root);
        // Makes sure the first pass binds even if setListpoint is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 listpoint, 0x2 everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means a rebind has been asked for but executeBindings has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listpoint == variableId) {
            setListpoint((com.fentenia.passionfood.data.model.PoinHistory) variable);
        }
        else {
            // An id this layout does not declare is refused, so the caller gets false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListpoint(@Nullable com.fentenia.passionfood.data.model.PoinHistory Listpoint) {
        this.mListpoint = Listpoint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listpoint);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setListpoint that arrives
            // during binding therefore sets a fresh bit and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String listpointProgramName = null;
        java.lang.String listpointCreatedDate = null;
        java.lang.String listpointCreatedDateParseDate = null;
        java.lang.String listpointPoinText = null;
        com.fentenia.passionfood.data.model.PoinHistory listpoint = mListpoint;

        // 0x3 covers both the item bit and the full-invalidate bit; the starting all-ones value
        // also passes.
        if ((dirtyFlags & 0x3L) != 0) {
                if (listpoint != null) {
                    // read listpoint.programName
                    listpointProgramName = listpoint.getProgramName();
                    // read listpoint.createdDate
                    listpointCreatedDate = listpoint.getCreatedDate();
                    // read listpoint.poin > 0 ? "+" + toCurrency(poin) : toCurrency(poin)
                    float poin = (float) listpoint.getPoin();
                    // Only a value above zero gets the added "+"; zero and negative values get no
                    // added sign. For example, a getPoin() of 150 gives "+" followed by
                    // toCurrency(150f).
                    listpointPoinText = (poin > 0 ? "+" : "") + com.fentenia.passionfood.utils.ExtensionsKt.toCurrency(poin);
                }
                // read AppHelper.INSTANCE.parseDate(listpoint.createdDate, true, false); "-" when
                // there is no date, the raw text when it is in neither known format
                try {
                    listpointCreatedDateParseDate = com.fentenia.passionfood.utils.helper.AppHelper.INSTANCE.parseDate(listpointCreatedDate, true, false);
                } catch (Exception e) {
                    // Any exception thrown by parseDate falls back to the unformatted date, which
                    // is null when no item is set.
                    listpointCreatedDateParseDate = listpointCreatedDate;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // These writes use the same mask as the reads, so a null item writes null into all
            // three labels.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelDatePoint, listpointCreatedDateParseDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTitlePoint, listpointProgramName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalPoint, listpointPoinText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listpoint
        flag 1 (0x2L): null
    flag mapping end*/
}
