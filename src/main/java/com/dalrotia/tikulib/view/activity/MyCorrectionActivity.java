/*
 * Shows a two-tab correction screen. The pager holds a purchased-group fragment and a usage
 * fragment, with tab labels taken from a string array. A collapsing app bar changes the title
 * bar's middle text and opacity. Switching pages shows or hides the title bar's right item. The
 * view fields are filled by ButterKnife through R2 ids before the init methods read them.
 */
package com.dalrotia.tikulib.view.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.CommonFragmentPagerAdapter;
import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.utils.UIUtils;
import com.dalrotia.tikulib.view.fragment.MyCorrectionUseFragment;
import com.dalrotia.tikulib.view.fragment.mycorrect.MyBuyCorrectionGroupFragment;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.dalrotia.tikulib.view.widget.NoScrollViewPager;
import com.pelvavex.course_details.listenners.AppBarStateChangeListener;
import com.google.android.material.appbar.AppBarLayout;
import com.ui.libui.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的批改
 */

public  class MyCorrectionActivity extends BaseActivity {
    @BindView(R2.id.common_title_bar)
    public CommonTitleBar commonTitleBar;
    @BindView(R2.id.app_bar_layout)
    public AppBarLayout appBarLayout;
    @BindView(R2.id.tab_layout)
    public SlidingTabLayout tabLayout;
    @BindView(R2.id.no_scroll_view_pager)
    public NoScrollViewPager commonViewpager;
    @BindView(R2.id.tv_common_head_title)
    public TextView commonHeadTitle;

    @Override
    public int getLayout() {
        return R.layout.activity_my_correction;
    }

    @Override
    public void initListener() {
        commonTitleBar.setLeftClick(v -> finish());
        // When the bar is expanded, the middle text is cleared. When it is collapsed, the screen
        // title is shown at full opacity. In any in-between state only the alpha is changed, to
        // 0.2, and the text stays as last set. So scrolling from collapsed back toward expanded
        // shows a faded title until it fully expands.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {//展开状态
                    commonTitleBar.setMiddleText("");
                }else if (state == State.COLLAPSED) {//折叠状态
                    commonTitleBar.setMiddleText(getString(R.string.me_correction));
                    commonTitleBar.getMiddleTextView().setAlpha(1f);
                } else {
                    commonTitleBar.getMiddleTextView().setAlpha(0.2f);
                }
            }
        });
        commonViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the first page, the purchased-group list, shows the right item. With two
                // pages, position 1 hides it.
                if(position==0){
                    commonTitleBar.setRightVisible(true);
                }else{
                    commonTitleBar.setRightVisible(false);
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void initData() {

    }


    @Override
    public void initView() {
        commonHeadTitle.setText(R.string.me_correction);
        // Tab titles are matched to fragments by index. The first array entry labels
        // MyBuyCorrectionGroupFragment and the second labels MyCorrectionUseFragment, so both
        // lists must keep the same order.
        String[] correction = UIUtils.getStringArray(R.array.myCorrection);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MyBuyCorrectionGroupFragment());
        fragments.add(new MyCorrectionUseFragment());
        CommonFragmentPagerAdapter commonFragmentPagerAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments,
                correction);
        commonViewpager.setAdapter(commonFragmentPagerAdapter);
        // The tab strip is linked only after the adapter is set, so the pager already holds both
        // pages when they are connected.
        tabLayout.setViewPager(commonViewpager);
        // The title bar gets an icon with text on the left, text in the middle and nothing on the
        // right. Its left label is then set to the small "me" text.
        commonTitleBar.initTitleBar(CommonTitleBar.LeftType.ICON_TEXT, CommonTitleBar.MiddleType.TEXT, CommonTitleBar.RightType.NONE);
        commonTitleBar.setMiddleColor(R.color.c2a2e3d);
        commonTitleBar.setleftTextSmall();
        commonTitleBar.setLeftText(R.string.main_me);
    }
}
