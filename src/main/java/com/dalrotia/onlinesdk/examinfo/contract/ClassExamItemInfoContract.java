/*
 * The view receives the whole exam profile; the presenter loads it with files_id, exam_id and
 * job_id, all passed as strings.
 */
package com.dalrotia.onlinesdk.examinfo.contract;

import com.dalrotia.onlinesdk.examinfo.bean.ExamUserInfoBean;

import kotlin_base.base.IBaseView;

/**
 * 一项考试的档案（个人信息、岗位、院校、安排、成绩、意向）
 */
public interface ClassExamItemInfoContract {
    interface View extends IBaseView {
        void showAllExamInfo(ExamUserInfoBean info);
    }

    interface Presenter {
        void doGetExamItemInfo(String files_id, String exam_id, String job_id);
    }
}
