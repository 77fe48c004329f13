/*
 * Map step that unwraps an ApiResponse by returning its datas payload unchanged, so apply gives
 * back whatever datas holds.
 */
package com.dalrotia.onlinesdk.app

import com.dalrotia.onlinesdk.course.bean.IIPLessonBean
import io.reactivex.functions.Function
import kotlin_base.api.ApiResponse

object ChildrenDataMapper : Function<ApiResponse<IIPLessonBean.IIPListBean.IIPChildrenBean>, IIPLessonBean.IIPListBean.IIPChildrenBean> {
    override fun apply(it: ApiResponse<IIPLessonBean.IIPListBean.IIPChildrenBean>): IIPLessonBean.IIPListBean.IIPChildrenBean? {
        return it.datas
    }
}
