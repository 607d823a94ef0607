/*
 * Shows one menu item in a bottom sheet and lets the user pick a quantity that is then written to
 * the local Realm order store. onCreateDialog reads the brand id and item from the arguments,
 * fills the sheet, and loads any existing order lines for the item. When the sheet is shown it
 * adds a pinned button bar, wires the buttons and calls setData. The quantity lives only in
 * labelCountItem's text: buttonMinTap, buttonPlusTap and checkStockLimit rewrite it, and
 * addOrderToRealm parses it to create, update or delete order rows. The button fields are lateinit
 * and set only in the show listener, so the tap handlers and setData throw if called before the
 * dialog is shown.
 */
package com.fentenia.passionfood.module.menu

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.fentenia.passionfood.R
import com.fentenia.passionfood.data.local.RealmManager
import com.fentenia.passionfood.data.model.MenuItems
import com.fentenia.passionfood.data.model.OrderBrandItem
import com.fentenia.passionfood.data.model.OrderItem
import com.fentenia.passionfood.utils.capitalizeWords
import com.fentenia.passionfood.utils.load
import com.fentenia.passionfood.utils.toIDR
import com.fentenia.passionfood.utils.toRounded
import com.fentenia.passionfood.utils.toSuperscript
import com.fentenia.passionfood.utils.helper.AppHelper
import com.fentenia.passionfood.utils.helper.FullScreenImage
import com.fentenia.passionfood.utils.tracking.analytic.AnalyticHelper
import com.fentenia.passionfood.utils.tracking.analytic.Event
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vicpin.krealmextensions.delete
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.queryFirst
import com.vicpin.krealmextensions.save
import kotlinx.android.synthetic.main.bottom_sheet_detail_menu.view.*

class DetailMenuFragment : BottomSheetDialogFragment() {
    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    var menuItem = MenuItems()
    // Order lines whose itemMasterId matches this item, loaded in onCreateDialog. setData seeds
    // the count and the update wording from the first one.
    private lateinit var alreadyItem : List<OrderItem>
    var brandID = 0
    lateinit var bottomSheetDialog : BottomSheetDialog
    // Prefix for the add button's text. It starts as the add_item string and setData switches it
    // to update_item when an order line exists.
    private var descButton : String=""
    // True when an order line already exists. This lets the minus button go down to 0, which means
    // remove, instead of stopping at 1.
    private var isAlreadyItem = false

    // These views come from view_button_order, which is inflated in the show listener.
    lateinit var labelCountItem : TextView
    lateinit var labelMaxItem : TextView
    lateinit var buttonAddOrder : Button
    lateinit var buttonMin : Button
    lateinit var buttonPlus : Button

    private var mBehavior: BottomSheetBehavior<*>? = null

    var callback: MenuDetailCallback? = null

