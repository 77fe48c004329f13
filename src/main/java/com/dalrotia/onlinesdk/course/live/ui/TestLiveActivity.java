/*
 * initData looks up the views and then attaches listeners, in that order because setClickListeners
 * uses the fields that initViews fills. onClick maps the tapped view to a room number from one of
 * two sets, chosen by the debug flag of OnlineClassSDK. It then starts a small-class session
 * through PelvavexLiveSDK with the session's display name, SSO user id, token and login name, plus
 * the configured SSO app id.
 */
package com.dalrotia.onlinesdk.course.live.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseOnlineActivity;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.util.PelvavexLiveSDK;

import java.util.List;

import unnamed.BasePresenter3;
import unnamed.OnlineClassSDK;
import unnamed.UserSession;

/**
 * Test screen that opens a live room chosen by one of four buttons. The room numbers differ when
 * isDebug is on.
 */
public class TestLiveActivity extends BaseOnlineActivity implements View.OnClickListener{

    public final static int TYPE_ONE=1;
    public final static int TYPE_TWO=2;
    public ImageButton mBackBtn;
    public TextView mInterviewOne;
    public TextView mInterviewTwo;
    public TextView mWrittenOne;
    public TextView mWrittenTwo;

    @Override
    public void initData(Bundle savedInstanceState) {
        initViews();
        setClickListeners();
    }

    @Override
    public void initParams() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_test;
    }

    /**
     * Only the four test views use this listener, because the back button has its own lambda. Each
     * branch set therefore assigns num for every view that reaches here.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        String num = "";
        if (OnlineClassSDK.instance.isDebug()) {
            if (i == R.id.tv_test_interview_one) {
                num = "wjoam4rmyi2";

            } else if (i == R.id.tv_test_interview_two) {
                num = "q7g1jpxjou6";
            } else if (i == R.id.tv_test_written_one) {
                num = "r9dxbjyb6sb";
            } else if (i == R.id.tv_test_written_two) {
                num = "9pvmjdkj5fv";
            }
        } else {
            if (i == R.id.tv_test_interview_one) {//面试
                num = "1op3zzwmcg";

            } else if (i == R.id.tv_test_interview_two) {
                num = "6jzr1147tn";
            } else if (i == R.id.tv_test_written_one) {//笔试
                num = "zo7o44gjcq";
            } else if (i == R.id.tv_test_written_two) {
                num = "0dyo55zdfv";
            }
        }

        // Builds the session for the chosen room with no extensions and starts it.
        PelvavexLiveSDK.with(this, UserSession.getDisplayName(), UserSession.getSsoUserId(),num, ZGLEnumVideoType.SMALLCLASS)
                .ssoAppId(OnlineClassSDK.instance.getOnlineClassParams().getSsoAppId())
                .ssoToken(UserSession.getToken())
                .extensions(null)
                .phone(UserSession.getLoginName())
                .start();
    }

    /**
     * Sets the title text, makes the back button visible and looks up the four test views.
     */
    public void initViews() {
        mBackBtn = findViewById(R.id.ib_titlebar_left);
        TextView mTitle = findViewById(R.id.tv_titlebar_title);
        mTitle.setText("互动课测试");
        mWrittenTwo = findViewById(R.id.tv_test_written_two);
        mBackBtn.setVisibility(View.VISIBLE);
        mInterviewOne = findViewById(R.id.tv_test_interview_one);
        mInterviewTwo = findViewById(R.id.tv_test_interview_two);
        mWrittenOne = findViewById(R.id.tv_test_written_one);
    }

    public void setClickListeners() {
        mInterviewOne.setOnClickListener(this);
        mInterviewTwo.setOnClickListener(this);
        mWrittenOne.setOnClickListener(this);
        mWrittenTwo.setOnClickListener(this);
        // The back button closes the screen directly instead of going through onClick.
        mBackBtn.setOnClickListener(view -> finish());
    }

    /**
     * This screen has no presenters and returns null rather than an empty list.
     */
    @Override
    public List<BasePresenter3> getPresenters() {
        return null;
    }
}
