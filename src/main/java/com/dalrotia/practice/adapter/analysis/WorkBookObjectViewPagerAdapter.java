/*
 * Keeps the parent's one-page count, which is zero without a detail, but fills the page with a
 * WorkBookAnalysisFragment built from the same detail, work id, correct status and origin.
 */
package com.dalrotia.practice.adapter.analysis;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dalrotia.practice.bean.analysis.EMyPaperNoLevelListDataDetail;
import com.dalrotia.practice.fragment.analysis.WorkBookAnalysisFragment;

/**
 * ObjectViewPagerAdapter for exercise books: the page is the exercise-book analysis.
 */
public class WorkBookObjectViewPagerAdapter extends ObjectViewPagerAdapter {

    public WorkBookObjectViewPagerAdapter(FragmentManager fm, EMyPaperNoLevelListDataDetail detail, String workId, int correctStatus, int origin) {
        super(fm, detail, workId, correctStatus, origin);
    }

    @Override
    public Fragment getItem(int position) {
        // Position is always 0, the only page.
        return WorkBookAnalysisFragment.newInstance(detail, position, workId, correctStatus, origin, null);
    }
}
