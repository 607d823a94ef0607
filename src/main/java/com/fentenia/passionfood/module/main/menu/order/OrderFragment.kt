/*
 * Shows the order screen as tabs over a pager filled by OrderPagerAdapter, plus a draggable help
 * button that opens WhatsApp. Tab taps, help taps and time on the page all go to AnalyticHelper
 * under the same event name. The tabs are linked to the pager in a posted block, and the tab
 * listener is added only after that link.
 */
package com.fentenia.passionfood.module.main.menu.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.fentenia.passionfood.R
import com.fentenia.passionfood.base.BaseFragment
import com.fentenia.passionfood.module.main.menu.order.menu.adapter.OrderPagerAdapter
import com.fentenia.passionfood.utils.openWhatsApp
import com.fentenia.passionfood.utils.tracking.analytic.AnalyticHelper
import com.google.android.material.tabs.TabLayout
import io.github.hyuwah.draggableviewlib.Draggable
import io.github.hyuwah.draggableviewlib.DraggableImageView
import io.github.hyuwah.draggableviewlib.makeDraggable

class OrderFragment : BaseFragment() {

    companion object {
        fun newInstance(): OrderFragment {
            val fragment =
                OrderFragment()
            // No arguments are passed; the Bundle is empty.
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in onCreateView; any use before then throws.
     */
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_order, container, false)

        tabLayout = view.findViewById(R.id.tab_layout_order)
        viewPager = view.findViewById(R.id.view_pager_order)

        // Uses the child fragment manager, so the page fragments are nested under this fragment
        // and follow its lifecycle.
        viewPager.adapter = OrderPagerAdapter(childFragmentManager)

        // Posted, so the tabs are linked to the pager only after this view has been attached and
        // laid out. The listener is added after that link, so the tab that it selects is not
        // tracked as a tap.
        tabLayout.post {
            tabLayout.setupWithViewPager(viewPager)
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    val index = tab.position
                    // Position 0 logs ongoing_tab_click; any other position, such as 1, logs
                    // history_tab_click.
                    val trackingValue = if(index == 0){
                        "ongoing_tab_click"
                    } else{
                        "history_tab_click"
                    }
                    sendTrackingClick(trackingValue)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }

        val buttonHelp = view.findViewById<DraggableImageView>(R.id.floating_help_centre_order)
        // Made draggable with stickiness on the X axis, and true as the second argument.
        buttonHelp.makeDraggable(Draggable.STICKY.AXIS_X, true)

        view.findViewById<DraggableImageView>(R.id.floating_help_centre_order)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The tap is logged before WhatsApp is opened, so it is recorded even if
                    // opening fails.
                    sendTrackingClick("help_click")
                    requireContext().openWhatsApp()
                }
            })
        return view
    }

    /**
     * Every click event on this screen goes under this one event name, with the value saying which
     * control was used.
     */
    private fun sendTrackingClick(value: String) {
        AnalyticHelper.eventClicked(
            logEvent = "ongoing_tracking_and_history_page_activity",
            value = value
        )
    }

    override fun onPause() {
        super.onPause()
        // Reported on every pause, so each visit sends its own duration, converted to Int.
        AnalyticHelper.durationOnPage(logEvent = "ongoing_tracking_and_history_page_activity", duration = durationPage().toInt())
    }
}
