/*
 * Declares the learning-package endpoints for Retrofit. Every method returns the raw body as
 * Call<String>, so parsing happens in the caller, and the Retrofit instance needs a converter that
 * yields strings. The five POST methods send form-encoded fields, and Retrofit leaves out any
 * field whose value is null.
 */
package com.dalrotia.tikulib.http.apis;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 学习包接口
 */
public interface PelvavexLearnPackageServices {

    @POST("learnPackage/getLearnCode")
    @FormUrlEncoded
    Call<String> getLearnCode(@Field("learn_code") String learnCode, @Field("phone") String phone);

    /**
     * The page and page size are sent as given; nothing here checks their range.
     */
    @POST("learnPackage/list")
    @FormUrlEncoded
    Call<String> getLearnPackageInfo(@Field("page") int page, @Field("page_size") int pageSize,
                                     @Field("product") int product, @Field("phone") String phone);

    @POST("learnPackage/isValid")
    @FormUrlEncoded
    Call<String> judgeLearnPackageIsValid(@Field("package_id") int packageId);

    @POST("learnPackage/introduce")
    @FormUrlEncoded
    Call<String> getLearnPackageDetailIntroduceInfo(@Field("package_id") int packageId, @Field("product") int product);

    @POST("learnPackage/isLevelValid")
    @FormUrlEncoded
    Call<String> judgeLearnPackageLevelIsValid(@Field("package_id") int packageId, @Field("menu_id") String menuId);

    /**
     * The only GET: all eleven values, including the token sent as the Authorization query
     * parameter, go in the URL. Its path lies outside the learnPackage prefix.
     */
    @GET("package/manage/getPackageCatelog")
    Call<String> getLearnPackageCatalog(@Query("package_id") int packageId, @Query("user_id") String userId,
                                        @Query("sign") String sign, @Query("appid") String appid,
                                        @Query("Authorization") String token, @Query("version") String version,
                                        @Query("product") int product, @Query("module_type") String moduleType,
                                        @Query("sso_id") String ssoId, @Query("system_order") String systemOrder,
                                        @Query("operator") String operator);
}
