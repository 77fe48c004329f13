/*
 * A Retrofit interface of GET and form POST endpoints under apiv3/visitor, grouped into
 * navigation, filters, schools and areas, articles, practice, products and records. Every method
 * returns Call<String>, so the raw body comes back and parsing is left to the caller. @Query
 * values are appended to the url, while @Field values go into a url-encoded form body. Overloads
 * on one path differ only in which query parameters they add.
 */
package unnamed;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The component (home page) api on ApiConfig.BASE_URL. Every answer is read as a plain string
 * {code, msg, data}, code 0 meaning success.
 */
public interface ApiService {

    // 导航、页面
    @GET("apiv3/visitor/navigation")
    Call<String> getNavigation(@Query("type") int type, @Query("user_id") String userId);

    /**
     * Same path as the two-argument form, with phone added to the query.
     */
    @GET("apiv3/visitor/navigation")
    Call<String> getNavigation(@Query("type") int type, @Query("user_id") String userId, @Query("phone") String phone);

    /**
     * The same request as the overload above, under another name.
     */
    @GET("apiv3/visitor/navigation")
    Call<String> getNavigationData(@Query("type") int type, @Query("user_id") String userId, @Query("phone") String phone);

    /**
     * Sends the same two parameters as the first getNavigation.
     */
    @GET("apiv3/visitor/navigation")
    Call<String> getHomeNavigation(@Query("type") int type, @Query("user_id") String userId);

    @GET("apiv3/visitor/navigation/url")
    Call<String> getNavigationUrl(@Query("is_shop") String isShop, @Query("shop_id") String shopId);

    /**
     * page and page_size select one slice of the result; the ints are written into the query as
     * decimal text.
     */
    @GET("apiv3/visitor/page")
    Call<String> getPageData(@Query("shop_id") String shopId, @Query("station_id") String stationId, @Query("page_id") String pageId,
                             @Query("page") int pageIndex, @Query("page_size") int pageSize);

    /**
     * Adds exam_id and phone to the page request.
     */
    @GET("apiv3/visitor/page")
    Call<String> getPageData(@Query("shop_id") String shopId, @Query("station_id") String stationId, @Query("page_id") String pageId,
                             @Query("exam_id") String examId, @Query("phone") String phone, @Query("page") int pageIndex, @Query("page_size") int pageSize);

    @GET("apiv3/visitor/uimodel/page")
    Call<String> getUiModelPage(@Query("category_id") String categoryId, @Query("module_id") String moduleId, @Query("lesson_id") String lessonId,
                                @Query("stage_id") String stageId, @Query("phone") String phone, @Query("page") int pageIndex, @Query("page_size") int pageSize);

    @GET("apiv3/visitor/setting")
    Call<String> getSettingId(@Query("adcode") String adcode, @Query("is_location") String isLocation);

    /**
     * The url is passed as a query value, and Retrofit url-encodes it.
     */
    @GET("apiv3/visitor/link")
    Call<String> getLinkUrl(@Query("url") String url, @Query("type_id") String typeId);

    // 筛选标签
    @GET("apiv3/visitor/filter/label/state")
    Call<String> getFilterLabelState(@Query("specifi_id") String specifiId, @Query("id") String id, @Query("level") String level,
                                     @Query("station_id") String stationId);

    // 校区、地区
    @GET("apiv3/visitor/school/near")
    Call<String> getNearSchoolList(@Query("province") String province, @Query("city") String city, @Query("longitude") String longitude,
                                   @Query("latitude") String latitude);

    /**
     * Takes the same parameters as the near-school list but goes to a separate path.
     */
    @GET("apiv3/visitor/school/nearest")
    Call<String> queryNearBranch(@Query("province") String province, @Query("city") String city, @Query("longitude") String longitude,
                                 @Query("latitude") String latitude);

    /**
     * Takes no parameters; the whole area list comes back in one body.
     */
    @GET("apiv3/visitor/area/list")
    Call<String> getAreaList();

    // 文章
    @GET("apiv3/visitor/article/list")
    Call<String> getArticleList(@Query("category_id") String categoryId, @Query("subject_id") String subjectId, @Query("course_id") String courseId,
                                @Query("keyword") String keyword, @Query("page") int pageIndex, @Query("page_size") int pageSize);

    // 做题本
    @GET("apiv3/visitor/practice/list")
    Call<String> getPracticeList(@Query("course_id") String courseId, @Query("subject_id") String subjectId, @Query("chapter_id") String chapterId,
                                 @Query("practice_ids") String practiceIds);

    /**
     * The two getPracticeDetail overloads go to different paths: this one asks by component id,
     * the other by user and practice.
     */
    @GET("apiv3/visitor/practice/component")
    Call<String> getPracticeDetail(@Query("component_id") String componentId);

    /**
     * Asks for the practice detail by user and practice id rather than by component.
     */
    @GET("apiv3/visitor/practice/detail")
    Call<String> getPracticeDetail(@Query("user_id") String userId, @Query("practice_id") String practiceId);

    /**
     * Takes the same user and practice parameters as the detail call, on the node path.
     */
    @GET("apiv3/visitor/practice/node")
    Call<String> getPracticeNode(@Query("user_id") String userId, @Query("practice_id") String practiceId);

    @FormUrlEncoded
    @POST("apiv3/visitor/practice/restart")
    Call<String> restartPractice(@Field("user_id") String userId, @Field("practice_id") String practiceId);

    /**
     * ids is a single string value, so several ids travel in whatever joined form the caller
     * builds.
     */
    @GET("apiv3/visitor/practice/book/list")
    Call<String> getExerciseBookList(@Query("app_id") String appId, @Query("user_id") String userId, @Query("phone") String phone,
                                     @Query("ids") String ids);

    // 商品
    @GET("apiv3/visitor/product/spec")
    Call<String> querySpec(@Query("spu_id") String spuId);

    /**
     * Every entry of commonParams becomes a query parameter, placed before spu_id.
     */
    @GET("apiv3/visitor/product/buystatus")
    Call<String> queryBuyStatus(@QueryMap Map<String, String> commonParams, @Query("spu_id") String spuId);

    /**
     * Sends the course id and appid as query parameters.
     */
    @GET("apiv3/visitor/sso")
    Call<String> getSsoInfo(@Query("course_id") String courseId, @Query("appid") String appid);

    // 记录
    @FormUrlEncoded
    @POST("apiv3/visitor/record/study")
    Call<String> postStudyRecord(@Field("token") String token, @Field("resource_id") String resourceId, @Field("resource_type") String resourceType,
                                 @Field("resource_entity_id") String resourceEntityId, @Field("signature") String signature);

    /**
     * start and end are sent as strings, so their format is up to the caller.
     */
    @FormUrlEncoded
    @POST("apiv3/visitor/record/course")
    Call<String> postCourseRecord(@Field("start") String start, @Field("end") String end, @Field("spu_id") String spuId, @Field("token") String token);

    @FormUrlEncoded
    @POST("apiv3/visitor/record/score")
    Call<String> postScore(@Field("client_id") String clientId, @Field("page_type") String pageType, @Field("result_code") String resultCode,
                           @Field("message") String message, @Field("client_version") String clientVersion);

    /**
     * Records an order by its number and shop goods ids, together with the client id.
     */
    @FormUrlEncoded
    @POST("apiv3/visitor/record/order")
    Call<String> postRecord(@Field("order_num") String orderNum, @Field("goods_shop_id") String goodsShopId, @Field("goods_system_sn") String goodsSystemSn,
                            @Field("client_id") String clientId);
}