    companion object {
        /**
         * Packs the brand id and item under the keys that onCreateDialog reads back. MenuItems has
         * to be Serializable for putSerializable.
         */
        fun newInstance(brandId: Int , menuItem : MenuItems) : DetailMenuFragment {
            val args = Bundle()
            args.putInt("brandId", brandId)
            args.putSerializable("menuItem", menuItem)
            val fragment =
                DetailMenuFragment()
            fragment.arguments = args
            return fragment
        }
        /**
         * Full display height in pixels from the system resources. It is used for the content
         * height and as the basis for the peek height.
         */
        val screenHeight: Int
            get() {
                return Resources.getSystem().displayMetrics.heightPixels
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        descButton = getString(R.string.add_item)
        brandID = arguments?.getInt("brandId", 0) ?: 0
        // This is a non-null cast, so it throws if the menuItem argument is absent.
        menuItem = arguments?.getSerializable("menuItem") as MenuItems
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // inflate view
        val contentView = View.inflate(context, R.layout.bottom_sheet_detail_menu, null)
        // The content root is forced to the full screen height so the sheet can expand that far.
        // The peek height is 350 px less, so the sheet first opens just short of full height.
        val layoutParams = contentView.root.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = screenHeight
        contentView.root.layoutParams = layoutParams
        bottomSheetDialog.setContentView(contentView)
        mBehavior = BottomSheetBehavior.from(contentView.parent as View)
        mBehavior!!.peekHeight = screenHeight-350

        // This searches every OrderItem row, not only this brand's, so a line for the same
        // itemMasterId under any brand counts as already ordered.
        alreadyItem = OrderItem().queryAll().filter { it.itemMasterId == menuItem.itemMasterId}

        // weight
        contentView.label_weight_dimension.text = SpannableStringBuilder("Berat ${menuItem.weight.toRounded()}gr | Dimensi: ${menuItem.dimension.toRounded()}cm")
            .append("3".toSuperscript())

        // menu
        contentView.label_item_name.text = menuItem.name.capitalizeWords()

        // desc
        contentView.label_item_description.text = menuItem.description

        // image
        contentView.image_detail_menu.load(menuItem.image)
        // The sheet is dismissed before the full-screen viewer opens, so the two are never shown
        // together.
        contentView.image_detail_menu.setOnClickListener {
            bottomSheetDialog.dismiss()
            val dataFullScreen = FullScreenImage.ImageDataTemp()
            dataFullScreen.strImage = menuItem.image
            val fullScreen = FullScreenImage.newInstance(dataFullScreen)
            fullScreen.show(requireFragmentManager(), "fullimage")
        }
        

        // price
        AppHelper.priceStrikeOut(requireActivity(),menuItem.defaultPrice,menuItem.price,contentView.label_price_strike,contentView.label_item_price)

        // percentage
        AppHelper.discountPercentage(menuItem.discountPercentage,contentView.label_percentage)


        // pin the order buttons to the bottom of the sheet
        bottomSheetDialog.setOnShowListener { dialogInterface ->
            val layoutId = R.layout.view_button_order
            // The coordinator and container ids belong to the Material bottom sheet dialog's own
            // layout. The button bar goes into the container rather than the scrolling content.
            val bottomSheet = dialogInterface as BottomSheetDialog
            val containerLayout = bottomSheet.findViewById<CoordinatorLayout>(R.id.coordinator)
            val bottomLayout = bottomSheet.findViewById<FrameLayout>(R.id.container)
            val buttonView = bottomSheetDialog.layoutInflater.inflate(layoutId, null)
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.BOTTOM
            buttonView.layoutParams = params
            // Bottom gravity keeps the bar fixed at the foot of the sheet while the content
            // scrolls above it.
            bottomLayout!!.addView(buttonView)
            // This runs after the bar is attached. Measuring with UNSPECIFIED specs gives the
            // bar's natural height, and using it as the coordinator's bottom margin stops the
            // sheet content from sitting under the bar.
            buttonView.post {
                val containerParams = containerLayout!!.layoutParams as ViewGroup.MarginLayoutParams
                buttonView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                containerParams.bottomMargin = buttonView.measuredHeight
                bottomLayout.requestLayout()
            }

            // The fields are assigned here, and setData runs last because it writes to all of
            // these views.
            labelCountItem = buttonView.findViewById(R.id.label_item_count)
            labelMaxItem = buttonView.findViewById(R.id.label_max_item)
            buttonAddOrder = buttonView.findViewById(R.id.button_add_item)
            buttonMin = buttonView.findViewById(R.id.button_min_item)
            buttonMin.setOnClickListener { buttonMinTap() }
            buttonPlus = buttonView.findViewById(R.id.button_plus_item)
            buttonPlus.setOnClickListener { buttonPlusTap() }

            buttonAddOrder.setOnClickListener { addOrderToRealm() }
            setData()
        }

        return bottomSheetDialog
    }

    // A stockLimit of 0 or less means no limit, and nothing changes. With stockLimit 5, a count of
    // 5 disables plus and shows "Max 5", while a count of 4 re-enables plus and clears the label.
    private fun checkStockLimit(){
        if (menuItem.stockLimit > 0){
            if (labelCountItem.text.toString().toInt() >= menuItem.stockLimit){
                buttonPlus.isEnabled = false
                buttonPlus.alpha = 0.3f
                labelMaxItem.text = "Max ${menuItem.stockLimit}"
            }else {
                buttonPlus.isEnabled = true
                buttonPlus.alpha = 1f
                labelMaxItem.text = ""
            }
        }
    }

    // Parses the displayed count and builds a new OrderItem. With brandID 0 it only logs and sends
    // an analytics event. In every branch except the early return below, it then calls the
    // callback and dismisses the sheet.
    internal fun addOrderToRealm(){
        val countLabelLast =  labelCountItem.text.toString().toInt()
        val realm = OrderItem()
        realm.itemCount = countLabelLast
        realm.itemId = menuItem.itemId
        realm.itemMasterId = menuItem.itemMasterId
        if (brandID > 0){
            // If no brand row exists yet, a new OrderBrandItem is saved with this line as its only
            // item.
            val currentBrandItem = OrderBrandItem().queryAll().filter { it.brandId == brandID }
            if (currentBrandItem.isEmpty()){
                val orderBrand = OrderBrandItem()
                orderBrand.brandId = brandID
                orderBrand.orderItem.add(realm)
                orderBrand.save()
            } else {
                // A count of 0 deletes every OrderItem with this itemMasterId. The brand row is
                // then deleted as well if its item list is now empty.
                val alreadyItem = OrderItem().queryAll().filter { it.itemMasterId == menuItem.itemMasterId }
                if (alreadyItem.isNotEmpty()) {
                    if (countLabelLast == 0){
                        OrderItem().delete {
                            equalTo("itemMasterId", alreadyItem.first().itemMasterId)
                        }
                        val checkItem = OrderBrandItem().queryFirst {
                            equalTo("brandId", currentBrandItem.first().brandId)
                        }
                        if (checkItem != null) {
                            if (checkItem.orderItem.isEmpty()) {
                                OrderBrandItem().delete {
                                    equalTo("brandId", currentBrandItem.first().brandId)
                                }
                            }
                        }else {
                            // If the brand row can't be found after the delete, this returns
                            // before the callback and dismiss, so the sheet stays open.
                            return
                        }

                    } else {
                        // An existing line with a non-zero count gets the new count through
                        // updateOrdering, keyed by itemMasterId.
                        RealmManager.instance.updateOrdering(countLabelLast, menuItem.itemMasterId)
                        Log.i("alreadyItem", alreadyItem.first().toString())
                    }
                } else {
                    // The brand exists but this item doesn't, so the new unsaved OrderItem is
                    // handed to updateBrandOrder for that brand.
                    RealmManager.instance.updateBrandOrder(currentBrandItem.first().brandId, realm)
                    Log.i("currentBrandItem", currentBrandItem.first().toString())
                }
            }
        }else {
            Log.i("OrderItem", "brand id is 0")
            AnalyticHelper.log(Event("menu_page_activity")
                .with("brand_id_is_null", brandID))
        }
        callback?.onClickAddOrder()
        bottomSheetDialog.dismiss()
    }

    // For an existing line it shows its count and the total. For example, itemCount 3 at price
    // 15000 gives 45000, formatted by toIDR. Otherwise the count starts at 1 with minus disabled.
    internal fun setData(){
        if (alreadyItem.isNotEmpty()){
            labelCountItem.text = alreadyItem.first().itemCount.toString()
            val calcPrice = alreadyItem.first().itemCount * menuItem.price
            descButton = getString(R.string.update_item)
            buttonAddOrder.text = "$descButton ${calcPrice.toIDR()}"
            isAlreadyItem = true
        }else {
            buttonMin.isEnabled = false
            buttonMin.alpha = 0.5f
            labelCountItem.text = "1"
            isAlreadyItem = false
            buttonAddOrder.text = "$descButton ${menuItem.price.toIDR()}"
        }
        checkStockLimit()
    }

    // A new item can't go below 1: going from 2 to 1 disables minus. An existing item can reach 0,
    // which shows the remove wording and makes addOrderToRealm delete the line. Minus is disabled
    // at 0, so a negative count matches neither branch.
    internal fun buttonMinTap(){
        val count = labelCountItem.text.toString().toInt() -1
        if (!isAlreadyItem && count == 1){
            labelCountItem.text = count.toString()
            buttonMin.isEnabled = false
            buttonMin.alpha = 0.5f
            buttonAddOrder.text = "$descButton ${(count * menuItem.price).toIDR()}"
            checkStockLimit()
            return
        }
        if (count > 0){
            labelCountItem.text = (count).toString()
            val calcPrice = count * menuItem.price
            buttonAddOrder.text = "$descButton ${calcPrice.toIDR()}"
        }else if (count == 0){
            buttonMin.isEnabled = false
            buttonMin.alpha = 0.5f
            labelCountItem.text = "0"
            buttonAddOrder.text = getString(R.string.remove_item)
        }
        checkStockLimit()
    }

    // Any increase re-enables minus. The total is recomputed as count times price; for example,
    // going from 2 to 3 at 12000 shows 36000.
    internal fun buttonPlusTap(){
        buttonMin.isEnabled = true
        buttonMin.alpha = 1f
        val count = labelCountItem.text.toString().toInt() + 1
        labelCountItem.text = count.toString()
        val calcPrice = count *   menuItem.price
        buttonAddOrder.text = "$descButton ${calcPrice.toIDR()}"
        checkStockLimit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A sheet destroyed for a configuration change is recreated from these arguments.
        if (activity?.isChangingConfigurations == true) return
        // Outside a configuration change, both arguments are dropped once the fragment is
        // destroyed.
        arguments?.remove("brandId")
        arguments?.remove("menuItem")
    }
    // onClickAddOrder is fired by addOrderToRealm just before the sheet is dismissed.
    interface MenuDetailCallback {
        fun onClickAddOrder()
    }
}
