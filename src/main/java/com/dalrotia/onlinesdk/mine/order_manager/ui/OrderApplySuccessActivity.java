/*
 * Confirms an order application. It reads the system serial number and order type from the intent.
 * The detail button opens the order shipment page with both values and then closes. The back
 * button closes the page and posts a default CloseEvent, while the system back key only finishes
 * the page.
 */
package com.dalrotia.onlinesdk.mine.order_manager.ui;

import android.content.Intent;
import android.os.Bundle;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseOnlineActivity;
import com.dalrotia.view.widget.ShapeTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.BasePresenter3;
import unnamed.CloseEvent;

public class OrderApplySuccessActivity extends BaseOnlineActivity {
    public ShapeTextView backButton;
    public ShapeTextView detailButton;
    public String systemSn;
    public String orderType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_apply_success;
    }

    @Override
    public void onBackPressedSupport() {
      // Unlike the back button, the back key posts no CloseEvent, so the pages beneath stay open.
      finish();
    }

    @Override
    public void initParams() {

    }

    @Override
    public List<BasePresenter3> getPresenters() {
        return null;
    }

    @Override
    public void initView3() {
        super.initView3();
        initView();
        initListener();
    }

    private void initListener() {
        backButton.setOnClickListener(v -> {
            finish();
            // A default CloseEvent finishes LectureMailingApplyActivity and moves MailBookActivity
            // to tab 1 without closing it.
            EventBus.getDefault().post(new CloseEvent());
        });
        detailButton.setOnClickListener(v -> {

            Intent intent = new Intent(context, OrderSubstituteShipmentActivity.class);
            intent.putExtra("systemSn",systemSn);
            intent.putExtra("order_type",orderType);
            startActivity(intent);

            // Leaving through details posts no event, so the pages beneath keep their state.
            finish();

        });
    }

    private void initView() {
        backButton = findViewById(R.id.tv_back_study);
        detailButton = findViewById(R.id.tv_see_detail);


    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            systemSn = intent.getStringExtra("systemSn");
            orderType = intent.getStringExtra("order_type");



        }
    }


}
