/*
 * Shows the analysis screen for one evaluation paper. The top part is a list of material items
 * with an inflated header. Below it is a ViewPager whose adapter is built over the parsed
 * questions, with a circle indicator. initData reads the content bean from the arguments and hands
 * its materials and questions to setupContent, which refills the field lists and rebuilds the
 * pager. Page changes and the question total are written into the hosting EstimateParseActivity,
 * and EventBus events either move the pager to a requested question or reapply the font size.
 */
package com.dalrotia.practice.fragment.evaluate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.practice.activity.evaluate.EstimateParseActivity;
import com.dalrotia.practice.adapter.evaluate.MaterialContentAdapter;
import com.dalrotia.practice.adapter.evaluate.SLQAnalysisPagerAdapter;
import com.dalrotia.practice.bean.evaluate.EstimateQuestionParseContentBean;
import com.dalrotia.practice.bean.evaluate.MaterialBean;
import com.dalrotia.practice.bean.evaluate.ParseQuestionBean;
import com.dalrotia.practice.event.evaluate.QuestionReport2ParsePaperEvent;
import com.dalrotia.view.widget.ViewPagerFixed;
import com.dalrotia.view.widget.pageindicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.blankj.utilcode.util.CollectionUtils;
import unnamed.FontSizeSetting;
import unnamed.FontSizes;

public class SLEvaluateAnalysisFragment extends EBaseFragment {


    @BindView(R2.id.rv_material_parse_list)
    public RecyclerView rvMaterialParseList;
    @BindView(R2.id.handler)
    public ImageButton handler;
    @BindView(R2.id.bottom_indicator)
    public CircleIndicator bottomIndicator;
    /**
     * Built in initView over the materials field list, so setupContent refills that same list
     * instead of assigning a new one.
     */
    public MaterialContentAdapter materialAdapter;
    public SLQAnalysisPagerAdapter pagerAdapter;
    public List<ParseQuestionBean> parseQuestions = new ArrayList<>();

    /**
     * Not bound by ButterKnife; it is found inside the header inflated in initView, so it stays
     * null until that method has run.
     */
    public TextView headerTitle;

    @BindView(R2.id.vp_pager)
    public ViewPagerFixed vpPager;
    public List<MaterialBean> materials = new ArrayList<>();

    /**
     * The bean is stored under the key that initData reads back.
     */
    public static Fragment newInstance(EstimateQuestionParseContentBean bean, int position) {
        Fragment collectFragment = new SLEvaluateAnalysisFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("parse_question_list", bean);
        bundle.putInt("position", position);
        collectFragment.setArguments(bundle);
        return collectFragment;
    }


    @Override
    public int getLayout() {
        return R.layout.exercise_fragment_estimate_question_parse;
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        // A missing bean skips setupContent, leaving both lists empty and the pager without an
        // adapter from this class.
        EstimateQuestionParseContentBean parse = (EstimateQuestionParseContentBean)arguments.getSerializable("parse_question_list");
        if (parse != null) {
            List<MaterialBean> material = parse.getMaterial();
            List<ParseQuestionBean> questions = parse.getQuestion();

            setupContent(material, questions);
        }
    }

    @Override
    public void initListener() {
        // EventBus rejects a second registration of the same subscriber, so the check lets this
        // method run more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Needs headerTitle and materialAdapter from initView; if initView has not run first, this
        // throws a NullPointerException.
        setTextSize();
        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Pager positions are zero-based and the counter is one-based, so page 0 shows "1";
            // the cast requires the host to be an EstimateParseActivity.
            @Override
            public void onPageSelected(int position) {
                ((EstimateParseActivity) getActivity()).tvCurrentPoistion.setText(String.valueOf(position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        rvMaterialParseList.setLayoutManager(manager);
        materialAdapter = new MaterialContentAdapter(activity, R.layout.exercise_layout_material_content_item, materials);
        rvMaterialParseList.setAdapter(materialAdapter);
        View materialHeaderLayout = LayoutInflater.from(activity).inflate(R.layout.exercise_layout_material_header, rvMaterialParseList, false);
        headerTitle = materialHeaderLayout.findViewById(R.id.material_header_title);
        materialAdapter.addHeaderView(materialHeaderLayout);
    }


    /**
     * 跳转到问题解析
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpQuestionParsePaper(QuestionReport2ParsePaperEvent event) {
        if (event != null) {
            int position = event.getPosition();
            vpPager.setCurrentItem(position);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initListener so the bus stops holding and calling a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Applies the shared half-middle size to the header title, then refreshes the material adapter
     * so its rows are bound again.
     */
    private void setTextSize() {
        int fontSize = FontSizes.getHalfMiddleFontSize();
        headerTitle.setTextSize(fontSize);
        materialAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateFontSize(FontSizeSetting event) {
        setTextSize();
    }

    /**
     * Replaces rather than appends. For example, 3 materials and 5 questions leave materials with
     * 3 items and parseQuestions with 5, and the activity total shows "5". An empty question list
     * leaves the total text unchanged and the pager empty.
     */
    private void setupContent(List<MaterialBean> material, List<ParseQuestionBean> questions) {
        //初始化数据
        if (!CollectionUtils.isEmpty(parseQuestions)) {
            parseQuestions.clear();
        }
        if (!CollectionUtils.isEmpty(materials)) {
            materials.clear();
        }
        if (!CollectionUtils.isEmpty(material)) {
            materials.addAll(material);
        }
        if (!CollectionUtils.isEmpty(questions)) {
            ((EstimateParseActivity) getActivity()).tvTotalCount.setText(questions.size() + "");
            parseQuestions.addAll(questions);
        }
        //刷新界面
        pagerAdapter = new SLQAnalysisPagerAdapter(getChildFragmentManager(), parseQuestions);
        vpPager.setAdapter(pagerAdapter);
        bottomIndicator.selectedDrawable = getResources().getDrawable(R.drawable.shape_circle_point_select);
        bottomIndicator.setViewPager(vpPager);

    }
}
