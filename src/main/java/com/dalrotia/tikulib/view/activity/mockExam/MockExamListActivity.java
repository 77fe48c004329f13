/*
 * Shows a two-page mock exam list for one exam. It reads the exam id from the launching intent,
 * gives it to both page fragments, and attaches those pages to a pager and its tab indicator. A
 * collapsing header controls a title in the bar, and both the back icon and the back label close
 * the screen. The view fields are filled from the layout returned by getLayout.
 */
package com.dalrotia.tikulib.view.activity.mockExam;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.CommonFragmentPagerAdapter;
import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.utils.UIUtils;
import com.dalrotia.tikulib.view.fragment.mockexam.AllHistoryMockExam;
import com.dalrotia.tikulib.view.fragment.mockexam.JoinedMockExam;
import com.dalrotia.tikulib.view.widget.NoScrollViewPager;
import com.pelvavex.course_details.listenners.AppBarStateChangeListener;
import com.google.android.material.appbar.AppBarLayout;
import com.ui.libui.pageindicator.mine.DalrotiaMagicIndicator;

import java.util.ArrayList;
import java.util.List;

public class MockExamListActivity extends BaseActivity {
    @BindView(R2.id.viewPager)
    public NoScrollViewPager mPager;
    @BindView(R2.id.app_bar_layout)
    public AppBarLayout appBarLayout;
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.title_iv_back)
    public ImageView titleIvBack;
    @BindView(R2.id.tv_title_back_describle)
    public TextView backDescribe;
    @BindView(R2.id.tabsMagic)
    public DalrotiaMagicIndicator tabsMagic;


    @Override
    public int getLayout() {
        return R.layout.activity_mock_exam_list;
    }


    @Override
    public void initData() {
        Intent intent = getIntent();
        // This is null if the caller left out the extra; it is passed on to the fragments
        // unchanged.
        String examId = intent.getStringExtra("exam_id");

        String pagetitles[] = UIUtils.getStringArray(R.array.mockExam);
        //需要两个fragment
        List<Fragment> fragments = new ArrayList<>();
        Fragment allHistoryMockExam = AllHistoryMockExam.newInstance();
        Fragment joinedMockExam = JoinedMockExam.newInstance();



        // A single bundle carries the exam id to both fragments, so both pages work on the exam
        // the caller chose.
        Bundle bundle = new Bundle();
        bundle.putString("exam_id", examId);

        allHistoryMockExam.setArguments(bundle);
        joinedMockExam.setArguments(bundle);

        // The order of adds fixes the page positions: all-history is page 0 and joined is page 1.
        fragments.add(allHistoryMockExam);
        fragments.add(joinedMockExam);

        CommonFragmentPagerAdapter pagerAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        pagerAdapter.setPageTitle(pagetitles);
        mPager.setAdapter(pagerAdapter);
        tabsMagic.bindViewPager(mPager);
    }

    @Override
    public void initListener() {
        titleIvBack.setVisibility(View.VISIBLE);
        // When fully expanded, the title is hidden. When collapsed, it is shown at full opacity.
        // In between, only alpha changes to 0.2 while visibility is left as is. So a title hidden
        // on expand stays hidden until full collapse, and a title shown on collapse fades to 0.2
        // until the header expands again.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    tvTitle.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setAlpha(1);
                    // The text is set only on collapse, so the bar shows this label no matter what
                    // text the layout had before.
                    tvTitle.setText(getString(R.string.history_mock_exam));

                } else {
                    //中间状态
                    tvTitle.setAlpha(.2f);
                }
            }
        });

        // The back label and the back icon below both just finish the activity.
        backDescribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        backDescribe.setVisibility(View.VISIBLE);
        // An empty or missing "from" extra makes the back label fall back to the main_competition
        // string; any other value is shown exactly as passed.
        String from = getIntent().getStringExtra("from");
        if (TextUtils.isEmpty(from)) {
            backDescribe.setText(R.string.main_competition);
        } else {
            backDescribe.setText(from);
        }

    }
}
