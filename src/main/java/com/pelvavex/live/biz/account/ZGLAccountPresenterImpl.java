/*
 * Sends a login request for the account view. After a network check it tells the view a request
 * has started, runs the retrofit login call on an IO thread and delivers the outcome on the main
 * thread. Each callback first checks that the view is still active, so a detached view gets no
 * updates. Errors go to showLoginError and a user bean goes to showLoginSuc.
 */
package com.pelvavex.live.biz.account;

import android.content.Context;

import com.quanoto.base.base.BasePresenter;
import com.pelvavex.live.R;
import com.pelvavex.live.api.zgLiveNetWork.ZGLProgressSubscriber;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLUserBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import unnamed.AppUtils3;

public class ZGLAccountPresenterImpl extends BasePresenter<ZGLAccountContract.View>
        implements ZGLAccountContract.Presenter {

    public ZGLAccountPresenterImpl(Context mContext) {
        super(mContext);
    }

    @Override
    public void postLogin(Map<String, String> params) {
        // With no network the user sees a toast and the view shows its net-off state, and no
        // request is made, so onRequestStart is not sent in that case.
        if (!AppUtils3.isNetworkAvailable(getContext())) {
            AppUtils3.showToast(getContext(), R.string.net_off);
            getView().onRequestNetOff();
            return;
        }
        getView().onRequestStart();
        // Subscribing on Schedulers.io keeps the network call off the main thread, and observeOn
        // moves the callbacks back to it so they can touch the view.
        ZGLRetrofitManager.getInstance(getContext())
                .postLogin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriber<ZGLUserBean>(getContext()) {

                    @Override
                    public void onComplete() {
                        // The superclass onComplete runs before the view check, so it still runs
                        // after the view is gone.
                        super.onComplete();
                        if (!isViewActive()) {
                            return;
                        }
                        getView().onRequestComplete();
                    }

                    @Override
                    public boolean onError(int code, String msg) {
                        if (!isViewActive()) {
                            return true;
                        }
                        getView().showLoginError(code, msg);
                        return true;
                    }

                    @Override
                    public void onResponse(ZGLUserBean data) {
                        if (!isViewActive()) {
                            return;
                        }
                        getView().showLoginSuc(data);
                    }
                });
    }
}
