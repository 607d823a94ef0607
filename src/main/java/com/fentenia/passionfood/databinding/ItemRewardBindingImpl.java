/*
 * Implements the item_reward binding: it keeps a bit set of pending changes and, when
 * executeBindings runs, writes the reward's description to labelReward and a checked or unchecked
 * icon to imageProgress. The constructor collects the root and two child views, clears their tags
 * and calls invalidateAll, so the first pass draws everything. setReward and setVariable both
 * store the value, set a dirty bit and request a rebind. executeBindings reads and clears the bits
 * under the object's lock.
 */
package com.fentenia.passionfood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.fentenia.passionfood.BR;
import com.fentenia.passionfood.R;
import com.fentenia.passionfood.data.model.UserMissionProgress;

public class ItemRewardBindingImpl extends ItemRewardBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * The ConstraintLayout root, collected at index 0 by mapBindings.
   */
  private final ConstraintLayout mboundView0;

  /**
   * Bit 0x1 means reward changed and 0x2 means everything must refresh; starting at all bits set
   * keeps hasPendingBindings true until invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemRewardBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings gathers 3 views into an array in layout order: index 0 the root, 1 the image and
    // 2 the label.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemRewardBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    // Clears the tags used to find these views so they hold no binding data afterwards.
    this.imageProgress.setTag(null);
    this.labelReward.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first binding pass fills both views even if setReward is never
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Any other id returns false, leaving the variable unset.
    if (BR.reward == variableId) {
      setReward((UserMissionProgress) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setReward(@Nullable UserMissionProgress Reward) {
    this.mReward = Reward;
    synchronized(this) {
      // OR-ing keeps an invalidateAll (0x2) that has not run yet, so no pending refresh is lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.reward);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing under the lock means a setReward on another thread either lands in this
    // pass or sets a bit for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String rewardLabel = null;
    android.graphics.drawable.Drawable imageProgressAndroidDrawableCheckedImageProgressViewAndroidDrawableUnchecked = null;
    boolean rewardStatusIsDone = false;
    com.fentenia.passionfood.data.model.UserMissionProgress reward = mReward;
    java.lang.String rewardStatus = null;

    // Mask 0x3 covers both a reward change and a full refresh; with neither bit set the views are
    // left untouched.
    if ((dirtyFlags & 0x3L) != 0) {



        if (reward != null) {
          // read reward.description
          rewardLabel = reward.getDescription();
          // read reward.status
          rewardStatus = reward.getStatus();
        }


        // read reward.status.equals("DONE")
        rewardStatusIsDone = rewardStatus != null ?  rewardStatus.equals(("DONE"))  : false;
      if((dirtyFlags & 0x3L) != 0) {
        if(rewardStatusIsDone) {
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
      }

        // Example: status "DONE" loads icon_checked; any other status, or a null reward, loads
        // icon_unchecked and leaves rewardLabel null.
        if (rewardStatusIsDone) {
            // read AppCompatResources.getDrawable(imageProgress.getContext(), R.drawable.icon_checked)
            imageProgressAndroidDrawableCheckedImageProgressViewAndroidDrawableUnchecked = AppCompatResources.getDrawable(imageProgress.getContext(), R.drawable.icon_checked);
        }
        else {
            // read AppCompatResources.getDrawable(imageProgress.getContext(), R.drawable.icon_unchecked)
            imageProgressAndroidDrawableCheckedImageProgressViewAndroidDrawableUnchecked = AppCompatResources.getDrawable(imageProgress.getContext(), R.drawable.icon_unchecked);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        ImageViewBindingAdapter.setImageDrawable(this.imageProgress, imageProgressAndroidDrawableCheckedImageProgressViewAndroidDrawableUnchecked);
        // A null reward writes a null label, clearing any text from a previous item.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelReward, rewardLabel);
    }
  }
}
