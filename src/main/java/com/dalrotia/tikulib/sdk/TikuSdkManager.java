/*
 * Singleton through which the host app installs listeners for navigation, login status and
 * mock-analysis course jumps. SDK code calls its on* methods, which forward to the listener when
 * one is set. Without a listener, the status and course methods fall back to built-in behaviour
 * and the navigation methods do nothing. The share-related setters hand their arguments straight
 * to the ShareManager singleton and keep nothing here.
 */
package com.dalrotia.tikulib.sdk;

import android.content.Context;

import com.dalrotia.exercise.share.SHARE_PLATFORM;
import com.dalrotia.tikulib.beans.GoodsBuyStatusModel;
import com.dalrotia.tikulib.utils.ActionUtil;

import unnamed.ShareManager;

public class TikuSdkManager {
    public static TikuSdkManager instance = null;
    public UserNaviListener userNaviListener;
    public UserStatusListener userStatusListener;
    public MockAnalysisCourseListener mockAnalysisCourseListener;

    /**
     * Lazy double-checked creation: the class lock is taken only while instance is still null.
     */
    public static TikuSdkManager getInstance() {
        if (instance == null) {
            synchronized (TikuSdkManager.class) {
                if (instance == null) {
                    instance = new TikuSdkManager();
                }
            }
        }
        return instance;
    }

    /**
     * The callback is held by ShareManager, not by this class.
     */
    public void setFeedbackListener(ShareManager.ShareCompleteCallback completeCallback) {
        ShareManager.getInstance().setCompleteCallback(completeCallback);
    }

    public void setStatisticsListener(ShareManager.ShareStartCallback startCallback) {
        ShareManager.getInstance().setStartCallback(startCallback);
    }

    public void setShareListener(ShareManager.ShareActionListener actionListener, SHARE_PLATFORM... shareOption) {
        ShareManager.getInstance().setup(actionListener, shareOption);
    }

    public void setUserNaviListener(UserNaviListener naviListener) {
        this.userNaviListener = naviListener;
    }

    public void onMokePage(Context context) {
        // Without a UserNaviListener the call is silently dropped; the same holds for onYoukePage.
        if (userNaviListener != null) {
            userNaviListener.onMokePage(context);
        }
    }

    public void onYoukePage(Context context) {
        if (userNaviListener != null) {
            userNaviListener.onYoukePage(context);
        }
    }

    public void setUserStatusListener(UserStatusListener userStatusListener) {
        this.userStatusListener = userStatusListener;
    }

    /**
     * Reached from LogoutServiceImpl for type 0.
     */
    public void onUserTokenExpired() {
        if (userStatusListener != null) {
            userStatusListener.onUserTokenExpired();
        } else {
            TikuSdkUtil.getTokenWithOtherHand();
        }
    }

    /**
     * Reached from LogoutServiceImpl for type 1; it has the same fallback as token expiry.
     */
    public void onForceOffline() {
        if (userStatusListener != null) {
            userStatusListener.onForceOffline();
        } else {
            TikuSdkUtil.getTokenWithOtherHand();
        }
    }

    /**
     * @param mockAnalysisCourseListener 模考解析跳转自定义
     */
    public void setMockAnalysisCourseListener(MockAnalysisCourseListener mockAnalysisCourseListener) {
        this.mockAnalysisCourseListener = mockAnalysisCourseListener;
    }

    public  interface UserNaviListener {
        void onMokePage(Context context);

        void onYoukePage(Context context);
    }

    public  interface UserStatusListener {
        void onUserTokenExpired();

        void onForceOffline();
    }

    /**
     * The fallback ignores goodsBuyStatusModel and opens the user's course page with the label
     * "模考".
     */
    public void onCoursePage(Context context, GoodsBuyStatusModel goodsBuyStatusModel) {
        if (mockAnalysisCourseListener != null) {
            mockAnalysisCourseListener.onCoursePage(context, goodsBuyStatusModel);
        } else {
            ActionUtil.toMyCoursePage(context, "模考");
        }
    }

    /**
     * The fallback ignores referer and opens the goods detail page for course, the same call
     * MockAnalysisServiceImpl makes.
     */
    public void onCourseWeb(Context context, String course, String referer) {
        if (mockAnalysisCourseListener != null) {
            mockAnalysisCourseListener.onCourseWeb(context, course, referer);
        } else {
            ActionUtil.youKeGoodsDetail(context, course);
        }
    }

    public  interface MockAnalysisCourseListener {
        void onCoursePage(Context context, GoodsBuyStatusModel goodsBuyStatusModel);

        void onCourseWeb(Context context, String course, String referer);
    }

}
