/*
 * Shows two tabs, downloaded and downloading, over a paging view that holds one fragment per tab.
 * It also turns network changes into IntValueHolder events on the default EventBus: 1 for a Wi-Fi
 * connection, 2 for any other connection type and 3 for no connection. Other code can subscribe to
 * these events. initData looks up the views, wires the back arrow and then builds the fragments
 * and tabs, so the pager and tab bar exist before setupTabs uses them.
 */
package com.dalrotia.onlinesdk.mine.download_manager.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseOnlineActivity;
import com.dalrotia.onlinesdk.mine.download_manager.ui.fragment.DownLoadIngFragment;
import com.dalrotia.onlinesdk.mine.download_manager.ui.fragment.DownloadDoneFragment;
import com.dalrotia.onlinesdk.weiget.CustomViewPager;

import common.base.IndexBaseFragmentViewPagerAdapter;
import common.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;

import ui.tablayout.TabLayout;

import unnamed.BasePresenter3;
import unnamed.IntValueHolder;

public class DownLoadManagerActivityBase extends BaseOnlineActivity {
    //选项卡
    public TabLayout tabLayout;
    //显示具体内容
    public CustomViewPager viewPager;
    //碎片集合
    public ArrayList<SupportFragment> fragments = new ArrayList();

    /**
     * Starts this screen from any given context with a plain explicit intent.
     */
    public static void start4(Context context) {
        context.startActivity(new Intent(context, DownLoadManagerActivityBase.class));
    }

    @Override
    public void initParams() {
    }

    @Override
    public void initData(Bundle bundle) {
        this.viewPager = (CustomViewPager)this.findViewById(R.id.fragment_container);
        this.tabLayout = (TabLayout)this.findViewById(R.id.tl_main_home);
        ((ImageView)this.findViewById(R.id.iv_left)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DownLoadManagerActivityBase.this.finish();
            }
        });
        this.initFragments();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_main_layout;
    }

    @Override
    public void netConnected(NetUtils.NetType type) {
        // super runs first, so the base class handles the change before the event is posted. Every
        // type other than WIFI, for example a mobile connection, posts 2.
        super.netConnected(type);
        if (type != NetUtils.NetType.WIFI) {
            EventBus.getDefault().post(new IntValueHolder(2));
        } else {
            EventBus.getDefault().post(new IntValueHolder(1));
        }

    }

    @Override
    public void netNoConnected() {
        super.netNoConnected();
        // Posted after the base class handles the loss of connection.
        EventBus.getDefault().post(new IntValueHolder(3));
    }

    @Override
    public List<BasePresenter3> getPresenters() {
        return null;
    }

    private void setupTabs(ArrayList<SupportFragment> fragments, ArrayList<String> label) {
        //初始化适配器
        IndexBaseFragmentViewPagerAdapter adapter = new IndexBaseFragmentViewPagerAdapter(this.getSupportFragmentManager(), label, fragments);
        viewPager.setAdapter(adapter);
        // Binds the tab bar to the pager, so tabs follow the adapter's pages and labels.
        viewPager.setOffscreenPageLimit(0);
        //将数据设置进去
        tabLayout.setTabMode(1);
        tabLayout.setupWithViewPager(viewPager);

        //默认第一页常亮
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only tabs that have a custom view are restyled. Tabs without one return null
                // here and keep their style. Selected and unselected tabs keep the same 16 size
                // and differ only in color: dark #333333 when selected, light #999999 otherwise.
                LinearLayout layout = (LinearLayout) tab.getCustomView();
                if (layout != null) {
                    TextView textView = (TextView) layout.findViewById(R.id.tv_name);
                    textView.setTextSize(16);
                    textView.setTextColor(Color.parseColor("#333333"));
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout layout = (LinearLayout) tab.getCustomView();
                if (layout != null) {
                    TextView textView = (TextView) layout.findViewById(R.id.tv_name);
                    textView.setTextSize(16);
                    textView.setTextColor(Color.parseColor("#999999"));
                }
            }
        });
        //默认显示第0页
        viewPager.setCurrentItem(0);
        viewPager.setSelected(true);

        //构建自定义View第一个Tab
        View view1 = LayoutInflater.from(context).inflate(R.layout.item_custom_tab, null, false);
        AppCompatTextView title1 = (AppCompatTextView) view1.findViewById(R.id.tv_name);
        title1.setText("已下载");
        // These two tabs are added to the bar after it has been bound to the pager.
        tabLayout.addTab(tabLayout.newTab().setCustomView(view1));
        //构建自定义View第二个Tab
        View view2 = LayoutInflater.from(context).inflate(R.layout.item_custom_tab, null, false);
        AppCompatTextView title2 = (AppCompatTextView) view2.findViewById(R.id.tv_name);
        title2.setText("下载中");
        tabLayout.addTab(tabLayout.newTab().setCustomView(view2));
    }

    private void initFragments() {
        // The labels and fragments are added in the same order, so index 0 pairs the has_download
        // label with DownloadDoneFragment and index 1 pairs download_ing with DownLoadIngFragment.
        // Reordering only one list would put the wrong label on a page.
        ArrayList<String> label = new ArrayList();
        label.add(this.getString(R.string.has_download));
        label.add(this.getString(R.string.download_ing));
        this.fragments.add(new DownloadDoneFragment());
        this.fragments.add(new DownLoadIngFragment());
        this.setupTabs(this.fragments, label);
    }
}
