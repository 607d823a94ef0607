package com.fentenia.passionfood.module.main.menu.order.menu

/**
 * Orders tab page for orders still in progress.
 */
class OnGoingFragment : OrderListFragment(true) {

    companion object {
        fun newInstance(): OnGoingFragment = OnGoingFragment()
    }
}
