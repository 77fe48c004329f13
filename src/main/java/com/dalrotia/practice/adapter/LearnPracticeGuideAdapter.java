/*
 * Supplies a pager with a fixed set of three guide fragments, all created once in the constructor
 * and returned by index, so page order follows the order they are added.
 */
package com.dalrotia.practice.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalrotia.practice.fragment.LearnPracticeGuideFragment1;
import com.dalrotia.practice.fragment.LearnPracticeGuideFragment2;
import com.dalrotia.practice.fragment.LearnPracticeGuideFragment4;

import java.util.ArrayList;

public class LearnPracticeGuideAdapter extends FragmentPagerAdapter {

    public ArrayList<Fragment> fragments = new ArrayList<>();

    public LearnPracticeGuideAdapter(FragmentManager fm) {
        super(fm);

        // getCount uses this list's size, so adding or removing a page here changes the pager
        // length with no other edit.
        fragments.add(new LearnPracticeGuideFragment1());
        fragments.add(new LearnPracticeGuideFragment2());
        fragments.add(new LearnPracticeGuideFragment4());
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
