/*
 * Declares Retrofit endpoints for addresses, coupons, orders, packages, open lessons, live
 * passwords and study records, each returning the raw body as Call<String> for the caller to
 * parse. Form-encoded methods send their @Field values, and Retrofit skips the null ones.
 * getAddressList and getUserOrderLiveList post with no parameters, while updateRecord sends a
 * RequestBody the caller builds, content type included.
 */
package com.dalrotia.tikulib.http.apis;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 优课新接口（地址、优惠券、订单、公开课、学习记录）
 */
public interface PelvavexYoukeNewService {

    @POST("youke/address/list")
    Call<String> getAddressList();

    /**
     * All ids travel in one string field, so the caller decides how several of them are joined.
     */
    @POST("youke/address/delete")
    @FormUrlEncoded
    Call<String> deleteAddress(@Field("ids") String ids);

    @POST("youke/address/modify")
    @FormUrlEncoded
    Call<String> modifyAddress(@Field("receiver_name") String receiverName, @Field("is_default") int isDefault,
                               @Field("province") String province, @Field("city") String city,
                               @Field("area") String area, @Field("receiver_phone") String receiverPhone,
                               @Field("receiver_address") String receiverAddress, @Field("address_id") String addressId);

    @POST("youke/coupon/exchange")
    @FormUrlEncoded
    Call<String> exchangeCoupon(@Field("code") String code);

    @POST("youke/coupon/list")
    @FormUrlEncoded
    Call<String> getCouponList(@Field("type") String type);

    /**
     * Shares its path with the one-argument overload; passing null for goods, order and price
     * sends the same request as that overload.
     */
    @POST("youke/coupon/list")
    @FormUrlEncoded
    Call<String> getCouponList(@Field("type") String type, @Field("goods_id") String goodsId,
                               @Field("order_id") String orderId, @Field("sell_price") String sellPrice);

    @POST("youke/order/courseList")
    @FormUrlEncoded
    Call<String> getCourseList(@Field("system_order_num") String systemOrderNum);

    @POST("youke/order/userList")
    @FormUrlEncoded
    Call<String> getUserOrderList(@Field("auth_code") String authCode);

    @POST("youke/order/userLiveList")
    Call<String> getUserOrderLiveList();

    /**
     * The access_token travels as a form field in the body, not as a header.
     */
    @POST("youke/package/list")
    @FormUrlEncoded
    Call<String> getNwnPackageList(@Field("goods_id") String goodsId, @Field("access_token") String accessToken);

    @POST("youke/openLesson/list")
    @FormUrlEncoded
    Call<String> getOpenLessonList(@Field("goods_id") String goodsId, @Field("path") String path);

    @POST("youke/openLesson/user")
    @FormUrlEncoded
    Call<String> getUserOpenLesson(@Field("goods_id") String goodsId, @Field("filing_coding") String filingCoding,
                                   @Field("path") String path);

    @POST("youke/live/password")
    @FormUrlEncoded
    Call<String> getZhongGongLivePassWord(@Field("extend_xiaoyu") String extendXiaoyu);

    /**
     * 学习记录（APP_IIP_STUDY_RECORD）
     */
    @POST("study/record/update")
    Call<String> updateRecord(@Body RequestBody body);

    /**
     * Sits under the study/record path like updateRecord, and takes the package id as an int
     * rather than a string.
     */
    @POST("study/record/package")
    @FormUrlEncoded
    Call<String> getPackageStudyRecord(@Field("package_id") int packageId, @Field("sso_id") String ssoId,
                                       @Field("type") String type);
}
