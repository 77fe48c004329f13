/*
 * Shows the shipping status of one lecture's materials from a LectureMailDetailBean passed in the
 * intent. Items not yet shipped are grouped into a single unshipped PartPostBean. That group goes
 * first in the list, followed by the shipped parcels, and an adapter displays the result. The
 * header shows the lecture title and supply time. The collapsed toolbar shows the same title
 * through getLeafTitle.
 */
package com.dalrotia.onlinesdk.mine.order_manager.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseToolBarActivity;
import com.dalrotia.onlinesdk.mine.order_manager.adapter.LogisticsInformationAdapter;
import com.dalrotia.onlinesdk.mine.order_manager.bean.LectureMailDetailBean;
import com.dalrotia.onlinesdk.mine.order_manager.bean.PartPostBean;
import com.pelvavex.course_details.listenners.AppBarStateChangeListener;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BasePresenter3;
import unnamed.ListUtils4;

/**
 * Describe:物流信息页面
 */
public class LogisticsInformationActivity extends BaseToolBarActivity {
    public LectureMailDetailBean detail;
    public List<PartPostBean> postList;
    public AppBarLayout appBarLayout;
    public String leafTitle;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_logistics_information;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void attachContentView(View view, Bundle savedInstanceState, int layoutResID) {

        // 接收数据
        Intent intent = getIntent();
        if (intent != null) {
            //获取传递的参数，
            try {
                // If the extra cannot be cast, the page finishes and returns before any view is
                // set up.
                detail = (LectureMailDetailBean) intent.getSerializableExtra("partPostBeanList");

            } catch (Exception e) {
                // 出现异常直接返回
                finish();
                return;
            }

            // 过滤掉无数据的
            List<String> wait_post = detail.getWait_post();
            List<PartPostBean> part_post = detail.getPart_post();

            // Row order is fixed: the one unshipped group, when present, then every shipped parcel
            // in server order.
            postList = new ArrayList<>();
            // 先添加未发货
            if (!ListUtils4.isEmpty(wait_post)) {
                PartPostBean bean = new PartPostBean();
                bean.setShipped(false);
                bean.setList(wait_post);
                postList.add(bean);
            }

            // 添加已发货
            postList.addAll(part_post);

        }

        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        TextView title = (TextView) findViewById(R.id.tv_lecture_title);
        TextView time = (TextView) findViewById(R.id.tv_order_time);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_logistics_information);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the list built above, with the unshipped group at index 0.
        LogisticsInformationAdapter adapter = new LogisticsInformationAdapter(R.layout.layout_logistics_information_item, this.postList);
        recyclerView.setAdapter(adapter);
        // Kept in a field so the collapsed toolbar can show it later.
        leafTitle = detail.getLeaf_title();
        String supplyTime = detail.getSupply_time();

        title.setText(leafTitle);
        // The supply time is placed into a formatted string resource.
        time.setText(getString(R.string.supply_time, supplyTime));

        setListeners();
    }

    // 设置事件
    private void setListeners() {

        backButton.setOnClickListener(v -> finish());
        askButton.setVisibility(View.VISIBLE);
        askButton.setOnClickListener(v -> openCustomService("https://downt.ntalker.com/t2d/chat.php?siteid=YOUR_SITE_ID&settingid=YOUR_SETTING_ID&baseuri=https%3A%2F%2Fdl.ntalker.com%2Fjs%2Fxn6%2F&onlinesdk=1&lan=&ref=wxshouhou4&header=0"));

        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch (state) {
                    case EXPANDED:
                        //展开状态
                        getTitleView(LogisticsInformationActivity.this).setText("");
                        break;
                    case COLLAPSED:
                        // 修改讲次名称
                        getSubtitleView(LogisticsInformationActivity.this).setText(getLeafTitle(LogisticsInformationActivity.this));
                        break;
                    default:
                        //中间状态
                        break;
                }
            }
        });
    }

    public static TextView getTitleView(LogisticsInformationActivity activity) {
        return activity.centerTitle;
    }

    public static String getLeafTitle(LogisticsInformationActivity activity) {
        return activity.leafTitle;
    }

    public static TextView getSubtitleView(LogisticsInformationActivity activity) {
        return activity.centerTitle;
    }

    @Override
    public List<BasePresenter3> getPresenters() {
        return null;
    }

}
