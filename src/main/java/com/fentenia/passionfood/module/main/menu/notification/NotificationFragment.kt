/*
 * Shows the user's notifications as a paged list with pull-to-refresh and endless scrolling.
 * Tapping an item fetches that notification's detail before navigating. Requests go through
 * NotificationViewModel, and every result, whether a list page or a detail, reaches the single
 * formResult observer in setNotification, which tells them apart by kind. Paging state lives in
 * page, totalPage and isLoadMore: the scroll listener advances page, the observer overwrites it
 * with the page number the server returns, and setListNotification builds a new adapter for page 1
 * or appends later pages to the existing one.
 */
package com.fentenia.passionfood.module.main.menu.notification

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fentenia.passionfood.R
import com.fentenia.passionfood.base.BaseFormViewModel
import com.fentenia.passionfood.base.BaseFragment
import com.fentenia.passionfood.base.Meta
import com.fentenia.passionfood.data.model.NotificationResponse
import com.fentenia.passionfood.databinding.FragmentNotificationBinding
import com.fentenia.passionfood.module.main.menu.notification.adapter.NotificationListAdapter
import com.fentenia.passionfood.module.main.menu.order.menu.DetailOnGoingActivity
import com.fentenia.passionfood.utils.helper.BroadcastReceivers
import com.fentenia.passionfood.utils.helper.NotificationManager
import com.fentenia.passionfood.utils.tracking.analytic.AnalyticHelper
import org.jetbrains.anko.startActivity

class NotificationFragment : BaseFragment(){

    private var viewModel : NotificationViewModel? = null
    private var viewBinding : FragmentNotificationBinding? = null
    /**
     * Set on an item tap and read when the DETAIL result arrives. Because it is lateinit,
     * navigateNotificationClicked must only run after a tap has stored it.
     */
    private lateinit var notification : NotificationResponse.Notification
    private var adapter : NotificationListAdapter? = null
    /**
     * True while a next page is being fetched. It blocks further scroll triggers and makes
     * getNotification skip the full-screen loading.
     */
    private var isLoadMore : Boolean = false
    /**
     * Starts at 0 and is then read from the response meta, so no next page is requested before the
     * first result has arrived.
     */
    private var totalPage : Int = 0
    private var page : Int = 1
    private var limit : Int = 10

