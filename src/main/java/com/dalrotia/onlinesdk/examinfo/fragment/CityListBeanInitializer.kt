/*
 * Supplies a new, empty StuInfos list each time it is invoked.
 */
package com.dalrotia.onlinesdk.examinfo.fragment

import com.dalrotia.onlinesdk.old.bean.StuInfos

object CityListBeanInitializer : () -> ArrayList<StuInfos> {
    override fun invoke(): ArrayList<StuInfos> {
        return ArrayList()
    }
}
