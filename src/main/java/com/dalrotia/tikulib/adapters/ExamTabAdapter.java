/*
 * Supplies one ExamTabFragment page for each ExamPaperBean in data, and gives each fragment a
 * Bundle holding the bean, its index and the whole selection list. destroyItem never calls super,
 * so fragments that were created stay attached. getItemPosition always returns POSITION_NONE, so
 * each notifyDataSetChanged makes the pager ask again for every page.
 */
package com.dalrotia.tikulib.adapters;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalrotia.tikulib.beans.oldexambean.ExamPaperBean;
import com.dalrotia.tikulib.beans.oldexambean.PaperTabSelectBean;
import com.dalrotia.tikulib.view.fragment.ExamTabFragment;

import java.util.ArrayList;
import java.util.List;

public class ExamTabAdapter extends FragmentPagerAdapter {

    public List<ExamPaperBean> data;

    public List<PaperTabSelectBean> selectList = new ArrayList<>();

    public ExamTabAdapter(FragmentManager fm, List<ExamPaperBean> data) {
        super(fm);
        this.data = data;
    }

    /**
     * Copies the new beans into the existing list with clear then addAll, so that list must be
     * mutable. Passing this.data itself as the argument would first clear it and leave the pager
     * empty.
     */
    public void setData(List<ExamPaperBean> data, List<PaperTabSelectBean> selectList) {
        this.data.clear();
        this.data.addAll(data);
        this.selectList = selectList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("exam", data.get(position));
        bundle.putInt("position", position);
        // The cast requires selectList to really be an ArrayList; any other List type throws
        // ClassCastException here.
        bundle.putParcelableArrayList("select_list", (ArrayList) selectList);
        return ExamTabFragment.getInstance(bundle);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // 不销毁页面
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return data.get(position).getName();
    }


    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter looks for an existing fragment with this id before it calls
        // getItem. A bean with the same hashCode therefore reuses the earlier fragment instead of
        // getting a new one.
        return data.get(position).hashCode();
    }

    /**
     * @param object
     * @return 返回 POSITION_NONE，使 notifyDataSetChanged 时页面重新创建以刷新数据
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
