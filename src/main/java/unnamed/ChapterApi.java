/*
 * Retrofit endpoints, each returning a Single of BaseJson-wrapped lists: the chapter list filtered
 * by stage, subject, course and suite; a window of videos around a given video id; and a paged
 * list of a chapter's videos.
 */
package unnamed;

import com.pelvavex.mini.model.data.BaseJson;
import com.pelvavex.mini.model.data.ChapterListEntity;
import com.pelvavex.mini.model.data.VideoEntity;
import io.reactivex.Single;
import java.util.List;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Course chapters (by stage, subject, course and suite) and the videos of a chapter.
 */
public interface ChapterApi {
    @GET("app/short/chapter/list")
    Single<BaseJson<List<ChapterListEntity>>> getChapterList(@Query("stage_id") int stageId, @Query("subject_id") int subjectId, @Query("course_id") int courseId, @Query("suite_id") int suiteId);

    /**
     * Fetches up to size videos relative to videoId; isPrevious is sent as an int flag.
     */
    @GET("app/short/chapter/videos")
    Single<BaseJson<List<VideoEntity>>> getVideoList(@Query("videoId") int videoId, @Query("size") int size, @Query("isPrevious") int isPrevious);

    /**
     * Pages through one chapter's videos by page number and page size.
     */
    @GET("app/short/chapter/detailVideos")
    Single<BaseJson<List<VideoEntity>>> getChapterDetailVideos(@Query("chapter_id") int chapterId, @Query("pagesize") int pageSize, @Query("page") int page);
}
