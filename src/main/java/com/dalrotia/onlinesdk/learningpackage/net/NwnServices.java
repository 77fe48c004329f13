package com.dalrotia.onlinesdk.learningpackage.net;

import com.dalrotia.onlinesdk.course.bean.IIPLessonBean;
import com.dalrotia.onlinesdk.learningpackage.beans.IIPPackageInfo;

import io.reactivex.Observable;

import kotlin_base.api.ApiResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * For GET calls, NwnCommonInterceptor also appends appid, product, format, version, platform,
 * system and its own sign to the URL.
 */
public interface NwnServices {

    /**
     * 参数	    参数类型	必需	说明
     * package_id	int	        是	课程包id
     * user_id	string	    是	用户id
     * sign	    string	    是	加密串
     * appid	string	    是	appid
     * authorization string 是 授权码
     * version	string	    是	sdk版本
     * product	int	        是	产品
     * sso_id	string	    是	sso_id
     * system_order string 是 系统排序
     * module_type string   是  课程类型
     * operator string 是 operator
     * correct_tag int 是 correct_tag
     */
    @GET(NwnHttpConstants.GET_LEARN_PACKAGE_DETAIL_CATALOG)
    Observable<ApiResponse<IIPLessonBean>> getLearnPackageCatalog(@Query("package_id") int packageId,
                                                                  @Query("user_id") String userId,
                                                                  @Query("sign") String sign,
                                                                  @Query("appid") String appid,
                                                                  @Query("Authorization") String token,
                                                                  @Query("version") String version,
                                                                  @Query("product") int product,
                                                                  @Query("sso_id") String sso_id,
                                                                  @Query("system_order") String system_order,
                                                                  @Query("module_type") String module_type,
                                                                  @Query("operator") String operator,
                                                                  @Query("correct_tag") int correct_tag);

    @GET(NwnHttpConstants.GET_ORDER_INFO)
    Observable<ApiResponse<IIPPackageInfo>> getPackageInfo(@Query("service_id") String service_id,
                                                           @Query("sso_id") String sso_id);

    //课程包信息
    @GET(NwnHttpConstants.GET_SERVER_INFO)
    Observable<ApiResponse<IIPLessonBean.IIPListBean.IIPChildrenBean>> getServerPackageInfo(@Query("service_id") String service_id);

    /**
     * The token travels as the "Authorization" query parameter, alongside the header the
     * interceptor adds.
     */
    @GET(NwnHttpConstants.IIP_LIVE_WORK)
    Call<String> getLiveWork(@Query("package_id") String package_id,
                             @Query("user_id") String user_id,
                             @Query("Authorization") String token,
                             @Query("sso_id") String sso_id,
                             @Query("live_id") String live_id);

}
