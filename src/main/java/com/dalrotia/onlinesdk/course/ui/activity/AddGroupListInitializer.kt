package com.dalrotia.onlinesdk.course.ui.activity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * CourseInfoActivity 中延迟属性的初始化
 */

val addGroupListInitializer: () -> ArrayList<MultiItemEntity> = { ArrayList() }
