/*
 * One page for each subject tab of the mock exam detail pager. It holds no data and draws nothing,
 * so the pager gets only page positions from it.
 */
package com.dalrotia.tikulib.view.fragment.mockexam;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * 模考详情页每个科目标签对应的一页。科目的时间、说明、课程等由 MockExamDetailActivity 按所选标签显示在页面上，本页不放内容。
 */
public class MockExamPieceFragment extends Fragment {

    public static MockExamPieceFragment newInstance() {
        return new MockExamPieceFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns a plain empty View that the pager sizes.
        return new View(inflater.getContext());
    }
}
