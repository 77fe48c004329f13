/*
 * Shows a data report screen with three tabbed fragments in a pager linked to a tab indicator.
 * initView reads the starting tab index and a caller tag from the intent extras. The caller tag
 * picks the back label in the title bar, and the tab index picks the first page shown. onDestroy
 * removes the stored value under key "3" through Sputils.
 */
package com.dalrotia.tikulib.view.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.TabPagerAdapter;
import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.utils.Sputils;
import com.dalrotia.tikulib.utils.UIUtils;
import com.dalrotia.tikulib.view.fragment.AbilityChartFragment;
import com.dalrotia.tikulib.view.fragment.DiligentDataFragment;
import com.dalrotia.tikulib.view.fragment.MockTrackFragment;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.dalrotia.tikulib.view.widget.NoScrollViewPager;
import com.ui.libui.pageindicator.mine.DalrotiaMagicIndicator;

import java.util.ArrayList;

public class DataReportActivity extends BaseActivity {

    @BindView(R2.id.common_title)
    public CommonTitleBar commonTitleBar;

    @BindView(R2.id.tab_layout)
    public DalrotiaMagicIndicator tabLayout;

    @BindView(R2.id.vp_report)
    public NoScrollViewPager vpReport;
    public String[] tabArrays;
    public ArrayList<Fragment> fragments;
    /**
     * Starting page index. It stays 0 when the extras are missing or have no
     * "data_report_activity" entry, and it is passed to setCurrentItem after the adapter is
     * attached.
     */
    public int tab = 0;
    public String from;

    @Override
    public int getLayout() {
        return R.layout.activity_data_report;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        // With no extras at all, tab stays 0 and from stays null, so no branch below sets a left
        // label.
        if (bundle != null) {
            tab = bundle.getInt("data_report_activity", 0);
            from = bundle.getString("from");
        }
        commonTitleBar.initTitleBar(CommonTitleBar.LeftType.ICON_TEXT, CommonTitleBar.MiddleType.TEXT, CommonTitleBar.RightType.NONE);
        commonTitleBar.setIvLeftArrow(R.mipmap.ic_back_white);
        commonTitleBar.setmLeftTvColor(R.color.white);
        commonTitleBar.setmLeftTvBold();
        // The literal comes first in each equals check, so a null from matches no branch instead
        // of throwing. Any other tag also leaves the left text unset.
        if ("me".equals(from)) {
            commonTitleBar.setLeftText(getString(R.string.main_me));
        } else if ("mock_test".equals(from)) {
            commonTitleBar.setLeftText(getString(R.string.main_competition));
        } else if ("from_home".equals(from)) {
            // Unlike the two branches above, this one passes the resource id itself, so it uses a
            // different setLeftText overload.
            commonTitleBar.setLeftText(R.string.main_page_title);
        }
        commonTitleBar.setleftTextSmall();
        commonTitleBar.setLeftClick(v -> finish());

        commonTitleBar.setMiddleTvBold();
        commonTitleBar.setMiddleTvSize(1, 20);
        commonTitleBar.setMiddleColor(R.color.white);
        commonTitleBar.setMiddleText(getString(R.string.mock_exam_data_report));
        // The titles and fragments go to TabPagerAdapter side by side, so adding a tab means
        // adding to the string array and to this list in the same order.
        tabArrays = UIUtils.getStringArray(R.array.dataReport);
        fragments = new ArrayList<>();
        fragments.add(new AbilityChartFragment());
        fragments.add(new DiligentDataFragment());
        fragments.add(new MockTrackFragment());
        vpReport.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), tabArrays, fragments));
        // The indicator is bound only after the adapter is set, so it can read the pager's pages.
        tabLayout.bindViewPager(vpReport);
        vpReport.setCurrentItem(tab);
        // The limit counts pages kept on each side of the current one. A limit of 3 with three
        // pages keeps every fragment alive while switching tabs.
        vpReport.setOffscreenPageLimit(3);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, and runs each time this screen is destroyed.
        Sputils.remove("3");
    }
}
