/*
 * Gives a ViewPager one ProposalQuestionFragment per question. FragmentStatePagerAdapter builds
 * pages through getItem as they are needed and may drop off-screen ones, keeping their saved
 * state.
 */
package com.dalrotia.practice.adapter.evaluate;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalrotia.practice.bean.evaluate.QuestionBean;
import com.dalrotia.practice.fragment.shenlun.ProposalQuestionFragment;

import java.util.List;

public class ProposalQuestionPagerAdapter extends FragmentStatePagerAdapter {
    public List<QuestionBean> questions;

    public ProposalQuestionPagerAdapter(FragmentManager fm, List<QuestionBean> questions) {
        super(fm);
        this.questions = questions;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so getItem is not called.
        return questions == null ? 0 : questions.size();
    }

    @Override
    public Fragment getItem(int position) {
            // The index is passed so the page knows its place in the list.
            return ProposalQuestionFragment.newInstance(questions.get(position),position);

    }
}
