/*
 * Each invocation constructs a new CourseInfoPresenter through its no-argument constructor,
 * caching nothing.
 */
package com.dalrotia.onlinesdk.course.ui.activity

import com.dalrotia.onlinesdk.course.mvp.presenter.CourseInfoPresenter

val courseInfoPresenterFactory: () -> CourseInfoPresenter = { CourseInfoPresenter() }
