// Stand-in for NetEase NIM SDK (com.netease.nimlib.sdk), not served at a usable version: only the members this app calls. No IM server: messages stay on this device.
// Login is checked here only for an account and a token (from the app's own server); a missing one
// fails with 302 and status PWD_ERROR.
package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

public class AuthService {

    private static LoginInfo current;

    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            NIMClient.setStatus(StatusCode.PWD_ERROR);
            return new InvocationFuture<>(null, 302);
        }
        current = info;
        NIMClient.setStatus(StatusCode.LOGINED);
        return new InvocationFuture<>(info, 200);
    }

    public void logout() {
        current = null;
        NIMClient.setStatus(StatusCode.UNLOGIN);
    }

    public static String getAccount() {
        return current == null ? null : current.getAccount();
    }
}
