/*
 * Pages through the given fragment list: position n shows fragments.get(n), and the page count
 * follows the list size.
 */
package com.pelvavex.module_playback.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the replay's chat panel.
 */
public class LiveReplayPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, not copied. FragmentPagerAdapter only asks getItem for a position it has
     * not yet created a fragment for.
     */
    public List<Fragment> fragments;

    public LiveReplayPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
