/*
 * Concrete binding for fragment_loyalty that shows the referral code and the referral message
 * description. It also shows or hides an image view, which has no ID entry, depending on whether
 * the code is empty. The constructor maps the hierarchy into a 23-slot array, hands the views to
 * the base class and schedules a full rebind. Slots 1 to 3 hold the views written by
 * executeBindings. setReferral sets bit 0x2 and requests a rebind, invalidateAll uses bit 0x4, and
 * executeBindings updates the three views when either bit is present. setCurrentProgress only
 * stores its value.
 */
package com.fentenia.passionfood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenia.passionfood.BR;
import com.fentenia.passionfood.R;
import com.fentenia.passionfood.data.model.Referral;
import com.fentenia.passionfood.data.model.ReferralMessage;
import com.fentenia.passionfood.utils.widget.ProgressBar;

public class FragmentLoyaltyBindingImpl extends FragmentLoyaltyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These entries fill slots 4 to 22. Slot 0 is the root, and slots 1 to 3 are not listed in
        // this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_action_bar, 4);
        sViewsWithIds.put(R.id.view_referral, 5);
        sViewsWithIds.put(R.id.label_title_referral, 6);
        sViewsWithIds.put(R.id.label_title_ref, 7);
        sViewsWithIds.put(R.id.view_referral_code, 8);
        sViewsWithIds.put(R.id.button_referral_code, 9);
        sViewsWithIds.put(R.id.view_progress_reward, 10);
        sViewsWithIds.put(R.id.label_title_progress_reward, 11);
        sViewsWithIds.put(R.id.label_subtitle_progress_reward, 12);
        sViewsWithIds.put(R.id.bg_progress_reward, 13);
        sViewsWithIds.put(R.id.seekbar_loyalty, 14);
        sViewsWithIds.put(R.id.view_reward, 15);
        sViewsWithIds.put(R.id.label_title_reward, 16);
        sViewsWithIds.put(R.id.label_subtitle_reward, 17);
        sViewsWithIds.put(R.id.view_list_reward, 18);
        sViewsWithIds.put(R.id.recyclerview_reward, 19);
        sViewsWithIds.put(R.id.view_rules_reward, 20);
        sViewsWithIds.put(R.id.label_title_rules_reward, 21);
        sViewsWithIds.put(R.id.label_rules_reward, 22);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView3;

    public FragmentLoyaltyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentLoyaltyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[13]
            , (ImageButton) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[22]
            , (TextView) bindings[12]
            , (TextView) bindings[17]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[16]
            , (TextView) bindings[21]
            , (RecyclerView) bindings[19]
            , (ProgressBar) bindings[14]
            , (ConstraintLayout) bindings[4]
            , (CardView) bindings[18]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[15]
            , (CardView) bindings[20]
            );
        // After their slots are captured, the tags on the three expression-bound views and on the
        // root are cleared.
        this.labelMessageShareRef.setTag(null);
        this.labelReferralCode.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone satisfies the 0x6 mask in executeBindings, so a full invalidate
                // refreshes every bound view.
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
        boolean variableSet = true;
        if (BR.currentProgress == variableId) {
            // The Integer cast unboxes into setCurrentProgress, so a null value for
            // currentProgress throws NullPointerException.
            setCurrentProgress((Integer) variable);
        }
        else if (BR.referral == variableId) {
            setReferral((Referral) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrentProgress(int CurrentProgress) {
        // Sets no dirty bit and requests no rebind, unlike setReferral.
        this.mCurrentProgress = CurrentProgress;
    }

    @Override
    public void setReferral(@Nullable Referral Referral) {
        // Assigns the field first, then sets bit 0x2 under the lock, notifies observers of the
        // referral property and schedules a rebind, so the next pass reads the new value.
        this.mReferral = Referral;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.referral);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // then sets fresh bits and triggers another rebind, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReferralMessage referralMessage = null;
        boolean referralReferralCodeIsEmpty = false;
        String referralReferralCode = null;
        int referralReferralCodeIsEmptyViewGONEViewVISIBLE = 0;
        String referralMessageDescription = null;
        Referral referral = mReferral;

        // 0x6 combines the referral bit 0x2 and the invalidate bit 0x4; when neither is set, no
        // view is touched.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null referral leaves both the code and the message null, so both labels
                // receive null and the image is set VISIBLE.
                if (referral != null) {
                    // read referral.referralCode
                    referralReferralCode = referral.getReferralCode();
                    // read referral.message
                    referralMessage = referral.getMessage();
                }

                // read referral.referralCode.isEmpty()
                if (referralReferralCode != null) {
                    // Only an empty string counts as empty, and a null code leaves the flag false.
                    // Example: a code of "" gives GONE for the image, while a null code or "AB12"
                    // gives VISIBLE.
                    referralReferralCodeIsEmpty = referralReferralCode.isEmpty();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(referralReferralCodeIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // hide the referral icon when there is no referral code
                referralReferralCodeIsEmptyViewGONEViewVISIBLE = ((referralReferralCodeIsEmpty) ? (View.GONE) : (View.VISIBLE));

                // The description stays null when the message is missing, and that null is what
                // labelMessageShareRef receives below.
                if (referralMessage != null) {
                    // read referral.message.description
                    referralMessageDescription = referralMessage.getDescription();
                }
        }

        // All three views are written together from the single mReferral value read above.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.labelMessageShareRef, referralMessageDescription);
            TextViewBindingAdapter.setText(this.labelReferralCode, referralReferralCode);
            this.mboundView3.setVisibility(referralReferralCodeIsEmptyViewGONEViewVISIBLE);
        }
    }
    /**
     * Every bit is set at first, so the binding is pending until the constructor's invalidateAll
     * replaces the flags with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
