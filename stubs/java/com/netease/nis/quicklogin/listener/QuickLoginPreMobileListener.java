// Stand-in for NetEase Yidun QuickLogin (com.netease.nis.quicklogin), not served by any registry: only the members this app calls. There is no carrier here, so one-tap login never grants: the number cannot be prefetched and no token is issued.
package com.netease.nis.quicklogin.listener;

public interface QuickLoginPreMobileListener {
    void onGetMobileNumberSuccess(String token, String mobileNumber);

    void onGetMobileNumberError(String token, String msg);
}
