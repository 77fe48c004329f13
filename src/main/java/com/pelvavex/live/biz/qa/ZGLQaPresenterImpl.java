/*
 * Loads the question list page by page and posts new questions, feeding results to a
 * ZGLQaContract.View. getRefreshData resets paging to page 1 and reports start, completion and
 * empty results. getMoreData advances mPageNo and reports end-of-list instead. Requests run on the
 * io scheduler and results arrive on the Android main thread, where each list callback checks
 * isViewActive before touching the view.
 */
package com.pelvavex.live.biz.qa;

import android.content.Context;

import com.quanoto.base.base.BasePresenter;
import com.pelvavex.live.R;
import com.pelvavex.live.api.zgLiveNetWork.ZGLProgressSubscriber;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLLiveQABean;
import com.pelvavex.live.bean.ZGLPageBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.AppUtils3;

public class ZGLQaPresenterImpl extends BasePresenter<ZGLQaContract.View> implements ZGLQaContract.Presenter {

    /**
     * Holds the page last requested. Refresh sets it to 1 and each getMoreData raises it before
     * requesting, so the first load after a refresh asks for page "2".
     */
    public int mPageNo = 1;

    public ZGLQaPresenterImpl(Context context) {
        super(context);
    }

    @Override
    public void getRefreshData() {

        // With no network the view gets onRequestNetOff instead of onRequestStart, and mPageNo is
        // left unchanged.
        if (!AppUtils3.isNetworkConnected(getContext())) {
            AppUtils3.showToast(getContext(), R.string.net_off);
            getView().onRequestNetOff();
            return;
        }

        getView().onRequestStart();

        mPageNo = 1;
        ZGLRetrofitManager.getInstance(getContext()).getQuestions(String.valueOf(mPageNo)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriber<ZGLPageBean<ZGLLiveQABean>>(getContext()) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (!isViewActive()) {
                            return;
                        }
                        getView().onRequestComplete();
                    }

                    @Override
                    public void onResponse(ZGLPageBean<ZGLLiveQABean> dataBean) {
                        if (!isViewActive()) {
                            return;
                        }
                        // A null bean, a null list or a zero-size list all count as empty on
                        // refresh.
                        if (dataBean == null || dataBean.data == null || dataBean.data.size() == 0) {
                            getView().showEmpty();
                        } else {
                            getView().showData(dataBean.data);
                        }
                    }
                });

    }

    @Override
    public void getMoreData() {
        // Unlike refresh, this path makes no network check and makes no onRequestStart or
        // onRequestComplete calls.
        ++mPageNo;
        ZGLRetrofitManager.getInstance(getContext()).getQuestions(String.valueOf(mPageNo)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriber<ZGLPageBean<ZGLLiveQABean>>(getContext()) {
                    @Override
                    public void onResponse(ZGLPageBean<ZGLLiveQABean> dataBean) {
                        if (!isViewActive()) {
                            return;
                        }
                        // An empty or null list here means the last page has been passed, so
                        // showNoMore is used in place of showEmpty.
                        if (dataBean.data == null || dataBean.data.size() == 0) {
                            getView().showNoMore();
                        } else {
                            getView().showData(dataBean.data);
                        }
                    }
                });
    }

    @Override
    public void postQaInfo(String questions) {
        // questions is inserted as-is, so it must already be a JSON value; for example "\"hi\""
        // gives {"name":"hi"}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"name\":" + questions + "}");

        ZGLRetrofitManager.getInstance(getContext()).postQuestions(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriber<Object>(getContext()) {
                    // The reply is ignored, and the view is not told whether posting succeeded.
                    @Override
                    public void onResponse(Object responseModel) {

                    }
                });
    }
}
