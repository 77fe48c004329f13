/*
 * Builds a tabbed order list. The screen holds five OrderFragment pages, each given an
 * "order_type" argument from 0 to 4, and tab titles from the myOrder string array. A ViewPager
 * holds the pages and the indicator is bound to it. The app bar listener shows the old-order title
 * in the title bar while the bar is collapsed.
 */
package com.dalrotia.tikulib.view.activity.youke;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.TabPagerAdapter;
import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.utils.UIUtils;
import com.dalrotia.tikulib.view.fragment.youke.OrderFragment;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.pelvavex.course_details.listenners.AppBarStateChangeListener;
import com.google.android.material.appbar.AppBarLayout;
import com.ui.libui.pageindicator.mine.DalrotiaMagicIndicator;

import java.util.ArrayList;

public class MyOrderActivity extends BaseActivity {

    @BindView(R2.id.common_title)
    public CommonTitleBar commonTitleBar;
    @BindView(R2.id.app_bar_layout)
    public AppBarLayout appBarLayout;
    @BindView(R2.id.my_order_tab_layout)
    public DalrotiaMagicIndicator tabLayout;
    @BindView(R2.id.vp_my_order)
    public ViewPager vpExciseRecord;

    @Override
    public int getLayout() {
        return R.layout.activity_my_order;
    }
    @Override
    public void initView() {

        commonTitleBar.initTitleBar(CommonTitleBar.LeftType.ICON_BACK, CommonTitleBar.MiddleType.TEXT, CommonTitleBar.RightType.TEXT);
        commonTitleBar.setBackgroundColor(Color.WHITE);
        commonTitleBar.setLeftClick(v -> finish());
    }
    @Override
    public void initData() {
        // The titles go to the adapter together with the fragment list. The array's entries line
        // up with the pages by position, so its order must match the order in which the fragments
        // are added below.
        String[] titlesArr = UIUtils.getStringArray(R.array.myOrder);
        ArrayList<Fragment> fragments = new ArrayList<>();

        // Each fragment gets its own Bundle, so every page receives a distinct "order_type" value.
        Fragment fragmentAll = new OrderFragment();
        Bundle all = new Bundle();
        all.putInt("order_type", 0);
        fragmentAll.setArguments(all);

        Fragment unpayFrg = new OrderFragment();
        Bundle unpay = new Bundle();
        unpay.putInt("order_type", 1);
        unpayFrg.setArguments(unpay);

        Fragment unsendFrg = new OrderFragment();
        Bundle unsend = new Bundle();
        unsend.putInt("order_type", 2);
        unsendFrg.setArguments(unsend);

        Fragment unreceiptFrg = new OrderFragment();
        Bundle unreceipt = new Bundle();
        unreceipt.putInt("order_type", 3);
        unreceiptFrg.setArguments(unreceipt);

        Fragment finishFrg = new OrderFragment();
        Bundle finish = new Bundle();
        finish.putInt("order_type", 4);
        finishFrg.setArguments(finish);

        // The order in which fragments are added makes each page index equal its order_type, for
        // example page 2 has order_type 2.
        fragments.add(fragmentAll);
        fragments.add(unpayFrg);
        fragments.add(unsendFrg);
        fragments.add(unreceiptFrg);
        fragments.add(finishFrg);

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), titlesArr, fragments);
        vpExciseRecord.setAdapter(pagerAdapter);
        // A limit of 5 with only 5 pages covers every page from any position, so pages stay alive
        // once they are created.
        vpExciseRecord.setOffscreenPageLimit(5);
        // The adapter is set before the indicator is bound, so the pager already has its pages and
        // titles when binding.
        tabLayout.bindViewPager(vpExciseRecord);
        vpExciseRecord.setCurrentItem(0);
    }

    @Override
    public void initListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Expanded clears the middle text. Collapsed shows the old-order title at full
                // opacity. In-between states dim the middle text to 0.2 alpha.
                if (state == State.EXPANDED) {
                    commonTitleBar.setMiddleText( "");
                } else if (state == State.COLLAPSED) {
                    commonTitleBar.setMiddleText(getString(R.string.main_my_old_order));
                    commonTitleBar.getMiddleTextView().setAlpha(1);
                } else {
                    commonTitleBar.getMiddleTextView().setAlpha(0.2f);
                }
            }
        });
    }


}
