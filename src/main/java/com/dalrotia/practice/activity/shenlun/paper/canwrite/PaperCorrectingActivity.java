/*
 * Shows the confirmation screen after an essay paper is submitted. It picks the tip text from the
 * "exercise_need_hfjg" intent flag and posts a RefreshEvent3 on EventBus so paper lists can
 * reload. Its one button asks the activity stack to finish the cover, practice and report
 * activities, then backs out of this screen.
 */
package com.dalrotia.practice.activity.shenlun.paper.canwrite;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.papercover.ui.CoverActivity;
import com.dalrotia.practice.activity.PracticeActivity;
import com.dalrotia.practice.activity.report.PaperReportActivity;

import org.greenrobot.eventbus.EventBus;

import unnamed.ActivityStack2;
import unnamed.RefreshEvent3;

/**
 * 试卷正在批改页面
 */
public class PaperCorrectingActivity extends EBaseActivity {
    @BindView(R2.id.correcting_icon)
    public ImageView correctingIcon;
    @BindView(R2.id.go_back_to_paper_list)
    public TextView goBackToPaperList;
    @BindView(R2.id.paper_correct_tip)
    public TextView paperCorrectTip;

    @Override
    public void initListener() {
        // The button is looked up by id and wired here, even though the same view is also bound to
        // goBackToPaperList. The three earlier screens are finished before the back step so that
        // none of them stay under this screen once it closes.
        findViewById(R.id.go_back_to_paper_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack2.finishActivity(CoverActivity.class);
                ActivityStack2.finishActivity(PracticeActivity.class);
                ActivityStack2.finishActivity(PaperReportActivity.class);
                onBackPressedSupport();
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayout() {
        return R.layout.exercise_activity_paper_correcting;
    }

    @Override
    public void initView() {
        // A missing extra defaults to false, which selects the plain submit-success tip instead of
        // the correcting tip.
        if (getIntent().getBooleanExtra("exercise_need_hfjg", false)){
            paperCorrectTip.setText(mActivity.getString(R.string.exercise_exercise_submit_success_correct_tip));
        }else{
            paperCorrectTip.setText(mActivity.getString(R.string.exercise_exercise_submit_success_tip));
        }
        correctingIcon.setImageResource(R.mipmap.ic_paper_correcting);
        goBackToPaperList.setBackgroundResource(R.drawable.shape_bg_evaluate_btn);
        //刷新试卷列表标志
        EventBus.getDefault().post(new RefreshEvent3());
    }

}
