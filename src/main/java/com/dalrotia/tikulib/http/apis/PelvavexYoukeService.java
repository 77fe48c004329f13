package com.dalrotia.tikulib.http.apis;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 优课接口
 */
public interface PelvavexYoukeService {

    /**
     * 保存学习记录
     */
    @POST("youke/record/save")
    @FormUrlEncoded
    Call<String> saveRecord(@FieldMap Map<String, Object> params);

    /**
     * 直播鉴权
     */
    @POST("youke/live/auth")
    Call<String> liveAuth(@Body RequestBody body);

    /**
     * 批量获取直播参数
     */
    @POST("youke/live/batchParameter")
    Call<String> batchGetLiveParameter(@Body RequestBody body);

    /**
     * 收货地址列表
     */
    @POST("youke/address/choiceList")
    Call<String> getAddressList();

    /**
     * 课程列表
     */
    @POST("youke/course/list")
    @FormUrlEncoded
    Call<String> getCourseList(@Field("cid") String cid);

    /**
     * 子课程
     */
    @POST("youke/course/child")
    @FormUrlEncoded
    Call<String> getYouKeCourseChild(@Field("cid") String cid);

    /**
     * 订单列表
     */
    @POST("youke/order/list")
    @FormUrlEncoded
    Call<String> getOrderList(@Field("order_type") int orderType, @Field("page") int page, @Field("page_size") int pageSize);

    /**
     * 订单详情
     */
    @POST("youke/order/detail")
    @FormUrlEncoded
    Call<String> getYouKeOrderDetail(@Field("order_id") String orderId);

    /**
     * 授权码
     */
    @POST("youke/authCode")
    @FormUrlEncoded
    Call<String> getYoukeAuthCode(@Field("auth_code") String authCode);
}
