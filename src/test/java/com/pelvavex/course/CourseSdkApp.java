package com.pelvavex.course;

import android.app.Application;

import com.pelvavex.course.model.entity.LoginSDKBean;
import com.pelvavex.course.request.LoginRequest;
import com.pelvavex.itc_wx.coreframework.base.IApp;
import com.pelvavex.itc_wx.coreframework.base.delegate.AppDelegate;
import com.pelvavex.itc_wx.coreframework.di.component.AppComponent;

import unnamed.AppDomainConfig;

/**
 * The course SDK's part of the host App (com.pelvavex.mini.App, not in the build yet): the server mode
 * BaseApplication takes from the manifest (SERVER_MODE Local), the itc_wx app delegate behind IApp, and
 * SDKUtil.initSDK(false) at start.
 */
public class CourseSdkApp extends Application implements IApp {

    private final AppDelegate delegate = new AppDelegate(this);

    @Override
    public void onCreate() {
        super.onCreate();
        AppDomainConfig.setServerMode("Local");
        delegate.onCreate(this);
        SDKUtil.getInstance().initSDK(false);
    }

    @Override
    public AppComponent getITC_WXAppComponent() {
        return delegate.getITC_WXAppComponent();
    }

    /** The SDK's realkey login, then the host's SDKUtil.login with the session it got. */
    public static LoginSDKBean login(String realkey) {
        LoginSDKBean user = LoginRequest.login(com.blankj.utilcode.util.Utils.getApp(), realkey).blockingFirst().getData();
        SDKUtil.getInstance().login(user.getNickname(), user.getPhone(), user.getSid(), "");
        return user;
    }
}
