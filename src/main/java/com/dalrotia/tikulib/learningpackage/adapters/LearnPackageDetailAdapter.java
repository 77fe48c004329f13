/*
 * Feeds a ViewPager from two parallel lists held by reference. getCount follows the fragment list,
 * and getItem and getPageTitle index their lists by the same position.
 */
package com.dalrotia.tikulib.learningpackage.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of a learning package (catalogue, introduction) with their tab titles.
 */
public class LearnPackageDetailAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;
    public List<String> titles;

    public LearnPackageDetailAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles list needs at least as many entries as the fragment list, or this throws for
        // the later pages.
        return titles.get(position);
    }
}
