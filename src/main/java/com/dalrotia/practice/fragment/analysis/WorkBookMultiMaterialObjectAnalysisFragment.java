/*
 * Shows the analysis of a multi-material question as two pagers inside a split view: an upper
 * pager of material pages with a tab indicator, and a lower pager for the question itself.
 * newInstance packs the question detail and its context values into the arguments Bundle. initView
 * unpacks them into fields and then builds both adapters from those fields, so loadArguments must
 * run before setupPagers.
 */
package com.dalrotia.practice.fragment.analysis;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.practice.adapter.analysis.WorkBookObjectViewPagerAdapter;
import com.dalrotia.practice.adapter.shenlun.TopPagerAdapter;
import com.dalrotia.practice.bean.analysis.EMyPaperNoLevelListDataDetail;
import com.dalrotia.practice.widget.SplitView;
import com.dalrotia.view.widget.ViewPagerFixed;
import com.ui.libui.emptyview.EViewErrorView;
import com.ui.libui.pageindicator.mine.DalrotiaMagicIndicator;

import java.util.ArrayList;

import unnamed.AppConfig;

public class WorkBookMultiMaterialObjectAnalysisFragment extends EBaseFragment {

    @BindView(R2.id.split_view)
    public SplitView splitView;
    @BindView(R2.id.top_indicator)
    public DalrotiaMagicIndicator topIndicator;
    @BindView(R2.id.top_viewpager)
    public ViewPagerFixed topViewPager;
    @BindView(R2.id.error_view)
    public EViewErrorView errorView;
    @BindView(R2.id.vp_object_pager)
    public ViewPagerFixed vpPager;
    public EMyPaperNoLevelListDataDetail questionAnalysis;
    public int position;
    public String workId;
    public String mockUnitId;
    public int correctStatus;
    public int origin;
    /**
     * Values travel in the arguments Bundle rather than constructor fields, so the framework can
     * rebuild the fragment with the same values after re-creation. Each key written here must
     * match the one read back in loadArguments.
     */
    public static Fragment newInstance(EMyPaperNoLevelListDataDetail exercise, int pos, String workId,int correctStatus,int origin,String mockUnitId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("question_analysis", exercise);
        bundle.putInt("position", pos);
        bundle.putString("work_id",workId);
        bundle.putInt("correct_status",correctStatus);
        bundle.putInt("origin",origin);
        bundle.putString("mock_unit_id",mockUnitId);
        Fragment fragment = new WorkBookMultiMaterialObjectAnalysisFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.object_exercise_fragment_multi_material_analysis;
    }

    @Override
    public void initView() {
        loadArguments();
        setupPagers();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }


    private void loadArguments() {
        Bundle args = getArguments();
        // This assumes the fragment was created through newInstance, so that getArguments is
        // non-null and holds every key below under the same names.
        questionAnalysis = (EMyPaperNoLevelListDataDetail) args.getSerializable("question_analysis");
        position = args.getInt("position");
        workId = args.getString("work_id");
        mockUnitId = args.getString("mock_unit_id");
        correctStatus = args.getInt("correct_status");
        origin = args.getInt("origin");
    }

    /**
     * 设置题卡和viewpager
     */
    private void setupPagers() {
        //设置上面的页卡选择器
        topIndicator.indicatorColor = getResources().getColor(AppConfig.getSkinMainColor());
        // The upper pager's adapter is built from the question's multi-material contents, cast to
        // a raw ArrayList, plus workId. The indicator is coloured first and then bound to this
        // pager so its tabs follow page changes.
        TopPagerAdapter adapter = new TopPagerAdapter(getChildFragmentManager(), (ArrayList) questionAnalysis.getMaterial_multi_contents(),workId);
        topViewPager.setAdapter(adapter);
        topIndicator.bindViewPager(topViewPager);
        //设置题卡
        splitView.handleButton.setImageResource(R.mipmap.exercise_btn_slide);
        splitView.setVisibility(View.VISIBLE);
        //设置ViewPager
        WorkBookObjectViewPagerAdapter objectViewPagerAdapter = new WorkBookObjectViewPagerAdapter(getChildFragmentManager(), questionAnalysis,workId,correctStatus,origin);
        vpPager.setAdapter(objectViewPagerAdapter);
    }


}
