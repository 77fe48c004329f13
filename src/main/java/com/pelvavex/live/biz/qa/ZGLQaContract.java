/*
 * Pairs a question-list view, with its data, no-more and empty states, and a presenter that can
 * also post questions.
 */
package com.pelvavex.live.biz.qa;

import com.pelvavex.live.bean.ZGLLiveQABean;

import java.util.List;

import unnamed.IPresenter;
import unnamed.IBaseView;

public interface ZGLQaContract {
    interface View extends IBaseView {
        void showData(List<ZGLLiveQABean> list);

        void showNoMore();

        void showEmpty();
    }

    interface Presenter extends IPresenter {
        void postQaInfo(String questions);
    }
}
