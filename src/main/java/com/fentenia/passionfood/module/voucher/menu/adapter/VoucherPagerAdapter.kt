/*
 * Builds the description and rules fragments once, both holding the same voucher, and serves them
 * by position. Only the page on screen is moved to resumed.
 */
package com.fentenia.passionfood.module.voucher.menu.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.fentenia.passionfood.data.model.Voucher

/**
 * Two pages of one voucher: its description, then its rules.
 */
class VoucherPagerAdapter(fm: FragmentManager, voucher: Voucher) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val pages: List<Fragment> = listOf(
            DescVoucherFragment().apply { this.voucher = voucher },
            RulesVoucherFragment().apply { this.voucher = voucher }
    )

    /**
     * Positions 0 and 1 exist. Any other index throws from the list.
     */
    override fun getItem(position: Int): Fragment = pages[position]

    override fun getCount(): Int = pages.size

    /**
     * Titles must follow the order of pages.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> "Description"
            1 -> "Rules"
            else -> null
        }
    }
}
