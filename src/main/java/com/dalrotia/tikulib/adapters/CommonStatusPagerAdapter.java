/*
 * Pages through a list of fragments using the state-saving pager adapter, with a title list
 * supplied at construction.
 */
package com.dalrotia.tikulib.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class CommonStatusPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The wildcard lets callers pass a list of any Fragment subclass.
     */
    public List<? extends Fragment> fragments;
    public List<String> pageTitle;

    public CommonStatusPagerAdapter(FragmentManager fm, List<? extends Fragment> mlist, List<String> pageTitle) {
        super(fm);
        fragments = mlist;
        this.pageTitle = pageTitle;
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
        // A null or empty title list falls back to the base title. Otherwise a title is needed at
        // each page position.
        return pageTitle !=null && pageTitle.size() > 0  ? pageTitle.get(position): super.getPageTitle(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Pages are kept alive; nothing is destroyed here.
    }

}
