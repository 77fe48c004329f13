/*
 * Supplies a ViewPager with one page per fragment in fragments, titled from mModuleList at the
 * same index. FragmentStatePagerAdapter saves and destroys off-screen fragments' state instead of
 * keeping them all alive.
 */
package com.dalrotia.onlinesdk.dynamic.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalrotia.onlinesdk.base.BaseSimpleCommonFragment;
import com.dalrotia.onlinesdk.dynamic.bean.DynamicTabBean;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class DynamicPagerAdapter extends FragmentStatePagerAdapter {
    public List<SupportFragment> fragments;
    public List<DynamicTabBean.ModuleBean> mModuleList;

    public DynamicPagerAdapter(FragmentManager fm, List<SupportFragment> fragments, List<DynamicTabBean.ModuleBean> mModuleList) {
        super(fm);
        this.fragments = fragments;
        this.mModuleList = mModuleList;
    }

    @Override
    public int getCount() {
        // The page count comes from fragments alone. mModuleList needs at least as many entries,
        // or getPageTitle throws IndexOutOfBoundsException.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Every fragment in the list must be a BaseSimpleCommonFragment, or this cast throws
        // ClassCastException.
        return (BaseSimpleCommonFragment) fragments.get(position);
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return mModuleList.get(position).getName();
    }
}
