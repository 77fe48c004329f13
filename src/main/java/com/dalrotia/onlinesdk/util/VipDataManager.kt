/*
 * Keeps one process-wide BusinessUrlBean that callers set or read through instance.
 */
package com.dalrotia.onlinesdk.util

import com.dalrotia.onlinesdk.course.study.bean.BusinessUrlBean

class VipDataManager private constructor() {
    private var mUrlBean: BusinessUrlBean? = null

    fun getVipData(): BusinessUrlBean? {
        return mUrlBean
    }

    fun setVipData(urlBean: BusinessUrlBean?) {
        mUrlBean = urlBean
    }

    companion object {
        /**
         * The lazy initializer creates the instance once, even under concurrent first access.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { VipDataManager() }
    }
}
