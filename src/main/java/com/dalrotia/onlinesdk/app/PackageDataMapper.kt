/*
 * Map step that unwraps an ApiResponse into its IIPPackageInfo by returning datas unchanged.
 */
package com.dalrotia.onlinesdk.app

import com.dalrotia.onlinesdk.learningpackage.beans.IIPPackageInfo
import io.reactivex.functions.Function
import kotlin_base.api.ApiResponse

object PackageDataMapper : Function<ApiResponse<IIPPackageInfo>, IIPPackageInfo> {
    override fun apply(it: ApiResponse<IIPPackageInfo>): IIPPackageInfo? {
        return it.datas
    }
}