    companion object {

        fun newInstance(): NotificationFragment{
            val fragment        = NotificationFragment()
            fragment.arguments  = Bundle()
            return fragment
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = DataBindingUtil.inflate<FragmentNotificationBinding>(inflater, R.layout.fragment_notification, container, false)
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here, before onResume makes the first getNotification call, so the null-safe
        // calls below reach a live instance.
        viewModel = ViewModelProviders.of(this).get(NotificationViewModel::class.java)

        view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    // A refresh starts again from the first page.
                    page = 1
                    getNotification()
                    // The swipe spinner is cleared right away; showLoading indicates the progress
                    // instead.
                    view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
                }
            })
        setNotification()
        scrollingList()

    }

    override fun onResume() {
        super.onResume()
        // Reloads from the first page on every resume, including the return from a detail screen.
        page = 1
        getNotification()

    }

    override fun onPause() {
        super.onPause()
        AnalyticHelper.durationOnPage("notification_page_activity", duration = durationPage().toInt())

    }

    private fun sendTrackingClick(value: String) {
        AnalyticHelper.eventClicked("notification_page_activity", "notification_detail_click", value)
    }

    private fun getNotification(){
        // During a next-page load only the view_load_more footer is shown, not the full loading
        // state.
        if(!isLoadMore){
            showLoading()
        }
        viewModel?.getNotification(limit, page)
    }

    /**
     * showLoadMore and hideLoadMore keep isLoadMore and the footer's visibility in step. Both use
     * view!!, so they must only run while the fragment has a view.
     */
    private fun showLoadMore(){
        isLoadMore = true
        view!!.findViewById<ConstraintLayout>(R.id.view_load_more).visibility = View.VISIBLE
    }
    private fun hideLoadMore(){
        isLoadMore = false
        view!!.findViewById<ConstraintLayout>(R.id.view_load_more).visibility = View.GONE
    }

    private  fun scrollingList(){
        viewBinding?.recyclerviewNotification?.addOnScrollListener(object : RecyclerView.OnScrollListener(){

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                if( !isLoadMore){
                    // load the next page once the last item is fully visible
                    if(layoutManager.itemCount -1 == layoutManager.findLastCompletelyVisibleItemPosition() && page < totalPage){
                        showLoadMore()
                        page++
                        getNotification()
                    }
                }
            }
        })
    }

    private fun setNotification(){
        viewModel?.formResult?.observe(viewLifecycleOwner, Observer<BaseFormViewModel.WithKind<NotificationViewModel.NotificationRequest>> { t ->
            t?.let {
                // Hides whichever indicator the request started with. This also runs for errors; a
                // failed next page is asked for again on the next scroll.
                if(isLoadMore) { hideLoadMore(); if (!it.isSuccess) page-- } else hideLoading()
                if(it.isSuccess){
                    when(it.kind){
                        NotificationViewModel.NotificationRequest.NOTIFICATION -> {
                            // The server's page number replaces the local counter, so page matches
                            // what was actually returned.
                            page                = (it.meta as Meta).pageNumber
                            totalPage           = it.meta.totalPage
                            Log.i("totalpagenya", totalPage.toString())
                            setListNotification(it.data as ArrayList<NotificationResponse.Notification>)

                        }
                        NotificationViewModel.NotificationRequest.DETAIL ->{
                            hideLoading()
                            navigateNotificationClicked()

                        }
                    }
                }else{
                    showError(it.error)
                }

            }
        })
    }

    private fun setListNotification(data : ArrayList<NotificationResponse.Notification>){

        if(data.isEmpty()){
            viewBinding?.viewNotif?.let { addEmptyList(it, R.drawable.icon_ghost, getString(R.string.title_empty_notif), getString(R.string.subtitle_empty_notif)) }
        }else{
            viewBinding?.viewNotif?.let { removeEmptyList(it) }
        }

        var badges = 0
        // Counts the unread items (those with no readAt) in the list just received, then
        // broadcasts that number as the badge count.
        for (item in data){
            if(item.readAt == null){
                badges++
            }
        }
        var param : HashMap<String, String> = hashMapOf(
            "BadgesNotif" to (badges).toString()
        )
        BroadcastReceivers.postNotification(requireContext(), BroadcastReceivers.NotificationType.NOTIFBADGES, param)
        // Page 1, whether it comes from resume, refresh or the first load, replaces the adapter
        // and replays the entry animation. Later pages go to refreshAdapter on the existing
        // adapter.
        if(page == 1){
            adapter = NotificationListAdapter(data, object : NotificationListAdapter.NotificationItemCallback{
                override fun onClickItemOptionAddress(data: NotificationResponse.Notification) {
                    // Stored before the detail request so that navigateNotificationClicked can
                    // read it when the DETAIL result arrives.
                    notification = data
                    getDetailNotif(data.notificationHistoryId)
                }
            })
            viewBinding?.recyclerviewNotification?.adapter = adapter
            runAnimationRecyclerview()

        }else{
            adapter?.refreshAdapter(data)
        }
    }

    private fun runAnimationRecyclerview() {
        // Sets the bottom-to-top layout animation and schedules it to play on the next layout of
        // the adapter that was just set.
        val controller : LayoutAnimationController = AnimationUtils.loadLayoutAnimation(requireActivity(), R.anim.layout_animation_down_to_top)
        viewBinding?.recyclerviewNotification?.layoutAnimation = controller
        adapter?.notifyDataSetChanged()
        viewBinding?.recyclerviewNotification?.scheduleLayoutAnimation()
    }

    private fun getDetailNotif(notificationId : Int) {
        showLoading()
        viewModel?.getDetailNotification(notificationId)
    }


    private fun navigateNotificationClicked() {
        // Does nothing when the message or its type is null. NotificationManager picks the target
        // from the type: the detail screen gets the whole message under "NotifMessage", and the
        // order screen gets only its refCode under "RefCode".
        notification.message?.type?.let { type ->
            sendTrackingClick(type)
            NotificationManager.getInstance().navigateNotification(type, requireContext(),object :NotificationManager.NotificationManagerCallback{
                override fun toDetailNotification() {
                    requireActivity().startActivity<NotificationDetailActivity>("NotifMessage" to notification.message)
                }

                override fun toOrderDetail() {
                    requireActivity().startActivity<DetailOnGoingActivity>("RefCode" to notification.message?.refCode)
                }

            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding along with the view. The observer is tied to viewLifecycleOwner, so it
        // stops with the same view.
        viewBinding = null
    }
}
