/*
 * A four-tab pager for mailed materials. The tabs are all, pending application, pending shipment
 * and shipped, and each index maps to a fixed fragment. An intent flag "apply" of 1 opens on the
 * pending-application tab. CloseEvents posted by the success screens switch the tab and can finish
 * the page. An "apply all" bar is hidden on every tab except pending application, where it is
 * shown only if allApplyCount is non-zero.
 */
package com.dalrotia.onlinesdk.mine.order_manager.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseToolBarActivity;
import com.dalrotia.onlinesdk.mine.order_manager.ui.fragment.ConfirmedFragment;
import com.dalrotia.onlinesdk.mine.order_manager.ui.fragment.HasShippedFragment;
import com.dalrotia.onlinesdk.mine.order_manager.ui.fragment.ShippedFragment;
import com.dalrotia.onlinesdk.mine.order_manager.ui.fragment.StockFragment;
import com.pelvavex.course_details.listenners.AppBarStateChangeListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BasePresenter3;
import unnamed.CloseEvent;

/**
 * Describe:邮寄资料列表页面
 */
public class MailBookActivity extends BaseToolBarActivity {
    public AppBarLayout appBarLayout;
    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;
    public int applyType;
    public RelativeLayout allApplyLayout;
    public TextView allApplyNumText;
    public TextView allApplyText;
    /**
     * Gate for the apply-all bar on tab 1. While it is 0, selecting that tab leaves the bar as it
     * was.
     */
    public int allApplyCount;

    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Must stay in the same order as the fragments added in setupPager, since getPageTitle indexes
     * it by position.
     */
    public final String[] titles = {"全部", "待申请", "待发货", "已发货"};

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_mail_book;
    }

    @Override
    public void initParams() {


    }

    @Override
    public void attachContentView(View view, Bundle savedInstanceState, int layoutResID) {

        // 接收数据
        applyType = getIntent().getIntExtra("apply", 0);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        tabLayout = (SlidingTabLayout) findViewById(R.id.lecture_mailing_tab_layout);
        viewPager = (ViewPager) findViewById(R.id.vp_lecture_mailing);
        allApplyLayout = (RelativeLayout) findViewById(R.id.rl_all_apply);
        allApplyNumText = (TextView) findViewById(R.id.tv_all_apply_num);
        allApplyText = (TextView) findViewById(R.id.tv_all_apply);

        setupPager();
        // 设置事件
        initListener();
    }

    /**
     * 设置pager相关内容
     */
    private void setupPager() {
        // This order fixes the tab indices that onPageSelected and closeActivity rely on.
        fragments.add(ConfirmedFragment.newInstance());
        fragments.add(StockFragment.newInstance());
        fragments.add(HasShippedFragment.newInstance());
        fragments.add(ShippedFragment.newInstance());


        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        //将 tabLayout 与 viewPager 关联起来
        tabLayout.setViewPager(viewPager, titles, this, fragments);
        if (1 == applyType) {
            // Runs after the adapter is set, so page 1 exists to be selected.
            viewPager.setCurrentItem(1);
        }
    }


    private void initListener() {
        backButton.setOnClickListener(v -> finish());


        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch (state) {
                    case EXPANDED:
                        //展开状态
                        getTitleView(MailBookActivity.this).setText("");
                        break;
                    case COLLAPSED:
                        //折叠状态
                        getSubtitleView(MailBookActivity.this).setText(getString(R.string.lecture_mailing));
                        break;
                    default:
                        //中间状态
                        break;
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                /*
        * SelectedPosition:
        * 0：全部
        * 1：待申请
        * 2：待发货
        * 3：已发货
        *
        * */

                switch (position) {
                    case 0:
                    case 2:
                    case 3:
                        // Tabs other than pending application never show the apply-all bar.
                        allApplyLayout.setVisibility(View.GONE);
                        break;
                    case 1:
                        // With a zero count the bar is not hidden here, only left in its current
                        // state.
                        if (allApplyCount != 0) {
                            allApplyLayout.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        break;
                }

            }
        });
        askButton.setVisibility(View.VISIBLE);

        askButton.setOnClickListener(v -> openCustomService("https://downt.ntalker.com/t2d/chat.php?siteid=YOUR_SITE_ID&settingid=YOUR_SETTING_ID&baseuri=https%3A%2F%2Fdl.ntalker.com%2Fjs%2Fxn6%2F&onlinesdk=1&lan=&ref=wxshouhou4&header=0"));


    }

    public static TextView getTitleView(MailBookActivity activity) {
        return activity.centerTitle;
    }

    public static TextView getSubtitleView(MailBookActivity activity) {
        return activity.centerTitle;
    }

    public static ArrayList getFragments(MailBookActivity activity) {
        return activity.fragments;
    }

    public static String[] getTitles(MailBookActivity activity) {
        return activity.titles;
    }

    @Override
    public List<BasePresenter3> getPresenters() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeActivity(CloseEvent event) {
        if (event != null) {
            boolean close = event.isClose();
            int id = event.getType();
            // Guards events delivered before attachContentView has found the pager.
            if (viewPager != null) {
                // For example, the success screen's back button posts type 0 with close true: tab
                // 1, then finish. Its detail button posts type 1 with close false: tab 2, page
                // stays open.
                if (id == 0) {
                    viewPager.setCurrentItem(1);
                } else {
                    viewPager.setCurrentItem(2);
                }
            }
            if (close) {
                finish();
            }
        }
    }


    /**
     * Serves the fragments list by position. FragmentPagerAdapter keeps each fragment once it has
     * been created.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return getFragments(MailBookActivity.this).size();
        }

        @Override
        public Fragment getItem(int position) {
            // The cast is needed because getFragments returns a raw ArrayList.
            return (Fragment) getFragments(MailBookActivity.this).get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getTitles(MailBookActivity.this)[position];
        }
    }

}
