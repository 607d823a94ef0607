/*
 * Shows the menu of one brand at the stored outlet. getMenu asks MenuViewModel to load it, and the
 * observer in setMenu then calls setupListMenu. setupListMenu reads categories and items back
 * through Realm queries, fills MenuListAdapter, builds the category tabs and handles launch
 * extras. The tabs and the list follow each other through the indexOfHeader offsets, and the
 * isScrolled flag decides which side is leading. A bottom cart bar is recomputed from stored
 * OrderItem rows on resume, on adapter button taps and when the detail dialog adds an order.
 * Choosing another brand stores its id in AppHelper and starts a fresh MenuActivity.
 */
package com.fentenia.passionfood.module.menu

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.ImageView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fentenia.passionfood.R
import com.fentenia.passionfood.base.BaseActivity
import com.fentenia.passionfood.data.model.BrandList
import com.fentenia.passionfood.data.model.ListMenu
import com.fentenia.passionfood.data.model.MenuItems
import com.fentenia.passionfood.data.model.OrderItem
import com.fentenia.passionfood.data.model.OutletBrand
import com.fentenia.passionfood.module.cart.CartActivity
import com.fentenia.passionfood.module.menu.adapter.BrandAdapter
import com.fentenia.passionfood.module.menu.adapter.MenuListAdapter
import com.fentenia.passionfood.utils.load
import com.fentenia.passionfood.utils.toDp
import com.fentenia.passionfood.utils.toIDR
import com.fentenia.passionfood.utils.helper.AnimationView
import com.fentenia.passionfood.utils.helper.AppHelper
import com.fentenia.passionfood.utils.tracking.analytic.AnalyticHelper
import com.fentenia.passionfood.utils.tracking.analytic.Event
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.vicpin.krealmextensions.query
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.queryFirst

import kotlinx.android.synthetic.main.activity_menu.*

import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.startActivity

import kotlin.math.abs

