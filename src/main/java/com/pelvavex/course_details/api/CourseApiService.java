/*
 * Declares the Retrofit endpoints of the course detail screens: course info, catalog, lessons,
 * articles, coupons, appraisals, favourites, zero-price orders, exchanges and delivery addresses.
 * Every method is a POST whose whole body is one form-encoded FormBody, and returns an RxJava
 * Observable. Retrofit's RxJava adapter sends the request only when that Observable is subscribed.
 * Callers reach these methods through the static helpers in CourseRequests, which build the
 * FormBody and get the service instance. Most replies are parsed into BaseResponse around a typed
 * payload. Coupon receiving hands back the raw ResponseBody, so its caller must read the body
 * itself.
 */
package com.pelvavex.course_details.api;

import com.pelvavex.course_details.bean.AppraiseBean;
import com.pelvavex.course_details.bean.CatalogDataEntity;
import com.pelvavex.course_details.bean.CollectedCoursesBean;
import com.pelvavex.course_details.bean.CollectionBean;
import com.pelvavex.course_details.bean.CouponEntity;
import com.pelvavex.course_details.bean.CourseDataEntity;
import com.pelvavex.course_details.bean.GoodsAddressBean;
import com.pelvavex.course_details.bean.PackageCourseEntity;
import com.pelvavex.course_details.bean.ValidateDataBean;
import com.pelvavex.course_details.bean.WenzhangXiangqingBean;
import com.pelvavex.video.bean.M3u8BeanData;
import com.pelvavex.itc_wx.core.http.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Only validateAnswerId carries the Domain-Name header, set to tiku, so that request differs from
 * the rest only by that header. Every other method differs only by path and payload type. A new
 * endpoint should keep the pattern of a FormBody body and an Observable result, so that
 * CourseRequests can wrap it in the same way.
 */
public interface CourseApiService {

    /**
     * 验证答案id
     */
    @Headers("Domain-Name:tiku")
    @POST("/publicApp/Validate_Answerid/")
    Observable<BaseResponse<ValidateDataBean>> validateAnswerId(@Body FormBody formBody);

    /**
     * 课程详情
     */

    @POST("/app_course_v1/course_get_info_3/")
    Observable<BaseResponse<CourseDataEntity>> getCourseInfo(@Body FormBody body);


    /**
     * 得到目录数据
     */
    @POST("/app_lesson_v1/lesson_get_course_list_2/")
    Observable<BaseResponse<CatalogDataEntity>> getCatalog(@Body FormBody body);


    /**
     * 添加零元订单
     */

    @POST("/app_order_v1/add_zero_order/")
    Observable<BaseResponse<Object>> addZeroOrder(@Body FormBody body);

    /**
     * 获取优惠券列表
     */
    @POST("/app_course_v1/course_get_coupon_v3/")
    Observable<BaseResponse<List<CouponEntity>>> getCoupons(@Body FormBody body);

    /**
     * 添加评价
     */
    @POST("/app_appraisal_v1/appraisal_add/")
    Observable<BaseResponse<Object>> addAppraisal(@Body FormBody body);

    /**
     * 评价列表
     */
    @POST("/app_appraisal_v1/appraisal_get_list/")
    Observable<BaseResponse<AppraiseBean.DataBean>> getAppraisalList(@Body FormBody body);


    /**
     * 课程包课程列表
     */
    @POST("/app_course_v1/course_get_package_list/")
    Observable<BaseResponse<List<PackageCourseEntity>>> getPackageList(@Body FormBody body);


    /**
     * 领取优惠券接口
     */
    @POST("/app_course_v1/course_get_coupon_receive_v1/")
    Observable<ResponseBody> receiveCoupon(@Body FormBody body);


    /**
     * 切换线路
     */
    @POST("/app_learning/switch_line/")
    Observable<BaseResponse<Object>> switchLine(@Body FormBody body);

    /**
     * Posts the given form and expects a BaseResponse with an untyped Object payload, so any data
     * in the reply is not mapped to a bean.
     */
    @POST("/app_course_v1/comebackim/")
    Observable<BaseResponse<Object>> comeBackIm(@Body FormBody body);

    /**
     * 兑换
     */
    @POST("/app_integral_v1/shop_exchange/")
    Observable<BaseResponse<Object>> shopExchange(@Body FormBody body);

    /**
     * 获取视频信息
     */
    @POST("/app_lesson_v1/lesson_get_info/")
    Observable<BaseResponse<M3u8BeanData>> getLessonInfo(@Body FormBody body);

    /**
     * 获取物流地址列表
     */
    @POST("/app_user_v1/finduseraddress/")
    Observable<BaseResponse<List<GoodsAddressBean>>> findUserAddress(@Body FormBody body);


    /**
     * 获取收藏课程的列表
     */
    @POST("/app_course_v1/course_get_favorite_list/")
    Observable<BaseResponse<CollectedCoursesBean.CoursesDataBean>> getFavoriteCourses(@Body FormBody body);


    /**
     * 收藏课程
     */
    @POST("/app_course_v1/course_favorite/")
    Observable<BaseResponse<CollectionBean.DataBean>> courseFavorite(@Body FormBody body);


    /**
     * 获取文章详情
     */
    @POST("/app_lesson_v1/article_info/")
    Observable<BaseResponse<WenzhangXiangqingBean.DataBean>> getArticleInfo(@Body FormBody body);

}
