/*
 * Pages a fixed list of fragments under fixed titles. The page count comes from the title array,
 * not the fragment list, so both must have the same length for getItem to stay in range.
 */
package com.dalrotia.tikulib.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 标签页的 pagerAdapter
 */

public class TabPagerAdapter extends FragmentPagerAdapter {
    public String[] tabArrays;
    public List<Fragment> fragments;

    public TabPagerAdapter(FragmentManager fm, String[] arrayList, List<Fragment> fragments) {
        super(fm);
        this.tabArrays = arrayList;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return tabArrays == null ? 0 : tabArrays.length;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps the index inside the array. With three titles, position 3 would show
        // the first title.
        return tabArrays[position % tabArrays.length];
    }

}
