/*
 * Pages over a fixed list of fragments supplied by the caller, with optional tab titles set
 * afterwards.
 */
package com.dalrotia.books.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class BookFragmentAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;

    public List<String> pageTitles;
    public BookFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);

        this.fragments = fragments;

    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are used only when a non-empty list was set, and that list must then hold an
        // entry for each position.
        return pageTitles != null && pageTitles.size() > 0 ? pageTitles.get(position) : super.getPageTitle(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    /**
     * Empty, so the base class never detaches a page's fragment once it has been created.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    public void setPageTitle(List<String> pageTitles) {
        this.pageTitles = pageTitles;
    }
}
