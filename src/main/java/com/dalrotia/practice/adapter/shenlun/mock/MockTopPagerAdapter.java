/*
 * Supplies one MockTopFragment page per MaterialContentBean, handing each page its bean and the
 * shared tag, and titles each page with the bean's getIndex() value.
 */
package com.dalrotia.practice.adapter.shenlun.mock;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalrotia.practice.bean.MaterialContentBean;
import com.dalrotia.practice.fragment.shenlun.mock.MockTopFragment;

import java.util.List;

public class MockTopPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, not copied. getCount treats null as zero pages, so the pager only calls
     * getItem and getPageTitle for positions of a non-null list.
     */
    public List<MaterialContentBean> contents;
    public String tag;

    public MockTopPagerAdapter(FragmentManager fm, List<MaterialContentBean> contents, String tag) {
        super(fm);
        this.contents = contents;
        this.tag = tag;
    }

    @Override
    public int getCount() {
        return contents == null ? 0 : contents.size();
    }

    @Override
    public Fragment getItem(int position) {
        return MockTopFragment.newInstance(contents.get(position), tag);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return contents.get(position).getIndex();
    }
}
