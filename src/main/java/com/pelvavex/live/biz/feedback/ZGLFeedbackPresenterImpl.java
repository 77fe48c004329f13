/*
 * Presenter for the feedback screen that fetches suggestion types and submits feedback through the
 * shared Retrofit manager. Each request first checks connectivity, then calls onRequestStart on
 * the attached view, runs on the IO scheduler and delivers its result on the main thread.
 * Subscriber callbacks check isViewActive before touching the view, because a response can arrive
 * after the view has gone.
 */
package com.pelvavex.live.biz.feedback;

import android.content.Context;

import com.quanoto.base.base.BasePresenter;
import com.pelvavex.live.R;
import com.pelvavex.live.api.zgLiveNetWork.ZGLProgressSubscriber;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLSuggestTypeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import unnamed.AppUtils3;

public class ZGLFeedbackPresenterImpl extends BasePresenter<ZGLFeedbackContract.View> implements ZGLFeedbackContract.Presenter {

    public ZGLFeedbackPresenterImpl(Context context) {
        super(context);
    }

    @Override
    public void getData(int type) {
        // When offline, getData also switches the view to its no-network state, while postFeedback
        // only shows the toast.
        if(!AppUtils3.isNetworkAvailable(getContext())) {
            AppUtils3.showToast(getContext(), R.string.net_off);
            getView().onRequestNetOff();
            return;
        }
        // Shows loading, which onRequestComplete clears from onComplete below, so the two calls
        // stay paired.
        getView().onRequestStart();
        ZGLRetrofitManager.getInstance(getContext()).getSuggestType(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriber<List<ZGLSuggestTypeBean>>(getContext()) {
                    @Override
                    public void onResponse(List<ZGLSuggestTypeBean> list) {
                        if (!isViewActive())
                            return;
                        getView().showData(list);
                    }

                    @Override
                    public void onComplete() {
                        // The base subscriber's onComplete runs before the view-active check, so
                        // its own cleanup happens even if the view is gone.
                        super.onComplete();
                        if (!isViewActive())
                            return;
                        getView().onRequestComplete();
                    }
                });
    }

    @Override
    public void postFeedback(String content, String type) {
        if(!AppUtils3.isNetworkAvailable(getContext())) {
            AppUtils3.showToast(getContext(), R.string.net_off);
            return;
        }
        getView().onRequestStart();
        // content and type are sent as given; the fragment passes the selected type's name as
        // type.
        ZGLRetrofitManager.getInstance(getContext()).postSuggest(content, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriber<Object>(getContext()){
                    @Override
                    public void onResponse(Object o) {
                        if (!isViewActive())
                            return;
                        // Success is reported only through postFeedbackSuc; the response object
                        // itself is not used.
                        getView().postFeedbackSuc();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (!isViewActive())
                            return;
                        getView().onRequestComplete();
                    }
                });
    }
}
