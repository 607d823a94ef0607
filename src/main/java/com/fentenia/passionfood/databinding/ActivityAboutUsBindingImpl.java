/*
 * Keeps the about-us screen's two text labels in step with a ProfileViewModel. Setting the view
 * model, or an update from one of its two LiveData, ORs a bit into mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the object lock and rewrites
 * only the labels whose bits are set. The constructor finds the views with mapBindings and calls
 * invalidateAll, so the first pass writes both labels; if no view model is set by then, both get
 * null text. The lock guards only the flag word, while the LiveData reads and setText calls run
 * outside it.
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
 * Binds the about-us screen to a ProfileViewModel. Its two LiveData are observed as local fields
 * 0 (aboutUs) and 1 (appVersion); the values are read when the bindings run, so values set before
 * then show even without a lifecycle owner.
 */
public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding  {

    /**
     * No included layouts, so mapBindings creates no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that are found by id rather than by
     * binding tag; only the logo is looked up this way.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2 are the tagged labels; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_app_logo, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * mapBindings walks the view tree once and fills an array of 4 slots (0 root, 1 and 2 the
     * tagged labels, 3 the logo); the count must exceed the highest slot used, here 3.
     */
    public ActivityAboutUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, one per LiveData; the slot ids given to
        // updateLiveDataRegistration and seen in onFieldChange (0 and 1) must stay below it.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Drop the tags mapBindings used to locate these views, so each view's plain tag is free
        // again.
        this.labelAboutUs.setTag(null);
        this.labelAppVersion.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding, so looking up the binding from the root later finds
        // this object.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes both labels.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs the pending bits; 0x8 lies in both 0xd and 0xe, so the next
        // pass redoes both labels whatever was pending.
        synchronized(this) {
                // 0x1 aboutUs value, 0x2 appVersion value, 0x4 viewModel, 0x8 everything.
                mDirtyFlags = 0x8L;
        }
        // Schedules a later executeBindings instead of binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any change until the pass that clears the flags; this binding has no child
        // bindings to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Lets callers set a variable by its BR id. Only viewModel is known here; any other id
        // returns false and changes nothing, and a value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.fentenia.passionfood.module.main.menu.profile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fentenia.passionfood.module.main.menu.profile.ProfileViewModel ViewModel) {
        // Bit 0x4 is in both masks 0xd and 0xe, so a new view model, including null, rereads both
        // LiveData and re-registers both observers.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports; any other fieldId, or a slot
        // other than 0 or 1, returns false, so no rebind is requested.
        if (fieldId != 0) {
            return false;
        }
        switch (localFieldId) {
            // Example: an aboutUs update sets 0x1; 0x1 & 0xd is 1, so the about-us label is
            // rewritten, while 0x1 & 0xe is 0, so the version label is left alone.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear the flags in one locked step; a change that arrives while the labels are
        // being set raises new bits and another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAboutUs = null;
        java.lang.String viewModelAboutUsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAppVersion = null;
        java.lang.String viewModelAppVersionGetValue = null;
        // Read the field once, so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        com.fentenia.passionfood.module.main.menu.profile.ProfileViewModel viewModel = mViewModel;

        // aboutUs value, viewModel or all
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.aboutUs
                    viewModelAboutUs = viewModel.getAboutUs();
                }
                // Runs even when the LiveData is null, so an observer left on the previous view
                // model's aboutUs is removed and only the current one can raise bit 0x1.
                updateLiveDataRegistration(0, viewModelAboutUs);
                if (viewModelAboutUs != null) {
                    // read viewModel.aboutUs.getValue()
                    viewModelAboutUsGetValue = viewModelAboutUs.getValue();
                }
        }
        // appVersion value, viewModel or all
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.appVersion
                    viewModelAppVersion = viewModel.getAppVersion();
                }
                // Same for slot 1: the observer on the old appVersion is replaced or removed.
                updateLiveDataRegistration(1, viewModelAppVersion);
                if (viewModelAppVersion != null) {
                    // read viewModel.appVersion.getValue()
                    viewModelAppVersionGetValue = viewModelAppVersion.getValue();
                }
        }
        // Uses the same mask as the read block, so a label is set only when its value was just
        // read; otherwise the local would still be null and would blank the label.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelAboutUs, viewModelAboutUsGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelAppVersion, viewModelAppVersionGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.aboutUs
        flag 1 (0x2L): viewModel.appVersion
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
