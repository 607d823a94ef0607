/*
 * Maps this app's data-binding layouts to their binding classes and maps BR ids back to names.
 * getDataBinder turns an R.layout id into a local number through INTERNAL_LAYOUT_ID_LOOKUP, checks
 * the root view's tag, and then builds the matching *BindingImpl. getLayoutId works the other way,
 * from a root tag string to an R.layout id, through InnerLayoutIdLookup, and convertBrIdToString
 * reads InnerBrLookup. The lookup table, the switch and InnerLayoutIdLookup each list the same
 * nineteen layouts and must stay in step. collectDependencies hands the base-adapters mapper to
 * the merging mapper that owns this one.
 */
package com.fentenia.passionfood;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentenia.passionfood.databinding.ActivityAboutUsBindingImpl;
import com.fentenia.passionfood.databinding.ActivityAddEditAddressBindingImpl;
import com.fentenia.passionfood.databinding.ActivityAddressBindingImpl;
import com.fentenia.passionfood.databinding.ActivityDetailOngoingBindingImpl;
import com.fentenia.passionfood.databinding.ActivityNotifDetailBindingImpl;
import com.fentenia.passionfood.databinding.ActivityTabulaPointsBindingImpl;
import com.fentenia.passionfood.databinding.ActivityVoucherBindingImpl;
import com.fentenia.passionfood.databinding.FragmentDescVoucherBindingImpl;
import com.fentenia.passionfood.databinding.FragmentLoyaltyBindingImpl;
import com.fentenia.passionfood.databinding.FragmentNotificationBindingImpl;
import com.fentenia.passionfood.databinding.FragmentProfileBindingImpl;
import com.fentenia.passionfood.databinding.FragmentRulesVoucherBindingImpl;
import com.fentenia.passionfood.databinding.ItemAddressBindingImpl;
import com.fentenia.passionfood.databinding.ItemNotificationBindingImpl;
import com.fentenia.passionfood.databinding.ItemOrdersBindingImpl;
import com.fentenia.passionfood.databinding.ItemRewardBindingImpl;
import com.fentenia.passionfood.databinding.ItemRulesVoucherBindingImpl;
import com.fentenia.passionfood.databinding.ItemTransactionPointBindingImpl;
import com.fentenia.passionfood.databinding.ItemVoucherBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Hand-kept replacement for the module mapper the data-binding compiler generates: maps each
 * data-binding layout (a layout whose root carries the tag "layout/<name>_0") to its *BindingImpl.
 * Layouts not listed here are plain view-binding layouts and get no ViewDataBinding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * These local numbers run from 1 to 19 and serve only as switch labels. They start at 1
     * because SparseIntArray.get returns 0 for a missing key, so 0 can only mean that a layout id
     * is not listed here.
     */
    private static final int LAYOUT_ACTIVITYABOUTUS = 1;
    private static final int LAYOUT_ACTIVITYADDEDITADDRESS = 2;
    private static final int LAYOUT_ACTIVITYADDRESS = 3;
    private static final int LAYOUT_ACTIVITYDETAILONGOING = 4;
    private static final int LAYOUT_ACTIVITYNOTIFDETAIL = 5;
    private static final int LAYOUT_ACTIVITYTABULAPOINTS = 6;
    private static final int LAYOUT_ACTIVITYVOUCHER = 7;
    private static final int LAYOUT_FRAGMENTDESCVOUCHER = 8;
    private static final int LAYOUT_FRAGMENTLOYALTY = 9;
    private static final int LAYOUT_FRAGMENTNOTIFICATION = 10;
    private static final int LAYOUT_FRAGMENTPROFILE = 11;
    private static final int LAYOUT_FRAGMENTRULESVOUCHER = 12;
    private static final int LAYOUT_ITEMADDRESS = 13;
    private static final int LAYOUT_ITEMNOTIFICATION = 14;
    private static final int LAYOUT_ITEMORDERS = 15;
    private static final int LAYOUT_ITEMREWARD = 16;
    private static final int LAYOUT_ITEMRULESVOUCHER = 17;
    private static final int LAYOUT_ITEMTRANSACTIONPOINT = 18;
    private static final int LAYOUT_ITEMVOUCHER = 19;

    /**
     * Keyed by R.layout id, whose values are resource ids and not small numbers, and valued by the
     * local number above. The capacity of 19 matches the number of entries put in the static
     * block.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

    static {
        // Adding a data-binding layout takes four edits: a LAYOUT_ constant, an entry here, a
        // switch case and an InnerLayoutIdLookup entry. A layout left out of this table makes
        // getDataBinder return null for it even if it has a case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_edit_address, LAYOUT_ACTIVITYADDEDITADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address, LAYOUT_ACTIVITYADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_ongoing, LAYOUT_ACTIVITYDETAILONGOING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notif_detail, LAYOUT_ACTIVITYNOTIFDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tabula_points, LAYOUT_ACTIVITYTABULAPOINTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voucher, LAYOUT_ACTIVITYVOUCHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_desc_voucher, LAYOUT_FRAGMENTDESCVOUCHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loyalty, LAYOUT_FRAGMENTLOYALTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rules_voucher, LAYOUT_FRAGMENTRULESVOUCHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address, LAYOUT_ITEMADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_orders, LAYOUT_ITEMORDERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reward, LAYOUT_ITEMREWARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rules_voucher, LAYOUT_ITEMRULESVOUCHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transaction_point, LAYOUT_ITEMTRANSACTIONPOINT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_voucher, LAYOUT_ITEMVOUCHER);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.activity_about_us gives 1, and an id not in the table, such as a
        // plain view-binding layout, gives 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only listed layouts reach the tag check; every other id falls through to the null at the
        // end.
        if (localizedLayoutId > 0) {
            // A listed layout must still carry its root tag when bound. A null tag throws instead
            // of returning null, so a caller gets no silent missing binding.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The root tag names the layout the view was inflated from; a mismatch means the
            // layout file and its binding class disagree.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYABOUTUS:
                    // equals is called on the literal, so a tag that is not a String, or a String
                    // from another layout, compares unequal and reaches the throw below. The
                    // binding is built only when both the layout id and the tag name
                    // activity_about_us.
                    if ("layout/activity_about_us_0".equals(tag)) {
                        return new ActivityAboutUsBindingImpl(component, view);
                    }
                    // The message carries the received tag, which shows which layout the view
                    // really came from.
                    throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYADDEDITADDRESS:
                    if ("layout/activity_add_edit_address_0".equals(tag)) {
                        return new ActivityAddEditAddressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_edit_address is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYADDRESS:
                    if ("layout/activity_address_0".equals(tag)) {
                        return new ActivityAddressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_address is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYDETAILONGOING:
                    if ("layout/activity_detail_ongoing_0".equals(tag)) {
                        return new ActivityDetailOngoingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_detail_ongoing is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYNOTIFDETAIL:
                    if ("layout/activity_notif_detail_0".equals(tag)) {
                        return new ActivityNotifDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_notif_detail is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYTABULAPOINTS:
                    if ("layout/activity_tabula_points_0".equals(tag)) {
                        return new ActivityTabulaPointsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_tabula_points is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYVOUCHER:
                    if ("layout/activity_voucher_0".equals(tag)) {
                        return new ActivityVoucherBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_voucher is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTDESCVOUCHER:
                    if ("layout/fragment_desc_voucher_0".equals(tag)) {
                        return new FragmentDescVoucherBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_desc_voucher is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTLOYALTY:
                    if ("layout/fragment_loyalty_0".equals(tag)) {
                        return new FragmentLoyaltyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_loyalty is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTNOTIFICATION:
                    if ("layout/fragment_notification_0".equals(tag)) {
                        return new FragmentNotificationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTPROFILE:
                    if ("layout/fragment_profile_0".equals(tag)) {
                        return new FragmentProfileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTRULESVOUCHER:
                    if ("layout/fragment_rules_voucher_0".equals(tag)) {
                        return new FragmentRulesVoucherBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_rules_voucher is invalid. Received: " + tag);
                case LAYOUT_ITEMADDRESS:
                    if ("layout/item_address_0".equals(tag)) {
                        return new ItemAddressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
                case LAYOUT_ITEMNOTIFICATION:
                    if ("layout/item_notification_0".equals(tag)) {
                        return new ItemNotificationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
                case LAYOUT_ITEMORDERS:
                    if ("layout/item_orders_0".equals(tag)) {
                        return new ItemOrdersBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_orders is invalid. Received: " + tag);
                case LAYOUT_ITEMREWARD:
                    if ("layout/item_reward_0".equals(tag)) {
                        return new ItemRewardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_reward is invalid. Received: " + tag);
                case LAYOUT_ITEMRULESVOUCHER:
                    if ("layout/item_rules_voucher_0".equals(tag)) {
                        return new ItemRulesVoucherBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_rules_voucher is invalid. Received: " + tag);
                case LAYOUT_ITEMTRANSACTIONPOINT:
                    if ("layout/item_transaction_point_0".equals(tag)) {
                        return new ItemTransactionPointBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_transaction_point is invalid. Received: " + tag);
                // Last of the nineteen cases; every case has the same shape, returning on a
                // matching tag and throwing otherwise, so no case falls through to the next.
                case LAYOUT_ITEMVOUCHER:
                    if ("layout/item_voucher_0".equals(tag)) {
                        return new ItemVoucherBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_voucher is invalid. Received: " + tag);
            }
        }
        // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP. A null result tells the
        // caller that this mapper has no binding for that id.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here has a <merge> root, so there is never more than one root view.
        if (views == null || views.length == 0) {
            return null;
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same value used for any tag this module does not know.
        if (tag == null) {
            return 0;
        }
        // For example, "layout/item_voucher_0" gives R.layout.item_voucher. An unknown tag gives a
        // null Integer, which the next line turns into 0 rather than unboxing null.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry, for example 22, which is one past
        // the highest BR id.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list holds exactly one mapper, the library base-adapters mapper, so its lookups are
        // merged with this module's.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Nested holder class: its table is built only when convertBrIdToString first reads sKeys, not
     * when the outer mapper loads.
     */
    private static class InnerBrLookup {
        /**
         * The capacity of 22 covers BR ids 0 through 21. Each name here must match the BR field
         * with the same id.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(22);

        static {
            // Written as the literal 0 rather than BR._all; both have the same value.
            sKeys.put(0, "_all");
            sKeys.put(BR.address, "address");
            sKeys.put(BR.addressList, "addressList");
            sKeys.put(BR.appInfo, "appInfo");
            sKeys.put(BR.currentAddress, "currentAddress");
            sKeys.put(BR.currentProgress, "currentProgress");
            sKeys.put(BR.dateexpired, "dateexpired");
            sKeys.put(BR.description, "description");
            sKeys.put(BR.isOnGoing, "isOnGoing");
            sKeys.put(BR.itemClickListener, "itemClickListener");
            sKeys.put(BR.itemClickListeners, "itemClickListeners");
            sKeys.put(BR.listpoint, "listpoint");
            sKeys.put(BR.menuItem, "menuItem");
            sKeys.put(BR.notification, "notification");
            sKeys.put(BR.orderDetail, "orderDetail");
            sKeys.put(BR.orderList, "orderList");
            sKeys.put(BR.profile, "profile");
            sKeys.put(BR.referral, "referral");
            sKeys.put(BR.reward, "reward");
            sKeys.put(BR.rules, "rules");
            sKeys.put(BR.viewModel, "viewModel");
            sKeys.put(BR.voucher, "voucher");
        }
    }

    /**
     * Also a lazy holder, first loaded by getLayoutId. Each key must be spelled exactly like the
     * tag literal in the matching switch case, including the "_0" suffix.
     */
    private static class InnerLayoutIdLookup {
        /**
         * An initial capacity of 19 rounds up to 32 buckets; with the 0.75 load factor the map
         * resizes only after 24 entries, so these 19 entries never cause a resize.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

        static {
            // The value is the R.layout id, the same key INTERNAL_LAYOUT_ID_LOOKUP uses, so a tag
            // found here leads back into the switch in getDataBinder.
            sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
            sKeys.put("layout/activity_add_edit_address_0", R.layout.activity_add_edit_address);
            sKeys.put("layout/activity_address_0", R.layout.activity_address);
            sKeys.put("layout/activity_detail_ongoing_0", R.layout.activity_detail_ongoing);
            sKeys.put("layout/activity_notif_detail_0", R.layout.activity_notif_detail);
            sKeys.put("layout/activity_tabula_points_0", R.layout.activity_tabula_points);
            sKeys.put("layout/activity_voucher_0", R.layout.activity_voucher);
            sKeys.put("layout/fragment_desc_voucher_0", R.layout.fragment_desc_voucher);
            sKeys.put("layout/fragment_loyalty_0", R.layout.fragment_loyalty);
            sKeys.put("layout/fragment_notification_0", R.layout.fragment_notification);
            sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
            sKeys.put("layout/fragment_rules_voucher_0", R.layout.fragment_rules_voucher);
            sKeys.put("layout/item_address_0", R.layout.item_address);
            sKeys.put("layout/item_notification_0", R.layout.item_notification);
            sKeys.put("layout/item_orders_0", R.layout.item_orders);
            sKeys.put("layout/item_reward_0", R.layout.item_reward);
            sKeys.put("layout/item_rules_voucher_0", R.layout.item_rules_voucher);
            sKeys.put("layout/item_transaction_point_0", R.layout.item_transaction_point);
            sKeys.put("layout/item_voucher_0", R.layout.item_voucher);
        }
    }
}
