/*
 * Asks the server whether the user has answered questions and reports yes or no to the view. Both
 * queries run on the io scheduler, deliver on the main thread, and drop the result if the view is
 * no longer active by then. On error neither query calls the view.
 */
package com.pelvavex.live.biz.answer;

import android.content.Context;

import com.pelvavex.live.api.zgLiveNetWork.ZGLProgressSubscriber;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLAnswerBean;
import com.quanoto.base.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ZGLAnswerPresenterImpl extends BasePresenter<ZGLAnswerContract.View> implements ZGLAnswerContract.Presenter {

    public ZGLAnswerPresenterImpl(Context context) {
        super(context);
    }

    @Override
    public void getAnswerCur() {
        ZGLRetrofitManager.getInstance(getContext()).getAnswerCur()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriber<ZGLAnswerBean>(getContext()) {
                    @Override
                    public void onResponse(ZGLAnswerBean bean) {
                        if (!isViewActive()) {
                            return;
                        }
                        // A missing topic_id means there is no open question, which is treated the
                        // same as already answered; otherwise the rank is passed on.
                        if (bean.topic_id == null || bean.answered) {
                            getView().answerCurYes();
                        } else {
                            getView().answerCurNo(bean.rank);
                        }
                    }

                    @Override
                    public boolean onError(int code, String msg) {
                        return true;
                    }
                });
    }

    @Override
    public void getAnswerYesOrNo(String topicId, final int type) {
        ZGLRetrofitManager.getInstance(getContext()).getAnswer(topicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriber<ZGLAnswerBean>(getContext()) {
                    @Override
                    public void onResponse(ZGLAnswerBean bean) {
                        if (!isViewActive()) {
                            return;
                        }
                        // The answered flag alone picks the callback; topic_id is not checked
                        // here.
                        if (bean.answered) {
                            getView().answerYes(type);
                        } else {
                            getView().answerNo(type);
                        }
                    }

                    @Override
                    public boolean onError(int code, String msg) {
                        return true;
                    }
                });
    }
}
