package com.fentenia.passionfood.module.main.menu.order.menu

/**
 * Orders tab page for finished and cancelled orders.
 */
class OrderHistoryFragment : OrderListFragment(false) {

    companion object {
        fun newInstance(): OrderHistoryFragment = OrderHistoryFragment()
    }
}
