/*
 * Pages through a fixed list of fragments, labelling them from a string array given to the
 * constructor or to setPageTitle.
 */
package com.dalrotia.tikulib.adapters;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CommonFragmentPagerAdapter extends FragmentPagerAdapter{
    public List<Fragment> fragments;
    public String[] pageTitle;

    public CommonFragmentPagerAdapter(FragmentManager fm, List<Fragment> mlist) {
        super(fm);
        fragments = mlist;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if(pageTitle !=null && pageTitle.length > 0){
            // The index wraps with modulo, so with 3 titles position 4 gets pageTitle[1]. A null
            // or empty array gives an empty string for every page.
            return pageTitle[position % pageTitle.length];
        }else {
            return "";
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are kept alive; nothing is destroyed here.
    }

    public void setPageTitle(String[] pageTitle) {
        this.pageTitle = pageTitle;
    }

    /**
     * Sets the titles together with the fragments, so no setPageTitle call is needed.
     */
    public CommonFragmentPagerAdapter(FragmentManager fm, List<Fragment> mlist, String[] pageTitle) {
        super(fm);
        this.fragments = mlist;
        this.pageTitle = pageTitle;
    }
}
