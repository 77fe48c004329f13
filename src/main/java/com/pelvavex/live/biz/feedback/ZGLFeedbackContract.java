/*
 * Declares the feedback screen's view and presenter contract: the presenter loads suggestion types
 * and posts feedback, then reports results back through the view callbacks.
 */
package com.pelvavex.live.biz.feedback;

import com.pelvavex.live.bean.ZGLSuggestTypeBean;

import java.util.List;

import unnamed.BaseView;

public interface ZGLFeedbackContract {

    interface View extends BaseView {

        void showData(List<ZGLSuggestTypeBean> list);

        void postFeedbackSuc();

        void postFeedbackError(String msg);
    }

    interface Presenter {

        void getData(int type);

        void postFeedback(String advert, String type);
    }
}
