/*
 * Confirms a lecture-mailing application and steers the screens beneath it through CloseEvent. It
 * reads the course id and the apply flag from the intent. The back key, the back button and the
 * detail button each post a CloseEvent before finishing. The close and type fields on that event
 * tell MailBookActivity whether to finish or which tab to show.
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

public class LectureMailingApplySuccessActivity extends BaseOnlineActivity {
    public ShapeTextView backButton;
    public ShapeTextView detailButton;
    public String courseId;
    public int applyType;


    @Override
    public int getLayoutId() {
        return R.layout.activity_lecture_mailing_apply_success;
    }

    @Override
    public void onBackPressedSupport() {
        // 发送关闭事件
        CloseEvent event = new CloseEvent();
        // Default fields: close is false and type is 0, so MailBookActivity moves to tab 1 and
        // stays open.
        EventBus.getDefault().post(event);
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
            // 通知关闭页面
            CloseEvent event = new CloseEvent();
            // close set to true makes MailBookActivity finish as well.
            event.setClose(true);
            EventBus.getDefault().post(event);
            finish();

        });
        detailButton.setOnClickListener(v -> {

            // Flag 0 (one course or none) opens the shipment page for this course; flag 1 only
            // relies on the event below.
            if (applyType == 0) {
                Intent intent = new Intent(context, SubstituteShipmentActivity.class);
                intent.putExtra("cid", courseId);
                startActivity(intent);
            }

            // 通知切换代发货页面
            CloseEvent event = new CloseEvent();
            // Type 1 makes MailBookActivity show tab 2, pending shipment.
            event.setType(1);
            EventBus.getDefault().post(event);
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
            courseId = intent.getStringExtra("cid");
            applyType = intent.getIntExtra("apply", 0);
        }
    }


}
