/*
 * Turns each CourseApiService endpoint into a one-call static helper. Each helper builds the form
 * body and sends the request. It looks up the Retrofit service through
 * AppComponents.get(context).repositoryManager().obtainService on every call, and returns that
 * endpoint's Observable unchanged. Most helpers take a FormBody.Builder filled in by the caller
 * and call build() at call time, so the fields sent are the ones added before the helper runs. Two
 * helpers, answer validation and article info, build the form themselves from plain string
 * arguments. No helper subscribes, so nothing goes over the network until the caller subscribes,
 * usually with its own thread scheduling.
 */
package com.pelvavex.course_details.api;

import android.content.Context;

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

import unnamed.AppComponents;

/**
 * Holds no state. All methods are static and differ only in the endpoint called and the result
 * type passed through.
 */
public class CourseRequests {

    /**
     * 验证答案id
     */
    public static Observable<BaseResponse<ValidateDataBean>> validateAnswer(Context context, String answerId) {
        // The form holds exactly one field, answerid, with the id as passed.
        FormBody params = new FormBody.Builder().add("answerid", answerId).build();
        // The service is resolved from the application component on each call rather than cached
        // here. The returned Observable is cold until subscribed.
        return AppComponents.get(context)
                .repositoryManager()
                .obtainService(CourseApiService.class).validateAnswerId(params);
    }

    /**
     * 文章详情
     */
    public static Observable<BaseResponse<WenzhangXiangqingBean.DataBean>> getArticleInfo(Context context, String client_type,String lesson_id) {
        // The form is built here from separate arguments rather than taken from the caller as a
        // builder.
        FormBody.Builder params = new FormBody.Builder();
        // Concatenating with an empty string turns a null lesson_id into the text "null" instead
        // of passing null to the builder.
        params.add("lesson_id", ""+lesson_id);
        // client_type is added without that conversion, so unlike lesson_id it is passed to the
        // builder exactly as given.
        params.add("client_type", client_type);
        return AppComponents.get(context)
                .repositoryManager()
                .obtainService(CourseApiService.class).getArticleInfo(params.build());
    }
    /**
     * The caller decides which form fields identify the course and the favourite action, and no
     * keys are checked here. The same applies to getFavoriteCourses below.
     */
    public static Observable<BaseResponse<CollectionBean.DataBean>> courseFavorite(Context context, FormBody.Builder params) {
        return AppComponents.get(context)
                .repositoryManager()
                .obtainService(CourseApiService.class).courseFavorite(params.build());
    }
    public static Observable<BaseResponse<CollectedCoursesBean.CoursesDataBean>> getFavoriteCourses(Context context, FormBody.Builder params) {
        return AppComponents.get(context)
                .repositoryManager()
                .obtainService(CourseApiService.class).getFavoriteCourses(params.build());
    }

    /**
     * 课程详情
     *
     * @param context 上下文
     * @param params  参数
     */
    public static Observable<BaseResponse<CourseDataEntity>> getCourseInfo(Context context, FormBody.Builder params
    ) {
        // build() is called here, so fields added to the builder after this call are not sent.
        return AppComponents.get(context)
                .repositoryManager()
                .obtainService(CourseApiService.class).getCourseInfo(params.build());
    }

    /**
     * 课程目录
     *
     * @param context 上下文
     * @param params  参数
     */
    public static Observable<BaseResponse<CatalogDataEntity>> getCatalog(Context context, FormBody.Builder params
    ) {
        return AppComponents.get(context)
                .repositoryManager()
                .obtainService(CourseApiService.class).getCatalog(params.build());
    }

    /**
     * Has no doc comment. It wraps the endpoint that adds a zero-price order and returns its
     * untyped BaseResponse.
     */
    public static Observable<BaseResponse<Object>> addZeroOrder(Context context, FormBody.Builder params
    ) {
        return AppComponents.get(context)
                .repositoryManager()
                .obtainService(CourseApiService.class).addZeroOrder(params.build());
    }

    /**
     * The payload is a list of CouponEntity inside the BaseResponse.
     */
    public static Observable<BaseResponse<List<CouponEntity>>> getCoupons(Context context, FormBody.Builder params
    ) {
        return AppComponents.get(context)
                .repositoryManager()
                .obtainService(CourseApiService.class).getCoupons(params.build());
    }

    /**
     * 评价
     */
    public static Observable<BaseResponse<Object>> addAppraisal(Context context, FormBody.Builder params
    ) {
        return AppComponents.get(context)
                .repositoryManager()
                .obtainService(CourseApiService.class).addAppraisal(params.build());
    }

    /**
     * 评价列表
     */
    public static Observable<BaseResponse<AppraiseBean.DataBean>> getAppraisalList(Context context, FormBody.Builder params
    ) {
        return AppComponents.get(context)
                .repositoryManager()
                .obtainService(CourseApiService.class).getAppraisalList(params.build());
    }


    /**
     * 课程包课程列表
     */
    public static Observable<BaseResponse<List<PackageCourseEntity>>> getPackageList(Context context, FormBody.Builder params
    ) {
        return AppComponents.get(context)
                .repositoryManager()
                .obtainService(CourseApiService.class).getPackageList(params.build());
    }


    /**
     * 领取优惠券
     */
    public static Observable<ResponseBody> receiveCoupon(Context context, FormBody.Builder params
    ) {
        // Unlike the other helpers, this passes on a raw okhttp ResponseBody with no BaseResponse
        // wrapper. The subscriber must parse it and close it.
        return AppComponents.get(context)
                .repositoryManager()
                .obtainService(CourseApiService.class).receiveCoupon(params.build());
    }

    /**
     * 切换线路
     */
    public static Observable<BaseResponse<Object>> switchLine(Context context, FormBody.Builder params
    ) {
        return AppComponents.get(context)
                .repositoryManager()
                .obtainService(CourseApiService.class).switchLine(params.build());

    }

    /**
     * Has no doc comment. It passes the caller's form to the comebackim endpoint and returns an
     * untyped BaseResponse.
     */
    public static Observable<BaseResponse<Object>> comeBackIm(Context context, FormBody.Builder params
    ) {
        return AppComponents.get(context)
                .repositoryManager()
                .obtainService(CourseApiService.class).comeBackIm(params.build());
    }


    /**
     * 兑换
     */
    public static Observable<BaseResponse<Object>> shopExchange(Context context, FormBody.Builder params
    ) {
        return AppComponents.get(context)
                .repositoryManager()
                .obtainService(CourseApiService.class).shopExchange(params.build());
    }

    /**
     * 视频信息
     */
    public static Observable<BaseResponse<M3u8BeanData>> getLessonInfo(Context context, FormBody.Builder params
    ) {
        // The payload type, M3u8BeanData, comes from the video module rather than from
        // course_details.bean.
        return AppComponents.get(context)
                .repositoryManager()
                .obtainService(CourseApiService.class).getLessonInfo(params.build());
    }

    /**
     * 物流地址
     */
    public static Observable<BaseResponse<List<GoodsAddressBean>>> findUserAddress(Context context, FormBody.Builder params
    ) {
        // The payload is a list of GoodsAddressBean.
        return AppComponents.get(context)
                .repositoryManager()
                .obtainService(CourseApiService.class).findUserAddress(params.build());
    }


}
