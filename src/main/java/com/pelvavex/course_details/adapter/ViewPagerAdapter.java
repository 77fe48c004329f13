/*
 * Serves fragments and titles by position from two lists that setFragments replaces together. The
 * pager is refreshed after each swap.
 */
package com.pelvavex.course_details.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments with their tab titles, set together through setFragments.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm) {
        // Only the page on screen is resumed; pages kept alive beside it stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setFragments(List<? extends Fragment> fragments, String[] titles) {
        this.fragments.clear();
        this.fragments.addAll(fragments);
        this.titles.clear();
        // titles must have at least as many entries as fragments, since getPageTitle indexes it by
        // the same position. With two fragments and one title, position 1 throws.
        this.titles.addAll(java.util.Arrays.asList(titles));
        notifyDataSetChanged();
    }

    @NonNull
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
        return titles.get(position);
    }
}
