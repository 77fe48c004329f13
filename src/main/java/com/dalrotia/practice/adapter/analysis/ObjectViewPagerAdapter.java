/*
 * Feeds a FragmentStatePagerAdapter with a single AnalysisFragment. The fragment is built from the
 * question detail plus the work id, correct status and origin kept from construction. Without a
 * detail the pager has no pages.
 */
package com.dalrotia.practice.adapter.analysis;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalrotia.practice.bean.analysis.EMyPaperNoLevelListDataDetail;
import com.dalrotia.practice.fragment.analysis.AnalysisFragment;

/**
 * Lower pager of a multi-material objective question: one page with the question's analysis.
 */
public class ObjectViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Public and final so WorkBookObjectViewPagerAdapter's getItem builds its page from the same
     * values.
     */
    public final EMyPaperNoLevelListDataDetail detail;
    public final String workId;
    public final int correctStatus;
    public final int origin;

    public ObjectViewPagerAdapter(FragmentManager fm, EMyPaperNoLevelListDataDetail detail, String workId, int correctStatus, int origin) {
        super(fm);
        this.detail = detail;
        this.workId = workId;
        this.correctStatus = correctStatus;
        this.origin = origin;
    }

    @Override
    public int getCount() {
        // A null detail gives zero pages, so the pager never asks getItem for a page.
        return detail == null ? 0 : 1;
    }

    @Override
    public Fragment getItem(int position) {
        // Position is only ever 0 here, the single page.
        return AnalysisFragment.newInstance(detail, position, workId, correctStatus, origin, null);
    }
}
