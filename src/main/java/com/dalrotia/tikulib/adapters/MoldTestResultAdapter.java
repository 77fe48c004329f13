/*
 * Pages mock score cards, one MoldTestCardFragment for each MockBean, and shows zero pages when
 * the list is null.
 */
package com.dalrotia.tikulib.adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalrotia.tikulib.beans.datareportlist.MockBean;
import com.dalrotia.tikulib.view.fragment.MoldTestCardFragment;

import java.util.List;

/**
 * 描   述： 成绩 适配器
 */

public class MoldTestResultAdapter extends FragmentStatePagerAdapter {
    public List<MockBean> data;
    public Context context;

    public MoldTestResultAdapter(FragmentManager fm, Context context, List<MockBean> data) {
        super(fm);
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();

    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is made for each request, and it receives its bean as the serializable
        // "page" argument so it can read it from its arguments.
        MockBean list = data.get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("page", list);
        Fragment fragment = new MoldTestCardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


}
