/*
 * Receives messages from page JavaScript and turns them into app navigation. postMessage, exposed
 * by @JavascriptInterface, parses the JSON into a CupDataBean and passes it to handSkip, which
 * switches on its type. Type 1 opens goods detail, 2 a learning package by numeric id, 3 a
 * practice, 4 the learning package screen, and 5 closes the page or shows the mock dialog.
 * Unlisted types, empty JSON and JSON that parses to null are ignored.
 */
package com.dalrotia.tikulib.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.dalrotia.tikulib.beans.CupDataBean;
import com.dalrotia.tikulib.learningpackage.activitys.LearnPackageActivity;

import org.greenrobot.eventbus.EventBus;

import unnamed.CloseEvent;
import unnamed.JsonUtils;
import unnamed.PracticeNavigator;

public class WebViewJs {

    public Activity mActivity;
    /**
     * May be null; type 5 then does nothing unless the exam id is "71".
     */
    public ShowMockInterface showMockInterface;

    public WebViewJs(Activity activity, ShowMockInterface showMockInterface) {
        mActivity = activity;
        this.showMockInterface = showMockInterface;
    }

    @JavascriptInterface
    public void postMessage(String json) {
        if (!TextUtils.isEmpty(json)) {
            CupDataBean bean = JsonUtils.fromJson(json, CupDataBean.class);
            if (bean != null) {
                handSkip(bean);
            }
        }
    }

    private void handSkip(CupDataBean bean) {
        switch (bean.getType()) {
            case 5:
                // Exam id "71" finishes this Activity and posts CloseEvent(1) on the default
                // EventBus; any other id shows the mock hint dialog instead.
                if (LoginUtils.getUserExamId().equals("71")) {
                    mActivity.finish();
                    EventBus.getDefault().post(new CloseEvent(1));
                } else if (showMockInterface != null) {
                    showMockInterface.showMockHintDialog();
                }
                break;
            case 4:
                // Types 4 and 3 both run initModuleExercise(2) before opening their screen.
                ExerciseInitUtil.initModuleExercise(2);
                Intent i = new Intent(mActivity, LearnPackageActivity.class);
                mActivity.startActivity(i);
                break;
            case 3:
                String packageIdA = bean.getPackage_id();
                String practiceIdA = bean.getPractice_id();
                String exerciseNameA = bean.getExerciseName();

                ExerciseInitUtil.initModuleExercise(2);

                PracticeNavigator.start(mActivity, packageIdA, practiceIdA, exerciseNameA);

                break;
            case 2:
                String packageId = bean.getPackage_id();
                // An empty package id is skipped. A non-numeric one throws NumberFormatException,
                // which is caught and printed, so nothing opens.
                if (!TextUtils.isEmpty(packageId)) {
                    try {
                        int packId = Integer.valueOf(packageId);
                        ActionUtil.toLearnPackageDetail(mActivity, packId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 1:
                String goodsId = bean.getGoodsId();
                // goodsId is passed on as read, null or empty included.
                ActionUtil.youKeGoodsDetail(mActivity, goodsId);
                break;

        }
    }
}
