/*
 * Screen where the user enters a learning-package code; once the input widget reports the code
 * complete, the code and the login phone are sent to the server. A valid reply opens
 * LearnPackageDetailActivity with the package id and name and sets hasLearnPackage. A rejected or
 * failed lookup shakes the input, and when the shake ends the input is cleared and the keyboard
 * reopened. Leaving through the title bar's back button or the back key returns result code 1004
 * to the caller only after a package was found.
 */
package com.dalrotia.tikulib.learningpackage.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.learningpackage.base.NwnBaseActivity;
import com.dalrotia.tikulib.learningpackage.beans.LearnCodeInfo;
import com.dalrotia.tikulib.learningpackage.widget.SimpleHorizontalEditTextView;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;

import retrofit2.Call;

import unnamed.JsonResponseHandler;
import unnamed.JsonUtils;
import unnamed.KeyboardUtils;
import unnamed.ToastUtils3;

/**
 * 获取学习包码 activity
 */
public class GetLearnCodeActivity extends NwnBaseActivity {

    public CommonTitleBar commonTitleBar;
    public SimpleHorizontalEditTextView simpleHorizontalEditTextView;

    /**
     * Passed to setResult when the screen closes after a successful lookup, so the caller can test
     * for it.
     */
    public final int HAD_GET_LEARN_CODE = 1004;//完成获取学习包码
    //有学习包或者为true
    public boolean hasLearnPackage;

    private void getLearnCodeInfo(String learnCode, String loginPhone) {
        callEnqueue(getLearnPackageInfoApi().getLearnCode(learnCode, loginPhone), new JsonResponseHandler() {

            @Override
            public void onFailed(int code, String errorMsg) {
                // super.onFailed runs the handler's own failure handling before the dialog is
                // closed and the input shaken.
                super.onFailed(code, errorMsg);
                dismissLoadingDialog();
                goShakeView(simpleHorizontalEditTextView);
            }

            @Override
            public void onSuccess(Call<String> call, int errorCode, String msg, String data) {
                // Success needs both status 0 and non-empty data; any other reply shows the
                // server's message and shakes the input.
                if (errorCode == 0 && !TextUtils.isEmpty(data)) {
                    dismissLoadingDialog();
                    LearnCodeInfo learnCodeInfo = JsonUtils.fromJson(data, LearnCodeInfo.class);

                    Bundle bundle = new Bundle();
                    // The detail screen receives the package id and name under these bundle keys.
                    bundle.putInt("package_id", learnCodeInfo.getId());
                    bundle.putString("learn_package_name", learnCodeInfo.getPack_name());
                    toNextActivity(mActivity, LearnPackageDetailActivity.class, bundle);
                    // The input is cleared after navigating, so a return to this screen starts
                    // empty, and the flag makes back report result 1004.
                    simpleHorizontalEditTextView.cleanAll();
                    hasLearnPackage = true;
                } else {
                    ToastUtils3.showToast(msg);
                    goShakeView(simpleHorizontalEditTextView);
                    dismissLoadingDialog();
                }
            }
        });
    }


    /**
     * When the shake ends, the input is cleared and the soft keyboard reopened for a new attempt;
     * the clearing always targets simpleHorizontalEditTextView, whatever view was passed in.
     */
    public void goShakeView(View view) {
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake_edit);
        view.startAnimation(shake);
        shake.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                simpleHorizontalEditTextView.cleanAll();
                simpleHorizontalEditTextView.showSoftInputFromWindow(GetLearnCodeActivity.this);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public void initListener() {
        simpleHorizontalEditTextView.setOnInputEndListener(new SimpleHorizontalEditTextView.OnInputEndListener() {
            @Override
            public void inputEnd() {
                // The flag is reset before each lookup, so a failed retry does not report an
                // earlier success on back.
                hasLearnPackage = false;
                getLearnCodeInfo(simpleHorizontalEditTextView.getValue().toString(), LoginUtils.getLoginPhone());
            }
        });
        commonTitleBar.setLeftClick(new View.OnClickListener() { //返回
            @Override
            public void onClick(View v) {
                // Both branches hide the keyboard and finish; only a found package sets result
                // 1004.
                if (hasLearnPackage) {
                    KeyboardUtils.hideSoftInput(mActivity);
                    setResult(HAD_GET_LEARN_CODE);//获取学习包码成功
                    finish();
                } else {
                    KeyboardUtils.hideSoftInput(mActivity);
                    finish();
                }
            }
        });

        // Tapping the field reopens the keyboard, for example after the user has dismissed it.
        simpleHorizontalEditTextView.setOnClickListener(new View.OnClickListener() { //点击输入框弹出软键盘
            @Override
            public void onClick(View v) {
                simpleHorizontalEditTextView.showSoftInputFromWindow();
            }
        });
    }

    @Override
    public void initData() {
    }


    @Override
    public void initView() {
        // initListener uses the fields assigned here, so it depends on initView having run first.
        commonTitleBar = findViewById(R.id.common_title);
        commonTitleBar.initTitleBar(CommonTitleBar.LeftType.ICON_TEXT, CommonTitleBar.MiddleType.TEXT, CommonTitleBar.RightType.NONE);
        commonTitleBar.setMiddleText(getString(R.string.nwn_get_learn_code));
        commonTitleBar.setleftTextSmall();

        simpleHorizontalEditTextView = findViewById(R.id.simple_horizontal_edit_text_view);
        // The keyboard opens as soon as the screen is built, so the code can be typed at once.
        simpleHorizontalEditTextView.showSoftInputFromWindow(this);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key sets result 1004 and finishes only when a package was found; in every case
        // super.onKeyUp still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && hasLearnPackage) {
            setResult(HAD_GET_LEARN_CODE);//获取学习包码成功
            finish();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public int getLayout() {
        return R.layout.nwn_learn_activity_get_learn_code;
    }

}
