/*
 * Binds a profile `Detail` and a `ProfileViewModel` to the profile screen's views. Each setter
 * stores its value, sets one bit in `mDirtyFlags` and requests a rebind. `executeBindings` later
 * takes and clears those bits under the lock and refreshes only the view groups whose bits are
 * set. Bit 0x2 (profile) drives the name, phone, email text, the verified label and the email
 * icon. Bits 0x1 (the app version LiveData changed) and 0x4 (appInfo replaced) drive the version
 * label. Bit 0x8 marks a full refresh and falls inside both masks. `mDirtyFlags` is the shared
 * state, and every read or write of it happens inside `synchronized(this)`.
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

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    /**
     * No included layouts, so `mapBindings` receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each plain view id to its slot in the bindings array. Slots 0 to 7 are absent here and
     * hold the views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number here must match the array index the private constructor casts. Changing one
        // without the other hands the wrong view to a field. The highest index is 34, which is why
        // 35 slots are allocated.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_logout, 32);
        sViewsWithIds.put(R.id.label_count_point, 17);
        sViewsWithIds.put(R.id.button_to_edit, 12);
        sViewsWithIds.put(R.id.view_help_centre, 26);
        sViewsWithIds.put(R.id.view_faq, 28);
        sViewsWithIds.put(R.id.view_save_address, 22);
        sViewsWithIds.put(R.id.image_left_phone, 15);
        sViewsWithIds.put(R.id.image_next_about_us, 25);
        sViewsWithIds.put(R.id.image_next_faq, 29);
        sViewsWithIds.put(R.id.image_next_help_centre, 27);
        sViewsWithIds.put(R.id.image_next_point, 18);
        sViewsWithIds.put(R.id.image_next_save_address, 23);
        sViewsWithIds.put(R.id.view_about_us, 24);
        sViewsWithIds.put(R.id.view_action_bar, 8);
        sViewsWithIds.put(R.id.label_tabula_point, 19);
        sViewsWithIds.put(R.id.view_about_app, 31);
        sViewsWithIds.put(R.id.image_app_launcher, 33);
        sViewsWithIds.put(R.id.label_app_name, 34);
        sViewsWithIds.put(R.id.swipe_refresh, 9);
        sViewsWithIds.put(R.id.view_location_profile, 21);
        sViewsWithIds.put(R.id.view_name, 13);
        sViewsWithIds.put(R.id.view_phone_number, 14);
        sViewsWithIds.put(R.id.view_point, 16);
        sViewsWithIds.put(R.id.view_stip_1, 20);
        sViewsWithIds.put(R.id.view_stip_2, 30);
        sViewsWithIds.put(R.id.view_user_profile, 11);
        sViewsWithIds.put(R.id.views, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 35 is the bindings array length, covering indices 0 to 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, index 0, used for the app version
        // LiveData.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[32]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            );
        // The views that receive bound values (indices 0 to 7) have their tags cleared once
        // mapping is done.
        this.imageLeftEmail.setTag(null);
        this.labelAppVersion.setTag(null);
        this.labelEmailProfile.setTag(null);
        this.labelIsVerified.setTag(null);
        this.labelNameProfile.setTag(null);
        this.labelPhoneProfile.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewEmail.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first binding pass fills every view group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 is inside both 0xa and 0xd, so both the profile
                // group and the version group run on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one for a group with nothing to change, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this binding does not own.
        boolean variableSet = true;
        // An argument of the wrong type throws `ClassCastException` from these casts rather than
        // returning false.
        if (BR.profile == variableId) {
            setProfile((com.fentenia.passionfood.data.model.Detail) variable);
        }
        else if (BR.appInfo == variableId) {
            setAppInfo((com.fentenia.passionfood.module.main.menu.profile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfile(@Nullable com.fentenia.passionfood.data.model.Detail Profile) {
        // The field is stored outside the lock and only the dirty bit is set inside it. The rebind
        // request then schedules `executeBindings`.
        this.mProfile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.profile);
        super.requestRebind();
    }
    @Override
    public void setAppInfo(@Nullable com.fentenia.passionfood.module.main.menu.profile.ProfileViewModel AppInfo) {
        // Same pattern as `setProfile`, but it sets bit 0x4, which triggers only the version
        // group.
        this.mAppInfo = AppInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.appInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable. Any other slot returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAppInfoAppVersion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppInfoAppVersion(androidx.lifecycle.MutableLiveData<java.lang.String> AppInfoAppVersion, int fieldId) {
        // Only `fieldId` 0 marks the version group dirty. Other ids return false and leave the
        // flags unchanged.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A setter that runs during this pass sets
        // fresh bits and gets another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String profileEmail = null;
        java.lang.String profileName = null;
        boolean profileIsEmailValid = false;
        java.lang.String profilePhoneNumber = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> appInfoAppVersion = null;
        java.lang.String appInfoAppVersionGetValue = null;
        boolean profileEmailNotBlank = false;
        boolean profileEmailIsEmpty = false;
        boolean profileEmailNotEmpty = false;
        boolean profileIsEmailValidNot = false;
        boolean viewEmailClickable = false;
        android.graphics.drawable.Drawable profileIsEmailValidIconCheckIconWarning = null;
        // Both variables are read once into locals, so the whole pass works on one pair of values
        // even if a setter runs meanwhile.
        com.fentenia.passionfood.data.model.Detail profile = mProfile;
        com.fentenia.passionfood.module.main.menu.profile.ProfileViewModel appInfo = mAppInfo;
        int profileIsEmailValidViewIsGoneViewIsVisible = 0;
        int profileEmailNotBlankViewIsVisibleViewIsInvisible = 0;
        java.lang.String profileIsEmailValidVerifiedNotVerified = null;
        java.lang.String labelEmailProfileText = null;

        // 0xa is profile (0x2) or full refresh (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

                // With a null profile, email stays null and isEmailValid false. Then
                // `!"".equals(null)` is true, so the label shows "not verified " and is visible,
                // the label text is null, and the email row is clickable.
                if (profile != null) {
                    // read profile.email
                    profileEmail = profile.getEmail();
                    // read profile.name
                    profileName = profile.getName();
                    // read profile.isEmailValid
                    profileIsEmailValid = profile.isEmailValid();
                    // read profile.phoneNumber
                    profilePhoneNumber = profile.getPhoneNumber();
                }


                if ((dirtyFlags & 0xaL) != 0) {
                    if (profileIsEmailValid) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x10000L;
                    }
                }
            // read profile.email != ""
            profileEmailNotBlank = !"".equals(profileEmail);
            // read profile.isEmailValid ? "verified " : "not verified "
            profileIsEmailValidVerifiedNotVerified = profileIsEmailValid ? "verified " : "not verified ";
            // read profile.isEmailValid ? @drawable/icon_check : @drawable/icon_warning
            profileIsEmailValidIconCheckIconWarning = androidx.appcompat.content.res.AppCompatResources.getDrawable(imageLeftEmail.getContext(), profileIsEmailValid ? R.drawable.icon_check : R.drawable.icon_warning);
            // read !profile.isEmailValid
            profileIsEmailValidNot = !profileIsEmailValid;
            // read profile.isEmailValid ? View.GONE : View.VISIBLE
            profileIsEmailValidViewIsGoneViewIsVisible = ((profileIsEmailValid) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

            if ((dirtyFlags & 0xaL) != 0) {
                if (profileEmailNotBlank) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (profileIsEmailValidNot) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // read profile.email.empty
            profileEmailIsEmpty = profileEmail != null ? profileEmail.isEmpty() : false;
            // read profile.email != "" ? View.VISIBLE : View.INVISIBLE
            profileEmailNotBlankViewIsVisibleViewIsInvisible = ((profileEmailNotBlank) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // read !profile.email.empty
            profileEmailNotEmpty = !profileEmailIsEmpty;
            if ((dirtyFlags & 0xaL) != 0) {
                if (profileEmailNotEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }

        // 0xd is version changed (0x1), appInfo set (0x4) or full refresh (0x8).
        if ((dirtyFlags & 0xdL) != 0) {


                if (appInfo != null) {
                    // read appInfo.appVersion
                    appInfoAppVersion = appInfo.getAppVersion();
                }
                // Moves observation of slot 0 to the current LiveData, or drops it when null, so
                // later value changes arrive in `onFieldChange(0, ...)`.
                updateLiveDataRegistration(0, appInfoAppVersion);


                // A null appInfo or a null LiveData leaves the version text null.
                if (appInfoAppVersion != null) {
                    // read appInfo.appVersion.getValue()
                    appInfoAppVersionGetValue = appInfoAppVersion.getValue();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // read !profile.email.empty ? profile.email : "Tambahkan emailmu"
            labelEmailProfileText = profileEmailNotEmpty ? profileEmail : "Tambahkan emailmu";
            // read !profile.isEmailValid ? !profile.email.empty : false
            viewEmailClickable = profileIsEmailValidNot ? profileEmailNotEmpty : false;

            if ((dirtyFlags & 0xaL) != 0) {
                if (viewEmailClickable) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // All profile views are written together, using values computed above in this same pass.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageLeftEmail, profileIsEmailValidIconCheckIconWarning);
            this.imageLeftEmail.setVisibility(profileIsEmailValidViewIsGoneViewIsVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelEmailProfile, labelEmailProfileText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelIsVerified, profileIsEmailValidVerifiedNotVerified);
            this.labelIsVerified.setVisibility(profileEmailNotBlankViewIsVisibleViewIsInvisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelNameProfile, profileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelPhoneProfile, profilePhoneNumber);

            this.viewEmail.setClickable(viewEmailClickable);
        }
        // Runs on the same 0xd mask as the read, so the label shows the value read in this pass.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelAppVersion, appInfoAppVersionGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
