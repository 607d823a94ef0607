/*
 * Supplies the two tabs of the orders screen, ongoing and history, from a fixed list of fragments
 * created once along with the adapter. getPageTitle returns titles in the same position order.
 */
package com.fentenia.passionfood.module.main.menu.order.menu.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.fentenia.passionfood.base.BaseFragment
import com.fentenia.passionfood.module.main.menu.order.menu.OnGoingFragment
import com.fentenia.passionfood.module.main.menu.order.menu.OrderHistoryFragment

/**
 * Only the page currently shown is moved to the resumed state; the other pages stay started.
 */
class OrderPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {


    private val pages: List<BaseFragment> = listOf(
            OnGoingFragment.newInstance(),
            OrderHistoryFragment.newInstance()
    )

    override fun getItem(position: Int): Fragment {
        return pages[position]
    }

    override fun getCount(): Int {
        return pages.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Any position other than 0 or 1 gets no title.
        return when (position) {
            0 -> "OnGoing"
            1 -> "History"
            else -> null
        }
    }
}
