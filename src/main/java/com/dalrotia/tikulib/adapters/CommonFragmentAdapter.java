/*
 * Pages through a fixed list of already-built fragments in a ViewPager, with optional tab titles
 * set through setPageTitle. getItem only hands out list entries by position; the base class calls
 * it when a page's fragment is not already held by the FragmentManager.
 */
package com.dalrotia.tikulib.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CommonFragmentAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;
    public List<String> pageTitle;

    public CommonFragmentAdapter(FragmentManager fm, List<Fragment> mlist) {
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
        // A null or empty title list falls back to the base title. Otherwise the list needs an
        // entry for every page position.
        return pageTitle !=null && pageTitle.size() > 0  ? pageTitle.get(position): super.getPageTitle(position);
    }

    public void setPageTitle(List<String> pageTitle) {
        this.pageTitle = pageTitle;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Delegates unchanged to the base class, which reuses a fragment already added under this
        // page's tag.
        return super.instantiateItem(container,position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are kept alive; nothing is destroyed here.
    }
}
