/*
 * Shows one list of orders, on-going or past according to the constructor flag, and keeps it in
 * step with OrderViewModel. onViewCreated sets up the list, the swipe refresh and an observer of
 * orderFormModel. Each resume or swipe calls getOrder, which turns the spinner on and asks the
 * view model. The observer turns the spinner off and then either builds a new adapter from the
 * result or shows the error. Tapping a row opens the order's detail screen.
 */
package com.fentenia.passionfood.module.main.menu.order.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fentenia.passionfood.R
import com.fentenia.passionfood.base.BaseFragment
import com.fentenia.passionfood.data.model.OrderResponse
import com.fentenia.passionfood.module.main.menu.order.OrderViewModel
import com.fentenia.passionfood.module.main.menu.order.menu.adapter.OrderListAdapter
import org.jetbrains.anko.support.v4.startActivity

/**
 * One page of the orders tab: on-going or past orders from OrderViewModel.getOrder. The list
 * reloads on every resume, so it is fresh after coming back from an order's detail.
 */
abstract class OrderListFragment(private val isOnGoing: Boolean) : BaseFragment() {

    /**
     * Set in onViewCreated, which runs before onResume, so the first getOrder already has a model
     * to call.
     */
    private var viewModel: OrderViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_order_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recyclerview_order).layoutManager = LinearLayoutManager(context)
        view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener {
            getOrder()
        }

        // Scoped to this fragment, so the on-going and history pages each hold their own model and
        // their own results.
        viewModel = ViewModelProviders.of(this).get(OrderViewModel::class.java)
        // Observing with viewLifecycleOwner ties the observer to this view. A recreated view
        // therefore does not leave an old observer reading views that are gone.
        viewModel?.orderFormModel?.observe(viewLifecycleOwner, Observer {
            it?.let { result ->
                view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
                if (result.isSuccess) {
                    // On success the data must be a list of orders. Anything else only fails once
                    // the adapter reads an element.
                    @Suppress("UNCHECKED_CAST")
                    setOrder(result.data as List<OrderResponse.Order>)
                } else {
                    showError(result.error)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        getOrder()
    }

    private fun getOrder() {
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.isRefreshing = true
        viewModel?.getOrder(isOnGoing)
    }

    private fun setOrder(orders: List<OrderResponse.Order>) {
        val root = view ?: return
        val container = root.findViewById<FrameLayout>(R.id.view_order_list)
        // An empty result still replaces the adapter with one that has no rows, so old orders do
        // not stay under the empty message.
        if (orders.isEmpty()) {
            addEmptyList(container, R.drawable.icon_ghost,
                    if (isOnGoing) "No orders in progress" else "No order history yet",
                    "Your orders will show up here")
        } else {
            removeEmptyList(container)
        }

        root.findViewById<RecyclerView>(R.id.recyclerview_order).adapter =
                OrderListAdapter(orders, isOnGoing, object : OrderListAdapter.OrderItemCallback {
                    override fun onClickItemOrder(refCode: String) {
                        super.onClickItemOrder(refCode)
                        // The flag goes to the adapter, but every tapped row, on-going or past,
                        // opens DetailOnGoingActivity.
                        startActivity<DetailOnGoingActivity>("RefCode" to refCode)
                    }
                })
    }
}
