/*
 * Supplies a ViewPager with pages and tab titles from two parallel lists, so position i pairs
 * fragments.get(i) with mList.get(i).
 */
package com.dalrotia.onlinesdk.app.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public final List<String>mList;

    public TabFragmentAdapter(List<Fragment> fragments, List<String> list, FragmentManager fm, Context mContext) {
        super(fm);
        this.fragments = fragments;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // The page count comes from the title list, so fragments needs at least as many entries or
        // getItem throws.
        return mList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position);
    }

}
