/*
 * Router service at "/question/user/logout" that turns a logout type code into a TikuSdkManager
 * call: 0 for token expiry, 1 for being forced offline. Any other value does nothing.
 */
package com.dalrotia.tikulib.routerservice;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalrotia.router.ExerciseLogoutService;
import com.dalrotia.tikulib.sdk.TikuSdkManager;

@Route(path = "/question/user/logout")
public class LogoutServiceImpl implements ExerciseLogoutService {
    public Context mContext;

    @Override
    public void init(Context context) {
        // Stored for the service's lifetime.
        this.mContext = context;
    }
    /**
     * 登录超时或者在其他设备上登录
     * @param type 0:登录超时，1:在其他设备上登录
     */
    @Override
    public void userLogout(int type) {
        // Each case goes to TikuSdkManager, which uses the host's UserStatusListener if one is set
        // and otherwise falls back to TikuSdkUtil.getTokenWithOtherHand.
        switch (type) {
            case 0:
                TikuSdkManager.getInstance().onUserTokenExpired();
                break;
            case 1:
                TikuSdkManager.getInstance().onForceOffline();
                break;
        }

    }
}
