/*
 * Pages through material entries, building a TopFragment from each entry and the shared source
 * string. Each tab title comes from that entry's getIndex. A null list gives zero pages, but
 * getItem and getPageTitle index the list without that check.
 */
package com.dalrotia.practice.adapter.shenlun;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalrotia.practice.bean.MaterialContentBean;
import com.dalrotia.practice.fragment.shenlun.TopFragment;

import java.util.List;

public class TopPagerAdapter extends FragmentPagerAdapter{

    public List<MaterialContentBean> materials;
    public String source;

    public TopPagerAdapter(FragmentManager fm, List<MaterialContentBean> materials, String source) {
        super(fm);
        this.materials = materials;
        this.source = source;
    }

    @Override
    public int getCount() {
        return materials == null ? 0 : materials.size();
    }

    @Override
    public Fragment getItem(int i) {
        return TopFragment.newInstance(materials.get(i), source);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return materials.get(position).getIndex();
    }

}
