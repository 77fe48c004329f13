/*
 * Each call returns a new, empty BusinessBean list, so no caller shares contents with another.
 */
package com.dalrotia.onlinesdk.course.ui.activity

import com.dalrotia.onlinesdk.course.bean.BusinessBean

val businessListInitializer: () -> ArrayList<BusinessBean> = { ArrayList() }
