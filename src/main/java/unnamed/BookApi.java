package unnamed;

import com.google.gson.JsonObject;
import com.pelvavex.mini.model.data.BaseJson;
import com.pelvavex.mini.model.data.BookEntity;
import com.pelvavex.mini.model.data.CatalogEntity;
import com.pelvavex.mini.model.data.ChapterDetailsEntity;
import com.pelvavex.mini.model.data.SubjectBean;
import com.pelvavex.mini.model.data.VideoEntity;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service whose paths are relative to the Retrofit instance's base URL. Each call returns
 * a Single, and the request is sent on subscription. Nullable query parameters such as
 * courseStage, type and sid are left out of the URL when null, so the server sees no filter. Every
 * response is wrapped in BaseJson, and callers unwrap the payload. scanCode sends its JsonObject
 * as the request body rather than as query parameters.
 */
public interface BookApi {
    /**
     * 查询章节详情
     *
     * @param albumId 专辑id
     * @return Single<BaseJson<ChapterDetailsEntity>>
     */
    @GET("app/short/books/getVideoByAlbumId")
    @NotNull
    Single<BaseJson<ChapterDetailsEntity>> getChapterDetails(@Query("albumId") int albumId);

    /**
     * 获取书籍列表
     *
     * @param pageNum     请求页码
     * @param pageSize    请求条数
     * @param courseStage 学段
     * @param type        书本类型
     * @param sid         上级分类id ，查询子目录使用
     * @return Single<BaseJson<List<BookEntity>>>
     */
    @GET("app/short/books/getList")
    @NotNull
    Single<BaseJson<List<BookEntity>>> getBookList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize,
                                                   @Query("courseStage") @Nullable Integer courseStage,
                                                   @Query("type") @Nullable Integer type,
                                                   @Query("sid") @Nullable String sid);

    /**
     * 扫码
     *
     * @param params 请求体
     * @return Single<BaseJson<Object>>
     */
    @POST("app/short/scanCode")
    @NotNull
    Single<BaseJson<Object>> scanCode( @Body @NotNull JsonObject params);

    /**
     * 获取科目,分类
     *
     * @param courseStage 学段
     * @return Single<BaseJson<List<SubjectBean>>>
     */
    @GET("app/short/course/subjects")
    @NotNull
    Single<BaseJson<List<SubjectBean>>> getSubjects(@Query("courseStage") @NotNull String courseStage);

    /**
     * 根据二维码获取视频
     *
     * @param qrcode 扫码返回
     * @param pageSize 请求条数
     * @return Single<BaseJson<List<VideoEntity>>>
     */
    @GET("app/short/books/getFVideoByQR")
    @NotNull
    Single<BaseJson<List<VideoEntity>>> getVideosByQr(@Query("qrcode")@NotNull String qrcode,@Query("pageSize") int pageSize);

    /**
     * 获取目录内容
     *
     * @param booksId 课本id
     * @return Single<BaseJson<CatalogEntity>>
     */
    @GET("app/short/books/getCatalogByBid")
    @NotNull
    Single<BaseJson<CatalogEntity>> getCatalog(@Query("booksId") @NotNull String booksId);

    /**
     * 根据码值打开书籍
     *
     * @param code  二维码值
     * @return Single<BaseJson<String>>
     */
    @GET("app/short/books/openBookByCode")
    @NotNull
    Single<BaseJson<String>> openBookByCode(@Query("code") @NotNull String code);
}
