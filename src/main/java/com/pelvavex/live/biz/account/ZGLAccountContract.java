/*
 * Pairs a login view, told of failure by code and message or of success by user bean, with a
 * presenter posting login parameters.
 */
package com.pelvavex.live.biz.account;

import com.pelvavex.live.bean.ZGLUserBean;

import java.util.Map;

import unnamed.BaseView;

public interface ZGLAccountContract {

    interface View extends BaseView {
        void showLoginError(int code, String msg);
        void showLoginSuc(ZGLUserBean user);
    }

    interface Presenter  {
        void postLogin(Map<String, String> params);
    }
}
