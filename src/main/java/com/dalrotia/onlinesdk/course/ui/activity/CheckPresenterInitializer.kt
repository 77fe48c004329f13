/*
 * Each invocation builds a separate CheckPresenter, with no instance cached or shared between
 * callers.
 */
package com.dalrotia.onlinesdk.course.ui.activity

import unnamed.CheckPresenter

val checkPresenterInitializer: () -> CheckPresenter = { CheckPresenter() }
