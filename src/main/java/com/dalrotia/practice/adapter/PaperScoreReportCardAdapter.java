/*
 * Pages score report fragments, one per title. Each PaperScoreReportFragment is created lazily and
 * kept in a fixed array indexed by position.
 */
package com.dalrotia.practice.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalrotia.practice.fragment.PaperScoreReportFragment;

import java.util.List;

public class PaperScoreReportCardAdapter extends FragmentStatePagerAdapter {

    public Fragment[] fragments;
    public List<String> titles;
    public String title;
    public boolean isMock;
    public boolean isReview;

    public PaperScoreReportCardAdapter(FragmentManager fm, List<String> titles, String title, boolean isMock, boolean isReview) {
        super(fm);
        this.title = title;
        this.titles = titles;
        this.isMock = isMock;
        this.isReview = isReview;
        // The array is sized once from titles, so titles must not grow afterwards or later
        // positions fall outside it.
        fragments = new Fragment[this.titles.size()];
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The slot must be filled before super.instantiateItem, because the base class calls
        // getItem when it holds no fragment for the position, and getItem returns only what is
        // cached here.
        if (fragments[position] == null) {
            Fragment fragment = PaperScoreReportFragment.newInstance(titles.get(position), position, title, isMock, isReview);
            fragments[position] = fragment;
        }
        return super.instantiateItem(container, position);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * This is left empty, so the base class does not remove pages that leave the pager, and their
     * fragments stay cached.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

}
