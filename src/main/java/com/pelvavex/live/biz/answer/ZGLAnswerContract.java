/*
 * Contract between the answer view and its presenter. Each of the presenter's two queries ends in
 * one of a yes or a no callback on the view.
 */
package com.pelvavex.live.biz.answer;

import unnamed.BaseView;

/**
 * 答题：进房时查当前题目是否已答，题目结束时查本人是否已答
 */
public interface ZGLAnswerContract {
    interface View extends BaseView {
        /**
         * 当前没有未答的题目
         */
        void answerCurYes();

        /**
         * 有未答的题目，rank 为题号
         */
        void answerCurNo(int rank);

        void answerYes(int type);

        void answerNo(int type);
    }

    interface Presenter {
        void getAnswerCur();

        void getAnswerYesOrNo(String topicId, int type);
    }
}
