/*
 * Serves a fixed list of fragments to a ViewPager, one per tab title.
 */
package com.dalrotia.onlinesdk.course.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter{
    public List<Fragment> fragments;
    public final List<String> titles;
    public Context context;
    public TabFragmentAdapter(List fragments, List<String> titles, FragmentManager fm, Context context){
        super(fm);
        this.context = context;
        this.fragments = fragments;
        this.titles = titles;
    }

    /**
     * The page count comes from titles, so fragments must hold at least as many entries as titles,
     * or getItem throws for the missing positions; getPageTitle reads titles at the same index.
     */
    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
