/*
 * Feeds a pager three guide pages, in the fixed order 1, 2, 4. All three fragment instances are
 * built once in the constructor and then handed out by position.
 */
package com.dalrotia.practice.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalrotia.practice.fragment.guide.PracticeGuideFragment1;
import com.dalrotia.practice.fragment.guide.PracticeGuideFragment2;
import com.dalrotia.practice.fragment.guide.PracticeGuideFragment4;

import java.util.ArrayList;

public class PracticeGuideAdapter extends FragmentPagerAdapter {
    /**
     * Add order in the constructor is page order, and getItem returns these same instances instead
     * of creating new ones.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public PracticeGuideAdapter(FragmentManager fm) {
        super(fm);
        fragments.add(new PracticeGuideFragment1());
        fragments.add(new PracticeGuideFragment2());
        fragments.add(new PracticeGuideFragment4());
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
