/*
 * Shows subjective-answer analyses as pages, one fragment for each entry of explainList. The
 * constructor copies both given lists into the adapter's own lists, so later changes to the
 * caller's lists do not reach the pager. Each page pairs the result and the explanation found at
 * the same index.
 */
package com.dalrotia.books.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalrotia.books.fragment.ExerciseBookSubjectiveAnalysisFragment;
import com.dalrotia.practice.bean.shenlun.ShenlunResult;
import com.dalrotia.practice.bean.shenlun.mock.MockShenLunAnalysisResponseBean;

import java.util.ArrayList;
import java.util.List;

public class ExerciseBookSubjectiveAnalysisAdapter extends FragmentPagerAdapter {

    public List<ShenlunResult> shenlunResults = new ArrayList<>();
    public List<MockShenLunAnalysisResponseBean.ExplainListBean> explainList = new ArrayList<>();

    public ExerciseBookSubjectiveAnalysisAdapter(FragmentManager fm, List<ShenlunResult> shenlunResults, List<MockShenLunAnalysisResponseBean.ExplainListBean> explainList) {
        super(fm);

        this.shenlunResults.clear();
        this.shenlunResults.addAll(shenlunResults);
        this.explainList.clear();
        this.explainList.addAll(explainList);
    }

    @Override
    public Fragment getItem(int position) {
        // Each fragment gets a 1-based number (position 0 gets 1); shenlunResults must hold at
        // least as many entries as explainList because both are read at the same position.
        return ExerciseBookSubjectiveAnalysisFragment.newInstance(shenlunResults.get(position), explainList.get(position), position + 1);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are the 0-based position as text, so the first page is titled "0" while its
        // fragment is numbered 1.
        return "" + (position);
    }

    @Override
    public int getCount() {
        return explainList.size();
    }
}
