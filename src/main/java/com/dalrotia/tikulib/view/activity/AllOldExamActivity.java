/*
 * Hosts the full paper list for one kind of past exam under a title bar with a back arrow.
 */
package com.dalrotia.tikulib.view.activity;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.view.fragment.oldexam.AllOldExamListFragment;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;

/**
 * 一类真题（exam_id、exam_tab_id）的全部试卷：标题为 pager_title，列表是读取本页 intent 的 AllOldExamListFragment。
 */
public class AllOldExamActivity extends BaseActivity {

    public CommonTitleBar commonTitleBar;

    @Override
    public int getLayout() {
        return R.layout.activity_mainold;
    }

    @Override
    public void initView() {
        // initListener uses this field, so initView must run first.
        commonTitleBar = findViewById(R.id.common_title);
        commonTitleBar.initTitleBar(CommonTitleBar.LeftType.ICON_BACK, CommonTitleBar.MiddleType.TEXT, CommonTitleBar.RightType.NONE);
        commonTitleBar.setMiddleText(getIntent().getStringExtra("pager_title"));
        // A plain commit only schedules the add, so the list appears after this method returns,
        // not during it.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, new AllOldExamListFragment()).commit();
    }

    @Override
    public void initListener() {
        // The back icon only finishes the activity.
        commonTitleBar.setLeftClick(v -> finish());
    }

    @Override
    public void initData() {
    }
}
