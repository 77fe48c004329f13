/*
 * Supplies a fresh, empty ArrayList of BusinessClassBean each time it is invoked.
 */
package com.dalrotia.onlinesdk.course.study.ui.fragment

import com.dalrotia.onlinesdk.course.study.bean.BusinessClassBean

internal object BusinessClassesListInit : () -> ArrayList<BusinessClassBean> {
  override fun invoke() = arrayListOf<BusinessClassBean>()
}
