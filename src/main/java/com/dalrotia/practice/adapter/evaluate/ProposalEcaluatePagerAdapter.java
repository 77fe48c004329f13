/*
 * Gives a ViewPager one ProposalEvaluateFragment per estimate question. FragmentStatePagerAdapter
 * asks getItem for pages on demand and may destroy off-screen pages while keeping their saved
 * state.
 */
package com.dalrotia.practice.adapter.evaluate;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalrotia.practice.bean.evaluate.EstimateQuestionBean;
import com.dalrotia.practice.fragment.ProposalEvaluateFragment;

import java.util.List;

public class ProposalEcaluatePagerAdapter extends FragmentStatePagerAdapter {
    public List<EstimateQuestionBean> estimateQuestions;

    public ProposalEcaluatePagerAdapter(FragmentManager fm, List<EstimateQuestionBean> estimateQuestions) {
        super(fm);
        this.estimateQuestions = estimateQuestions;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so getItem is never asked for a position.
        return estimateQuestions == null ? 0 : estimateQuestions.size();
    }

    @Override
    public Fragment getItem(int position) {
            // Each page gets its question and its own index.
            return ProposalEvaluateFragment.newInstance(estimateQuestions.get(position),position);

    }
}
