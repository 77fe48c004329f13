/*
 * Pager adapter for the profile module pages: each position maps to the fragment and the tab title
 * at the same index.
 */
package com.dalrotia.onlinesdk.examinfo.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 考试档案各模块页，titles 与 fragments 一一对应
 */
public class ExamInfoStatusPagerAdapter extends FragmentPagerAdapter {
    private final List<SupportFragment> fragments;
    private final List<String> titles;

    public ExamInfoStatusPagerAdapter(FragmentManager fm, List<SupportFragment> fragments, List<String> titles) {
        // Only the page on screen is resumed; the others stay at most in the started state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from fragments alone, so titles must be at least as long or getPageTitle
        // throws.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
