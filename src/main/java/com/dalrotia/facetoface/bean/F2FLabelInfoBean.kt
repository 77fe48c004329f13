package com.dalrotia.facetoface.bean

import com.dalrotia.onlinesdk.course.bean.IIPLessonBean

/** 面授课后服务某一标签下的课程（module_type 21 为服务套包） */
data class F2FLabelInfoBean(var list: List<IIPLessonBean.IIPListBean.IIPChildrenBean>? = null)
