/*
 * Binds one notification row: the root ConstraintLayout, an image and three text views come from
 * the inflated view tree, and two variables, a notification and an item-click callback, decide
 * what they show. Each setter stores its value, ORs a bit into mDirtyFlags under the object lock
 * and requests a rebind. executeBindings later takes and clears those bits in one locked step and
 * updates views only when their input bit or the full-refresh bit is set. The notification's
 * readAt, message title and subtitle, and its formatted notificationAt fill the views. The
 * callback is read only when the root is clicked, through mCallback1 and _internalCallbackOnClick.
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
 * Implements the click Listener interface so the single mCallback1 object can send root clicks
 * back to _internalCallbackOnClick with source id 1.
 */
public class ItemNotificationBindingImpl extends ItemNotificationBinding implements com.fentenia.passionfood.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // line_bottom is found by id and put into slot 5 of the bindings array. Together with
        // slots 0 to 4 this gives the six slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_bottom, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns a six-slot array. The private constructor casts each
        // slot to its view type, so a view of an unexpected class throws ClassCastException here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields. None are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0,
            (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        // Each bound view's tag is reset to null. setRootTag then stores this binding on root so
        // it can be recovered from the root view.
        this.imageNotification.setTag(null);
        this.labelDateNotif.setTag(null);
        this.labelDescriptionNotification.setTag(null);
        this.labelTitleNotification.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.fentenia.passionfood.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback1 is built, because the first executeBindings it schedules
        // installs that listener on the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, which also replaces the all-ones starting value. 0x4
                // is the full-refresh bit: it satisfies both the 0x5 mask for the notification
                // views and the 0x4 mask for the click listener, so it alone refreshes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a setter or invalidateAll marked work that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing.
        if (BR.notification == variableId) {
            // An object of another class under BR.notification throws ClassCastException before
            // anything is stored.
            setNotification((com.fentenia.passionfood.data.model.NotificationResponse.Notification) variable);
        }
        else if (BR.itemClickListener == variableId) {
            setItemClickListener((com.fentenia.passionfood.module.main.menu.notification.adapter.NotificationListAdapter.NotificationItemCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotification(@Nullable com.fentenia.passionfood.data.model.NotificationResponse.Notification Notification) {
        this.mNotification = Notification;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x5 mask, so a new notification refreshes the icon, date,
            // title and subtitle. The field itself is written before the lock, which guards only
            // the flag word.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.notification);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.fentenia.passionfood.module.main.menu.notification.adapter.NotificationListAdapter.NotificationItemCallback ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Bit 0x2 matches no mask in executeBindings, so a new callback updates no view. It
            // takes effect at the next click, because _internalCallbackOnClick reads
            // mItemClickListener at that moment.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means bits set by a setter during the view
            // updates survive for the next pass instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into locals so the whole pass uses one snapshot even if a setter replaces a
        // field midway.
        com.fentenia.passionfood.data.model.NotificationResponse.Notification notification = mNotification;
        com.fentenia.passionfood.module.main.menu.notification.adapter.NotificationListAdapter.NotificationItemCallback itemClickListener = mItemClickListener;
        java.lang.String notificationNotificationAt = null;
        java.lang.String notificationMessageSubTitle = null;
        boolean notificationReadAtJavaLangObjectNull = false;
        java.lang.String notificationMessageTitle = null;
        com.fentenia.passionfood.data.model.NotificationResponse.Message notificationMessage = null;
        android.graphics.drawable.Drawable notificationReadAtJavaLangObjectNullIconInboxUnreadIconInboxRead = null;
        java.lang.String notificationReadAt = null;

        // 0x5 is the notification bit plus the full-refresh bit. Either one recomputes all four
        // display values.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null notification, message, readAt and notificationAt stay null. The
                // title and subtitle become null, the row counts as unread, and parseDate receives
                // null.
                if (notification != null) {
                    // read notification.message
                    notificationMessage = notification.getMessage();
                    // read notification.readAt
                    notificationReadAt = notification.getReadAt();
                    // read notification.notificationAt
                    notificationNotificationAt = notification.getNotificationAt();
                }


                // A notification without a message leaves title and subtitle null, and those nulls
                // go straight to setText.
                if (notificationMessage != null) {
                    // read notification.message.title
                    notificationMessageTitle = notificationMessage.getTitle();
                    // read notification.message.subTitle
                    notificationMessageSubTitle = notificationMessage.getSubTitle();
                }
            // read notification.readAt == null
            notificationReadAtJavaLangObjectNull = (notificationReadAt) == (null);
            // read AppHelper.INSTANCE.parseDate(notification.notificationAt, true, false)
            notificationNotificationAt = com.fentenia.passionfood.utils.helper.AppHelper.INSTANCE.parseDate(notificationNotificationAt, true, false);
        if((dirtyFlags & 0x5L) != 0) {
            // Example: readAt null sets local bit 0x10 and loads icon_inbox_unread. Any non-null
            // readAt sets 0x8 and loads icon_inbox_read, both through AppCompatResources with the
            // image view's context.
            if(notificationReadAtJavaLangObjectNull) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


                // read notification.readAt == null ? icon_inbox_unread : icon_inbox_read
                notificationReadAtJavaLangObjectNullIconInboxUnreadIconInboxRead = ((notificationReadAtJavaLangObjectNull) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(imageNotification.getContext(), R.drawable.icon_inbox_unread)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(imageNotification.getContext(), R.drawable.icon_inbox_read)));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // All four views are written under the same mask, so after a pass they always show
            // values from one notification.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageNotification, notificationReadAtJavaLangObjectNullIconInboxUnreadIconInboxRead);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelDateNotif, notificationNotificationAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelDescriptionNotification, notificationMessageSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTitleNotification, notificationMessageTitle);
        }
        // Only the full-refresh bit installs the root listener. The listener object never changes,
        // so it is set on the first pass and after any later invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // notification
        com.fentenia.passionfood.data.model.NotificationResponse.Notification notification = mNotification;
        // itemClickListener
        com.fentenia.passionfood.module.main.menu.notification.adapter.NotificationListAdapter.NotificationItemCallback itemClickListener = mItemClickListener;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;



        // Only the callback is checked for null.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {









            // The notification passed is the one current at click time, not necessarily the one
            // last drawn, and it is null if none was set.
            itemClickListener.onClickItemOptionAddress(notification);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notification
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): null
        flag 3 (0x8L): notification.readAt == null ? icon_inbox_unread : icon_inbox_read, false branch
        flag 4 (0x10L): notification.readAt == null ? icon_inbox_unread : icon_inbox_read, true branch
    flag mapping end*/
}
