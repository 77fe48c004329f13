/*
 * Supplies the search result pager with the page at each position of the inherited fragments list
 * that SearchResultFragment fills.
 */
package com.pelvavex.mini.view.search

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.pelvavex.mini.helper.adapter.viewpager.AbstractPagerAdapter

class SearchResultPagerAdapter(fm: FragmentManager) : AbstractPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return fragments[position] as Fragment
    }

}
