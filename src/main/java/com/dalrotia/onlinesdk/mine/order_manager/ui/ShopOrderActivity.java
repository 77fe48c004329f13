/*
 * Shows the user's shop orders as five tabbed pages on a ViewPager, each page backed by its own
 * order fragment and labeled from the titles array at the same index. attachContentView reads the
 * starting tab from the "apply" extra, binds the views and wires the mail-book entry, then builds
 * the pager and the toolbar listeners. EventBus events can close the page or show and hide the
 * mail-book entry.
 */
package com.dalrotia.onlinesdk.mine.order_manager.ui;

import android.content.Intent;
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
import com.dalrotia.onlinesdk.mine.order_manager.ui.fragment.OrderAllFragment;
import com.dalrotia.onlinesdk.mine.order_manager.ui.fragment.OrderEndFragment;
import com.dalrotia.onlinesdk.mine.order_manager.ui.fragment.OrderPaymentToBeMadeFragment;
import com.dalrotia.onlinesdk.mine.order_manager.ui.fragment.OrderShippedFragment;
import com.dalrotia.onlinesdk.mine.order_manager.ui.fragment.OrderToBeShippedFragment;
import com.pelvavex.course_details.listenners.AppBarStateChangeListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BasePresenter3;
import unnamed.BookStatusEvent;
import unnamed.CloseEvent;

public class ShopOrderActivity extends BaseToolBarActivity {

    /**
     * fragments and titles are matched by index, so both must keep the same order and length for
     * the adapter and the tab strip.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public final String[] titles = {"\u5168\u90e8", "\u5f85\u4ed8\u6b3e", "\u5f85\u53d1\u8d27", "\u5df2\u53d1\u8d27", "\u5df2\u5b8c\u6210"};
    /**
     * Index of the tab opened first, taken from the "apply" extra and defaulting to 0 when it is
     * absent. For example, 2 opens OrderToBeShippedFragment.
     */
    public int initialPage;
    public RelativeLayout allApplyLayout,bookShowLayout;
    public TextView allApplyNumView, allApplyView;
    public AppBarLayout appBarLayout;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_shop_order;
    }

    @Override
    public void attachContentView(View contentView, Bundle savedInstanceState, int containerId) {
        initialPage = getIntent().getIntExtra("apply", 0);

        appBarLayout = findViewById(R.id.app_bar_layout);
        tabLayout = findViewById(R.id.lecture_mailing_tab_layout);
        viewPager = findViewById(R.id.vp_lecture_mailing);
        allApplyLayout = findViewById(R.id.rl_all_apply);
        allApplyNumView = findViewById(R.id.tv_all_apply_num);
        allApplyView = findViewById(R.id.tv_all_apply);
        bookShowLayout = contentView.findViewById(R.id.tl_book_show);

        // Opens the mail-book page, always passing 0 as its "apply" extra.
        bookShowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ShopOrderActivity.this,MailBookActivity.class);
                intent.putExtra("apply",0);
                startActivity(intent);
            }
        });

        setupViewPager();
        initListener();
    }

    @Override
    public List<BasePresenter3> getPresenters() {
        return null;
    }

    private void initListener() {
        backButton.setOnClickListener((view) -> finish());


        // When the bar expands, the centered title is cleared. When it collapses, the title shows
        // the my_shop_order string.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch (state) {
                    case EXPANDED:
                        centerTitle.setText("");
                        break;
                    case COLLAPSED:
                        centerTitle.setText(getString(R.string.my_shop_order));
                        break;
                }
            }
        });

        askButton.setVisibility(View.VISIBLE);
        askButton.setOnClickListener((view) ->
                openCustomService("https://downt.ntalker.com/t2d/chat.php?siteid=YOUR_SITE_ID&settingid=YOUR_SETTING_ID&baseuri=https%3A%2F%2Fdl.ntalker.com%2Fjs%2Fxn6%2F&onlinesdk=1&lan=&ref=wxshouhou4&header=0"));
    }

    /**
     * Fragments must be added before the adapter is set, because the adapter reads the list for
     * its count. The start tab is selected last, once the pager has its pages.
     */
    private void setupViewPager() {
        fragments.add(OrderAllFragment.newInstance());
        fragments.add(OrderPaymentToBeMadeFragment.newInstance());
        fragments.add(OrderToBeShippedFragment.newInstance());
        fragments.add(OrderShippedFragment.newInstance());
        fragments.add(OrderEndFragment.newInstance());
        OrderPagerAdapter orderPagerAdapter = new OrderPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(orderPagerAdapter);
        tabLayout.setViewPager(viewPager, titles, this, fragments);
        viewPager.setCurrentItem(initialPage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeActivity(CloseEvent event){
        if (event!= null){
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showBookLayout(BookStatusEvent event){
        if (event!= null){
            if (event.getType() == 1){
                bookShowLayout.setVisibility(View.VISIBLE);
            }else {
                bookShowLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Serves the activity's own fragment instances, so each position always returns the same
     * fragment object rather than a new one.
     */
    public class OrderPagerAdapter extends FragmentPagerAdapter {
        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Page titles come from the same array the tab strip uses.
            return titles[position];
        }
    }
}
