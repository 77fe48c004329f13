/*
 * Loads the file list for an attached view. It checks connectivity, tells the view the request has
 * started, then fetches the list on an IO thread and delivers the results on the main thread. Each
 * callback first checks that the view is still active, so a view that is no longer active gets
 * nothing. A non-empty list goes to showData and an empty one to showEmpty.
 */
package com.pelvavex.live.biz.file;

import android.content.Context;

import com.quanoto.base.base.BasePresenter;
import com.pelvavex.live.R;
import com.pelvavex.live.api.zgLiveNetWork.ZGLProgressSubscriber;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLLiveFileBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import unnamed.AppUtils3;
import unnamed.StringValidator;

public class ZGLFilePresenterImpl extends BasePresenter<ZGLFileContract.View> implements ZGLFileContract.Presenter {

    public ZGLFilePresenterImpl(Context context) {
        super(context);
    }

    @Override
    public void getData() {

        // With no network the request is never made: the view only gets onRequestNetOff, and no
        // start or complete callback follows.
        if (!AppUtils3.isNetworkConnected(getContext())) {
            AppUtils3.showToastRes(getContext(), R.string.net_off);
            getView().onRequestNetOff();
            return;
        }
        getView().onRequestStart();
        ZGLRetrofitManager
                .getInstance(getContext())
                .getFiles()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriber<List<ZGLLiveFileBean>>(getContext()) {
                    @Override
                    public void onComplete() {
                        if (!isViewActive()) {
                            return;
                        }
                        getView().onRequestComplete();
                    }

                    @Override
                    public boolean onError(int errorCode, String msg) {
                        if (!isViewActive()) {
                            return false;
                        }
                        // The subscriber's error code is dropped and 0 is passed instead; true is
                        // returned only when a view actually received the error.
                        getView().onRequestError(0, msg);
                        return true;
                    }

                    @Override
                    public void onResponse(List<ZGLLiveFileBean> list) {
                        if (!isViewActive()) {
                            return;
                        }
                        // The empty check runs before showData, so an empty result shows the empty
                        // state instead of an empty list.
                        if (StringValidator.isEmpty(list)) {
                            getView().showEmpty();
                        } else {
                            getView().showData(list);
                        }
                    }
                });
    }
}
