/*
 * Shows a title bar whose back icon finishes the activity, with a fixed hint title. It loads a
 * MainOldExamFragment, built with the flag true, as the root fragment in fl_container.
 */
package com.dalrotia.tikulib.sdk.activity;

import butterknife.BindView;

import com.dalrotia.exercise.R2;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.view.fragment.MainOldExamFragment;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;

public class TikuSdkRealPaperActivity extends BaseActivity {

    @BindView(R2.id.common_title)
    public CommonTitleBar commonTitleBar;

    @Override
    public int getLayout() {
        return R.layout.tikusdk_activity_real_paper;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Finishes the activity directly instead of running back handling, unlike the exam
        // chooser's back icon.
        commonTitleBar.setLeftClick(view -> finish());
    }

    @Override
    public void initView() {
        commonTitleBar.initTitleBar(CommonTitleBar.LeftType.ICON_BACK,CommonTitleBar.MiddleType.TEXT, CommonTitleBar.RightType.NONE);
        commonTitleBar.setMiddleText(getString(R.string.recent_exercise_paper_hint));
        MainOldExamFragment fragment = new MainOldExamFragment(true);
        loadRootFragment(R.id.fl_container,fragment);
    }

}
