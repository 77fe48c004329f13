/*
 * Serves a ViewPager from a list of fragments. Pages can be inserted at an index while the pager
 * is in use, and each page's id follows its fragment rather than its position.
 */
package com.quanoto.base.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager adapter over a fragment list.
 */
public class BaseVPAdapter extends FragmentPagerAdapter {

    public List<Fragment> mFragments;

    public BaseVPAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages. addFragment still needs a non-null list.
        return mFragments == null ? 0 : mFragments.size();
    }

    public void addFragment(int index, Fragment fragment) {
        mFragments.add(index, fragment);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter tags its fragments with this id, so a page shifted by addFragment
        // keeps its own fragment instead of taking the one at its old position.
        return mFragments.get(position).hashCode();
    }
}
