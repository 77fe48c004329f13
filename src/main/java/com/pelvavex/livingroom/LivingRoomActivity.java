/*
 * Routed live-room screen built on LivingRoomImVideoActivity. It keeps the room data it is given,
 * sends evaluations through the presenter, and opens the login page through LoginNavigator when
 * asked. Component setup, view setup and resource release are left empty here.
 */
package com.pelvavex.livingroom;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvavex.itc_wx.live.data.LivingRoomData;
import com.pelvavex.router.navigation.LoginNavigator;

import unnamed.ActivityComponent;

/**
 * 直播间入口（RouterPaths.livingRoomMainPath），未登录时转到登录页
 */
@Route(path = "/living_room/MAIN", name = "直播间")
public class LivingRoomActivity extends LivingRoomImVideoActivity {

    @Override
    public void setupActivityComponent(@NonNull ActivityComponent activityComponent) {
    }

    @Override
    public void initRoomViews() {
    }

    @Override
    public void setRoomData(LivingRoomData roomData) {
        this.roomData = roomData;
    }

    @Override
    public void releaseRoomResources() {
    }

    @Override
    public void sendEvaluate(String score, String option) {
        // The result is delivered to an EvaluateListener tied to this activity, wrapped in an
        // EvaluateCallback.
        presenter.evaluate(score, option, new EvaluateCallback(new EvaluateListener(this)));
    }

    @Override
    public void goToLogin() {
        LoginNavigator.openLogin(this);
    }
}
