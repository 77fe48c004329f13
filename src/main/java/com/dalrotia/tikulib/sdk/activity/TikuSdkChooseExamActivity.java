/*
 * Hosts a stack of exam-choosing fragments in a container under a title bar with a back icon. The
 * title bar is set up and given its text, and the first chooser fragment is added to the
 * container. From creation until destruction the activity listens on the default EventBus. A
 * choose-exam change that carries a non-empty item id swaps in a new chooser fragment that holds
 * that id. A user-exam change closes the activity.
 */
package com.dalrotia.tikulib.sdk.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dalrotia.practice.widget.CommonDialog;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.sdk.event.TikuSdkChangeChooseExamEvent;
import com.dalrotia.tikulib.sdk.event.TikuSdkChangeUserExamEvent;
import com.dalrotia.tikulib.sdk.fragment.TikuSdkChooseExamFragment;
import com.dalrotia.tikulib.utils.FragmentUtil;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择考试Activity
 */
public class TikuSdkChooseExamActivity extends BaseActivity{
    @BindView(R2.id.common_title)
    public CommonTitleBar commonTitleBar;
    @BindView(R2.id.container)
    public FrameLayout container;

    @Override
    public int getLayout() {
        return R.layout.tikusdk_activity_choose_exam;
    }

    @Override
    public void initData() {
        commonTitleBar.setMiddleText(getString(R.string.choose_exam));
        // 添加考试首页第一个fragment
        TikuSdkChooseExamFragment fragment = new TikuSdkChooseExamFragment();
        // The first fragment gets no arguments, unlike those built by nextFragment, so it starts
        // without an exam item id.
        FragmentUtil.addFragment(getSupportFragmentManager(), R.id.container, fragment, true, false);

    }

    @Override
    public void initListener() {
        commonTitleBar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressedSupport rather than finish, so the back icon follows
                // the same back handling as the system back key.
                onBackPressedSupport();
            }
        });
    }

    @Override
    public void initView() {
        commonTitleBar.initTitleBar(CommonTitleBar.LeftType.ICON_BACK, CommonTitleBar.MiddleType.TEXT, CommonTitleBar.RightType.NONE);
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();

    }

    /**
     * Always builds a fresh fragment and replaces the current one, where initData adds. A null or
     * empty id yields a fragment with no arguments Bundle at all.
     */
    private void nextFragment(String offlineExamId) {
        Fragment fragment = new TikuSdkChooseExamFragment();
        if (!TextUtils.isEmpty(offlineExamId)) {
            Bundle bundle = new Bundle();
            bundle.putString("exam_item_id", offlineExamId);
            fragment.setArguments(bundle);
        }
        FragmentUtil.replaceFragment(getSupportFragmentManager(), R.id.container, fragment, true, false);
    }

    /**
     * Delivered on the main thread; once the user's exam has changed, the chooser is closed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseExam(TikuSdkChangeUserExamEvent event) {
        finish();
    }

    /**
     * No thread mode is given, so EventBus's default POSTING mode runs this, and the fragment
     * replace, on whichever thread posted the event.
     */
    @Subscribe
    public void onChangeExamEvent(TikuSdkChangeChooseExamEvent event) {
        String examItemId = event.getExamItemId();
        // Null or empty ids are ignored and the current fragment stays.
        if (!TextUtils.isEmpty(examItemId)) {
                nextFragment(examItemId);
        }
    }

    /**
     * 弹出考试下线的dialog提示
     */
    private void showExamOfflineDialog() {
        final CommonDialog voiceDialog = new CommonDialog.Builder(this)
                .setContentViewLayout(R.layout.dialog_voice_tip)
                .setCancelable2(false)
                .setThemeResId(R.style.Dialog)
                .setSize(-1, -2)
                .setGravity(Gravity.CENTER)
                .setTextView(R.id.tv_dialog_title, getResources().getString(R.string.exam_is_offline))
                .setText2(R.id.tv_dialog_msg, getResources().getString(R.string.exam_is_offline_message))
                .create();
        voiceDialog.getTextView(R.id.tv_ok).setText(R.string.tv_guide_know);
        // The listener sits on the whole button row, not only the OK text, and it only dismisses
        // the dialog.
        voiceDialog.getViewById(R.id.rl_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voiceDialog.dismiss();
            }
        });
        voiceDialog.show();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and paired with unregister in onDestroy, so the bus
        // holds this activity only while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



}
