// Stand-in for NetEase Yidun QuickLogin (com.netease.nis.quicklogin), not served by any registry: only the members this app calls. There is no carrier here, so one-tap login never grants: the number cannot be prefetched and no token is issued.
package com.netease.nis.quicklogin.listener;

public interface QuickLoginTokenListener {
    void onGetTokenSuccess(String token, String accessCode);

    void onGetTokenError(String token, String msg);
}
