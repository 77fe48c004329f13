// Stand-in for NetEase Yidun QuickLogin (com.netease.nis.quicklogin), not served by any registry: only the members this app calls. There is no carrier here, so one-tap login never grants: the number cannot be prefetched and no token is issued.
package com.netease.nis.quicklogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

public class QuickLogin {

    private static QuickLogin instance;

    public static synchronized QuickLogin getInstance(Context context, String businessId) {
        if (instance == null) {
            instance = new QuickLogin();
        }
        return instance;
    }

    public void setUnifyUiConfig(UnifyUiConfig config) {
    }

    public void setPrefetchNumberTimeout(int seconds) {
    }

    public void prefetchMobileNumber(final QuickLoginPreMobileListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onGetMobileNumberError(null, "no carrier one-tap login on this device");
            }
        });
    }

    public void onePass(final QuickLoginTokenListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onGetTokenError(null, "no carrier one-tap login on this device");
            }
        });
    }

    public void quitActivity() {
    }
}
