/*
 * MVP contract for the teacher list. The presenter searches by order and class, and the view
 * receives the Teacher rows or an ApiException.
 */
package com.dalrotia.onlinesdk.course.mvp.contract

import com.dalrotia.onlinesdk.course.bean.Teacher
import kotlin_base.base.IBaseView
import lib_smart_http.exception.ApiException

/**
 * 课程的老师列表：按班级分组（uiType 1 组名，2 老师）。
 */
interface TeacherContract {

    interface View : IBaseView {
        fun showTacherDataList(teacherListBean: ArrayList<Teacher>, getDataByClick: Boolean)

        fun showException(apiException: ApiException)
    }

    interface Presenter {
        fun doSearchTeacher(order: String, mBusinessId: Int)
    }
}