class MenuActivity : BaseActivity(),
    DetailMenuFragment.MenuDetailCallback {

    /**
     * True while the list is dragged or settling. Tab taps move the list only when this is false,
     * and list scrolling moves the tab only when it is true, so neither drives the other.
     */
    private var isScrolled = false
    private var menuViewModel: MenuViewModel? = null
    /**
     * Sum of item counts from the last cart computation, sent with the cart click event.
     */
    private var itemTotal: Int = 0
    private val adapter = MenuListAdapter()

    private lateinit var recyclerViewMenu: RecyclerView
    private lateinit var manager: LinearLayoutManager

    /**
     * Categories of the current brand, with the items of all categories flattened into menuItem in
     * category order. setupListMenu clears and refills both.
     */
    private var menuList: ArrayList<ListMenu> = ArrayList()
    private var menuItem: ArrayList<MenuItems> = ArrayList()
    /**
     * List position to scroll to for each tab, indexed by tab position.
     */
    private var indexOfHeader: List<Int> = emptyList()
    private var menuItemFromBanner = 0

    var isBrandHide: Boolean = true
    /**
     * Keeps the banner item's detail from opening again when a refresh reruns setupListMenu.
     */
    private var isHasShowDetail = true
    /**
     * Read once when the activity is created; a brand change starts a new activity rather than
     * updating this field.
     */
    private var brandId = AppHelper.saveBrandSelected

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu)

        menuViewModel = ViewModelProviders.of(this).get(MenuViewModel::class.java)
        recyclerViewMenu = findViewById(R.id.recyclerViewMenu)

        // The offset is negative while collapsing, hence abs. Past 240 the brand bar becomes flat
        // with zero margin and the tabs show. Otherwise it keeps rounded top corners, overlaps the
        // header by 10 dp and hides the tabs.
        appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offSet ->
            val params: CoordinatorLayout.LayoutParams = view_menu.layoutParams as CoordinatorLayout.LayoutParams
            if (abs(offSet) > 240) {
                view_brand_menu.backgroundDrawable = getDrawable(R.drawable.bg_shape)
                params.topMargin = 0.toDp(AnimationView.context)
                tabLayout.alpha = 1F
                invalidateOptionsMenu()
            } else {
                view_brand_menu.backgroundDrawable = getDrawable(R.drawable.bg_round_only_top_r10)
                tabLayout.alpha = 0F
                params.topMargin = (-10).toDp(AnimationView.context)
                invalidateOptionsMenu()
            }
            view_menu.layoutParams = params
        })

        swipe_refresh.setOnRefreshListener {
            // The pull spinner is stopped at once; showLoading in getMenu gives the progress
            // indication instead.
            swipe_refresh.isRefreshing = false
            getMenu()
        }

        // getMenu runs before setMenu registers its observer; LiveData still hands the latest
        // value to an observer that starts later.
        getMenu()
        setMenu()
        buttonTap()
        setupBrand()
    }

    override fun onResume() {
        super.onResume()
        // Cart contents may have changed on another screen, such as CartActivity.
        setDataBottomCart()
    }

    override fun onPause() {
        super.onPause()
        AnalyticHelper.durationOnPage("menu_page_activity", duration = durationPage().toInt())
    }

    override fun onRestart() {
        super.onRestart()
        adapter.notifyDataSetChanged()
    }

    private fun sendTracking(s: String, v: String) {
        AnalyticHelper.log(Event("menu_page_activity").with(s, v))
    }

    /**
     * Runs from setupListMenu because it needs manager, which is only assigned there. The extra is
     * reduced by one and used only if still above 0. An extra of 3 gives position 2 for both list
     * and tab; an extra of 1 or a missing one leaves the list at the top.
     */
    private fun getIntentData() {
        if (intent.extras != null) {
            val menuIndex = intent.getIntExtra("ScrollMenuIndex", 0) - 1
            Log.i("dears", menuIndex.toString())
            if (menuIndex > 0) {
                tabLayout.alpha = 1F
                manager.scrollToPositionWithOffset(menuIndex, 0)
                tabLayout.setScrollPosition(menuIndex, 0F, true)
                Log.i("menuindexke", menuIndex.toString())
            }
            // A missing extra gives 0, which is looked up like any other itemMasterId.
            menuItemFromBanner = intent.getIntExtra("MENU_ITEM_BANNER", 0)
            val menuBanner = MenuItems().queryFirst { equalTo("itemMasterId", menuItemFromBanner) }
            if (menuBanner != null && isHasShowDetail) {
                showDetail(menuBanner, brandId)
                isHasShowDetail = false
            }
        }
    }

    private fun getMenu() {
        showLoading()
        // Falls back to outlet id 0 when no OutletBrand is stored.
        val idOutlet = OutletBrand().queryFirst() ?.id ?: 0
        menuViewModel?.getMenu(idOutlet, "APPS", brandId)
    }

    private fun setMenu() {
        menuViewModel?.menuFormResult?.observe(this@MenuActivity, Observer {
            // Null results are skipped and leave the loading state as it is.
            it ?: return@Observer
            hideLoading()
            if (it.isSuccess) {
                setupListMenu()
            } else {
                showError(it.error)
            }
        })
    }

    private fun buttonTap() {
        view_cart.setOnClickListener {
            AnalyticHelper.log(Event("menu_page_activity").with("cart_click", itemTotal))
            startActivity<CartActivity>()
        }
        button_back.setOnClickListener {
            super.onBackPressed()
        }

        // show brand button
        view_brand_menu.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Fades the brand picker in over 500 ms. Clearing the listener matters:
                    // otherwise the listener from an earlier fade-out would still run at the end
                    // and set the view back to GONE.
                    if (isBrandHide) {
                        isBrandHide = false
                        view_brand.visibility = View.VISIBLE
                        view_brand.alpha = 0f
                        view_brand.animate()
                            .alpha(1f)
                            .setDuration(500)
                            .setListener(null)
                    } else {
                        isBrandHide = true
                        view_brand.animate()
                            .alpha(0f)
                            .setDuration(500)
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    view_brand.visibility = View.GONE
                                }
                            })
                    }
                }
            }
        )
    }

    private fun setupBrand() {
        val brand = BrandList().queryAll()

        // Position of the saved brand in the stored list, or 0 if it is absent; with brand ids 4,
        // 7, 9 and brandId 7 this gives 1.
        val brandSelected = brand.indices.find { i -> brandId == brand[i].id } ?: 0

        val brandAdapter = BrandAdapter(this@MenuActivity, brand, object : BrandAdapter.BrandMenuCallback {
            override fun onClickBrandMenu(brandId: Int) {
                val brandName = BrandList().queryFirst { equalTo("id", brandId) } ?.brandName
                if (brandName != null) {
                    sendTracking("brand_option_click", brandName)
                }
                // The new activity reads this saved id when it is created; this instance is not
                // finished here.
                AppHelper.saveBrandSelected = brandId
                startActivity<MenuActivity>()
            }
        })

        viewpager_brand.adapter = brandAdapter
        // 20 dp converted to pixels for the current display density.
        viewpager_brand.pageMargin =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20F, resources.displayMetrics).toInt()
        viewpager_brand.currentItem = brandSelected
        dots_indicator.setViewPager(viewpager_brand)
    }

    private fun setupListMenu() {
        val header = BrandList().queryFirst { equalTo("id", brandId) }
        image_header_menu.load(header ?.brandHeader)
        icon_logo_menu.load(header ?.brandLogo, ImageView.ScaleType.CENTER_INSIDE)
        // Only categories whose brandId matches; each one's items are appended right after the
        // previous category's.
        val menuCategory = ListMenu().query { equalTo("brandId", brandId) }
        menuList.clear()
        menuItem.clear()
        for (dataMenu in menuCategory) {
            menuList.add(dataMenu)
            for (i in dataMenu.menuItem) {
                menuItem.add(i)
            }
        }

        indexOfHeader = getCategoryIndexOffsets(menuList)
        Log.i("menulist", getCategoryIndexOffsets(menuList).toString())

        recyclerViewMenu.adapter = adapter
        adapter.getMenuListAndCategory(menuItem, menuList, object : MenuListAdapter.OnClickItemMenu {
            override fun clickedItem(item: MenuItems, brand: Int) {
                // Asserts the item name is non-null before lowercasing it for tracking.
                sendTracking("menu_click", item.name!!.toLowerCase())
                showDetail(item, brand)
            }

            override fun clickedButton() {
                setDataBottomCart()
            }
        })

        // A new manager is created on every reload; the scroll and tab listeners read the field,
        // so they use the current one.
        manager = LinearLayoutManager(this)
        recyclerViewMenu.layoutManager = manager

        // Tabs must exist before getIntentData calls setScrollPosition on them.
        runAnimationMenuList()
        setupMenuScrollLing()
        setupTabCategory()
        getIntentData()
    }

    private fun showDetail(item: MenuItems, brandId: Int) {
        val dialog = DetailMenuFragment.newInstance(brandId, item)
        // Lets the dialog call onClickAddOrder after an item is added.
        dialog.callback = this
        dialog.show(supportFragmentManager, "TAG")
    }

    /**
     * One tab per category in menuList order, so a tab position equals a category index in
     * menuList and indexOfHeader.
     */
    private fun setupTabCategory() {
        tabLayout.removeAllTabs()
        for (i in menuList) {
            tabLayout.addTab(tabLayout.newTab().setText(i.groupName))
        }
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        // The listener from an earlier reload is dropped, so each tap is handled once.
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                sendTracking("menu_group_click", menuList[tab.position].groupName!!.toLowerCase())
                val choose = tab.position
                // A tap while the list is still moving is only logged and does not scroll.
                if (!isScrolled) {
                    manager.scrollToPositionWithOffset(indexOfHeader[choose], 0)
                }
            }

        })
    }

    private fun setupMenuScrollLing() {
        // The listener from an earlier reload is dropped, so each scroll is handled once.
        recyclerViewMenu.clearOnScrollListeners()
        recyclerViewMenu.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Dragging and settling both count as scrolled; only idle clears the flag.
                isScrolled = newState != RecyclerView.SCROLL_STATE_IDLE
            }

            // Picks the tab for the current scroll position. If the last row is visible, the last
            // tab is chosen; otherwise the chosen tab is the one whose range holds the first
            // visible row. With offsets [0,1,2,3,4], first row 2 and last row 3, the loop stops at
            // header 2. Scrolls made by scrollToPositionWithOffset happen while idle, so they
            // leave the tab alone.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                var indexSelected = 0

                if (isScrolled) {
                    val firstVisibleItemIndex = manager.findFirstVisibleItemPosition()
                    val lastVisibleItemIndex = manager.findLastVisibleItemPosition()
                    // Each row of the list is one category, so the last row is the last category.
                    val endofMenu = menuList.size - 1

                    if (lastVisibleItemIndex == endofMenu) {
                        indexSelected = indexOfHeader.size - 1
                    } else if (firstVisibleItemIndex == indexOfHeader[indexOfHeader.size-1]) {
                        indexSelected = indexOfHeader.size - 1
                    } else {
                        for (header in 0 until indexOfHeader.size - 1) {
                            if (firstVisibleItemIndex == indexOfHeader[header] || (firstVisibleItemIndex > indexOfHeader[header] && firstVisibleItemIndex < indexOfHeader[header + 1])) {
                                indexSelected = header
                                break
                            }
                        }
                    }

                    tabLayout.setScrollPosition(indexSelected, 0F, true)
                }
            }
        })
    }

    /**
     * Gives 0 for the first category and the index for each later one, so three categories yield
     * [0, 1, 2].
     */
    private fun getCategoryIndexOffsets(categories: List<ListMenu>): List<Int> {
        val offsets: MutableList<Int> = ArrayList()
        for ((i, category) in categories.withIndex()) {
            if (offsets.isEmpty()) {
                offsets.add(0)
            } else {
                offsets.add(i)
            }
        }
        Log.i("indexnya", offsets.toString())
        return offsets
    }

    /**
     * Sets the bottom-to-top layout animation and schedules it for the next layout pass that the
     * data change triggers.
     */
    private fun runAnimationMenuList() {
        val controller: LayoutAnimationController =
            AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_down_to_top)
        recyclerViewMenu.layoutAnimation = controller
        adapter.notifyDataSetChanged()
        recyclerViewMenu.scheduleLayoutAnimation()
    }

    /**
     * Shows the cart bar when any OrderItem is stored and hides it otherwise. The count is the sum
     * of itemCount values. The price multiplies each count by the stored item's price, so 2 ×
     * 15000 plus 1 × 8000 shows 3 items and 38000 formatted by toIDR.
     */
    private fun setDataBottomCart() {
        val data = OrderItem().queryAll()
        if (data.isNotEmpty()) {
            AnimationView.animateFloatingUp(view_cart)
            val totalCount: Int = data.sumBy { it.itemCount }
            itemTotal = totalCount
            var totalPrice = 0F
            for (i in data) {
                val menuOrder = MenuItems().queryFirst { equalTo("itemMasterId", i.itemMasterId) }
                if (menuOrder != null) {
                    totalPrice += (i.itemCount * menuOrder.price)
                } else {
                    // An ordered item missing from the stored menu adds no price; the count still
                    // holds it.
                    continue
                }

            }
            label_total_item.text =  "$totalCount ${getString(R.string.item)}"
            label_total_price.text = totalPrice.toIDR()
        } else {
            AnimationView.animateFloatingDown(view_cart)
        }
    }

    /**
     * Called by DetailMenuFragment through MenuDetailCallback after an item is added, so the rows
     * and the cart bar show the new order.
     */
    override fun onClickAddOrder() {
        adapter.notifyDataSetChanged()
        setDataBottomCart()
    }

}
