/*
 * Shows the analysis of an objective multi-material question as two pagers: a top pager of
 * material contents with a tab indicator, and a lower pager of question pages. newInstance packs
 * the question detail and ids into the argument bundle. initView calls readArguments to unpack
 * them into fields, then setupPagers builds both adapters from those fields, so readArguments must
 * run first. initData and initListener do nothing.
 */
package com.dalrotia.practice.fragment.analysis;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.practice.adapter.analysis.ObjectViewPagerAdapter;
import com.dalrotia.practice.adapter.shenlun.TopPagerAdapter;
import com.dalrotia.practice.bean.analysis.EMyPaperNoLevelListDataDetail;
import com.dalrotia.practice.widget.SplitView;
import com.dalrotia.view.widget.ViewPagerFixed;
import com.ui.libui.emptyview.EViewErrorView;
import com.ui.libui.pageindicator.mine.DalrotiaMagicIndicator;

import java.util.ArrayList;

import unnamed.AppConfig;

/**
 * @Description 客观多材料题
 */
public class MultiMaterialObjectAnalysisFragment extends EBaseFragment {

    @BindView(R2.id.split_view) public SplitView splitView;
    @BindView(R2.id.top_indicator) public DalrotiaMagicIndicator topIndicator;
    @BindView(R2.id.top_viewpager) public ViewPagerFixed topViewPager;
    @BindView(R2.id.error_view) public EViewErrorView errorView;
    @BindView(R2.id.vp_object_pager) public ViewPagerFixed vpPager;

    /**
     * Filled from the arguments in readArguments, and null until initView runs.
     */
    public EMyPaperNoLevelListDataDetail questionAnalysis;
    public int position;
    public String workId;
    public String mockUnitId;
    public int correctStatus;
    public int origin;

    @Override
    public int getLayout() {
        return R.layout.object_exercise_fragment_multi_material_analysis;
    }

    /**
     * The bundle keys here must match the ones read back in readArguments. A fragment built
     * without this method has no arguments, so getArguments() returns null and readArguments would
     * throw.
     */
    public static Fragment newInstance(EMyPaperNoLevelListDataDetail questionAnalysis, int position, String workId, int correctStatus, int origin , String mockUnitId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("question_analysis", questionAnalysis);
        bundle.putInt("position", position);
        bundle.putString("work_id", workId);
        bundle.putInt("correct_status", correctStatus);
        bundle.putInt("origin", origin);
        bundle.putString("mock_unit_id", mockUnitId);
        Fragment fragment = new MultiMaterialObjectAnalysisFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void readArguments() {
        questionAnalysis = (EMyPaperNoLevelListDataDetail) getArguments().getSerializable("question_analysis");
        position = getArguments().getInt("position");
        workId = getArguments().getString("work_id");
        mockUnitId = getArguments().getString("mock_unit_id");
        correctStatus = getArguments().getInt("correct_status");
        origin = getArguments().getInt("origin");
    }

    @Override
    public void initView() {
        readArguments();
        setupPagers();
    }

    private void setupPagers() {
        // getSkinMainColor supplies a colour resource id, which is resolved to an actual colour
        // before it tints the indicator.
        topIndicator.indicatorColor = getResources().getColor(AppConfig.getSkinMainColor());

        // The material list goes through a raw ArrayList cast, so getMaterial_multi_contents must
        // really return an ArrayList or this throws ClassCastException. Both adapters use the
        // child fragment manager, so their pages live inside this fragment.
        TopPagerAdapter topPagerAdapter = new TopPagerAdapter(getChildFragmentManager(), (ArrayList) questionAnalysis.getMaterial_multi_contents(), workId);
        topViewPager.setAdapter(topPagerAdapter);
        topIndicator.bindViewPager(topViewPager);

        // 这里还会有滑动的图标
        splitView.handleButton.setImageResource(R.mipmap.exercise_btn_slide);
        splitView.setVisibility(View.VISIBLE);

        // The lower pager gets the whole question detail plus workId, correctStatus and origin.
        ObjectViewPagerAdapter subjectPagerAdapter = new ObjectViewPagerAdapter(getChildFragmentManager(), questionAnalysis, workId, correctStatus, origin);
        vpPager.setAdapter(subjectPagerAdapter);
    }

    @Override
    public void initData() {}

    @Override
    public void initListener() { }
}
