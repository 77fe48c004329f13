package com.dalrotia.tikulib.view.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.dalrotia.exercise.R2;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.view.fragment.MainOldExamFragment;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;

/**
 * Title bar plus a MainOldExamFragment added into fl_container.
 */
public class MainOldExamActivity extends BaseActivity {

    @BindView(R2.id.common_title)
    public CommonTitleBar commonTitleBar;

    @Override
    public int getLayout() {
        return R.layout.activity_mainold;
    }

    @Override
    public void initListener() {
        commonTitleBar.setLeftClick(v -> finish());
    }

    @Override
    public void initView() {
        commonTitleBar.initTitleBar(CommonTitleBar.LeftType.ICON_BACK, CommonTitleBar.MiddleType.TEXT, CommonTitleBar.RightType.NONE);
        commonTitleBar.setMiddleText(getString(R.string.exercise_paper));
        Bundle extras = getIntent().getExtras();
        // The intent extras go to the fragment unchanged; loaded as a root fragment (as on
        // TikuSdkRealPaperActivity) it holds arguments even when the intent has no extras.
        loadRootFragment(R.id.fl_container, MainOldExamFragment.newInstance(extras));
    }

    @Override
    public void initData() {
    }
}
