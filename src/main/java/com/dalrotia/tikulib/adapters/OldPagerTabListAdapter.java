/*
 * Shows exam-paper categories as tabs. setData replaces the category list and builds one fragment
 * per category: AllOldExamFragment when is_all is 1, otherwise OldExamFragmentContent, each given
 * the tab id and all_type. setFragments then removes the old fragments from the FragmentManager
 * and swaps in the new list. Because getItemPosition returns POSITION_NONE, notifyDataSetChanged
 * makes the pager drop every page and ask for it again. The list passed to the constructor is
 * cleared and refilled in place, so the caller's list changes as well.
 */
package com.dalrotia.tikulib.adapters;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.dalrotia.tikulib.beans.oldexambean.ExamPaperBean;
import com.dalrotia.tikulib.view.fragment.oldexam.AllOldExamFragment;
import com.dalrotia.tikulib.view.fragment.oldexam.OldExamFragmentContent;

import java.util.ArrayList;
import java.util.List;

/**
 * 试卷分类标签页的 pagerAdapter
 */

public class OldPagerTabListAdapter extends FragmentPagerAdapter {

    public FragmentManager fm;
    public List<ExamPaperBean> data;

    public OldPagerTabListAdapter(FragmentManager fm, List<ExamPaperBean> data) {
        super(fm);
        this.fm = fm;
        this.data = data;
    }

    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * The category id serves as the item id, which FragmentPagerAdapter uses to tag each page's
     * fragment, so different categories get different tags.
     */
    @Override
    public long getItemId(int position) {
        return data.get(position).getId();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return data.get(position).getName();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        return super.instantiateItem(container, position);
    }

    /**
     * Left empty, so pages that scroll away stay attached. Fragments leave the manager only
     * through setFragments.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    @Override
    public int getItemPosition(@NonNull Object object) {

        return POSITION_NONE;
    }


    public void setData(List<ExamPaperBean> examPaperBeans) {

        data.clear();
        data.addAll(examPaperBeans);

        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            Bundle bundle = new Bundle();
            // A null entry ends the method early, and setFragments is not called.
            if (data.get(i) == null) {

                return;
            }
            bundle.putInt("exam_tab_id", data.get(i).getId());
            bundle.putInt("exam_all_type", data.get(i).getAll_type());
            if (data.get(i).getIs_all() == 1) {
                fragments.add(AllOldExamFragment.getInstance(bundle));
            } else {
                fragments.add(OldExamFragmentContent.getInstance(bundle));
            }
        }

        setFragments(fragments);

    }

    public void setFragments(List<Fragment> fragments) {
        // Runs the removal at once, so the old fragments are gone before notifyDataSetChanged
        // makes the pager add the new ones.
        if (this.fragments != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : this.fragments) {
                ft.hide(f);
                ft.remove(f);
            }
            ft.commit();
            fm.executePendingTransactions();
        }
        this.fragments = fragments;
        notifyDataSetChanged();
    }
}
