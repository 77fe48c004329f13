/*
 * Supplies one SLQAnalysisFragment page per parsed question to a ViewPager.
 * FragmentStatePagerAdapter creates pages lazily via getItem and may destroy off-screen ones while
 * keeping their state.
 */
package com.dalrotia.practice.adapter.evaluate;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalrotia.practice.bean.evaluate.ParseQuestionBean;
import com.dalrotia.practice.fragment.evaluate.SLQAnalysisFragment;

import java.util.List;

public class SLQAnalysisPagerAdapter extends FragmentStatePagerAdapter {
    public List<ParseQuestionBean> parseQuestions;

    public SLQAnalysisPagerAdapter(FragmentManager fragmentManager, List<ParseQuestionBean> slqDataList) {
        super(fragmentManager);
        this.parseQuestions = slqDataList;
    }

    @Override
    public int getCount() {
        // A null list means no pages, so getItem is never reached.
        return parseQuestions == null ? 0 : parseQuestions.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Passes the parsed question and its index into the new page.
        return SLQAnalysisFragment.newInstance(parseQuestions.get(position), position);
    }
}
