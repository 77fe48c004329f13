/*
 * Builds a two-tab pager of download fragments under a title bar with back and edit actions.
 * initData loads nothing.
 */
package com.dalrotia.tikulib.view.activity.youke;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.view.fragment.youke.TAlreadyDownloadFragment;
import com.dalrotia.tikulib.view.fragment.youke.TDownloadingFragment;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * @desc：我的下载 (下载中 / 已下载), the title's right text opens the edit page of finished downloads.
 */
public class TLocalDownLoadActivity extends BaseActivity {

    public CommonTitleBar commonTitleBar;
    public SlidingTabLayout slidingtablayout;
    public ViewPager viewpager;

    @Override
    public int getLayout() {
        return R.layout.activity_local_download;
    }

    @Override
    public void initView() {
        // Views are looked up here before any use, so initListener must run after initView.
        commonTitleBar = findViewById(R.id.common_title);
        slidingtablayout = findViewById(R.id.slidingtablayout);
        viewpager = findViewById(R.id.viewpager);
        commonTitleBar.initTitleBar(CommonTitleBar.LeftType.ICON_BACK, CommonTitleBar.MiddleType.TEXT, CommonTitleBar.RightType.TEXT);
        commonTitleBar.setMiddleText(getString(R.string.me_download));
        commonTitleBar.setRightText(getString(R.string.local_download_edit));

        ArrayList<Fragment> fragmentList = new ArrayList<>();
        // Fragment order must match the titles array: first the in-progress list, then the
        // finished list.
        fragmentList.add(new TDownloadingFragment());
        fragmentList.add(new TAlreadyDownloadFragment());
        String[] titles = new String[]{getString(R.string.downloading), getString(R.string.downloaded)};
        // Passing the activity lets the tab layout build the pager adapter itself, so none is set
        // here.
        slidingtablayout.setViewPager(viewpager, titles, this, fragmentList);
    }

    @Override
    public void initListener() {
        commonTitleBar.setLeftClick(view -> finish());
        // The right text opens the edit activity through the base helper.
        commonTitleBar.setRightClick(view -> toNextActivity(mActivity, TDownloadEditActivity.class));
    }

    @Override
    public void initData() {

    }
}
