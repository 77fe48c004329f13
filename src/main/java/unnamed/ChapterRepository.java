/*
 * Thin repository that forwards chapter and video list requests to the injected ChapterApi and
 * returns its Single results untouched, with no caching, mapping or error handling of its own.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.pelvavex.mini.aop.annotation.UmengEvent;
import com.pelvavex.mini.model.data.BaseJson;
import com.pelvavex.mini.model.data.ChapterListEntity;
import com.pelvavex.mini.model.data.VideoEntity;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ChapterRepository {

    @NotNull
    public final ChapterApi remote;

    public ChapterRepository(@NotNull ChapterApi remote) {
        // Rejects a null API at construction, so every later call can use remote directly.
        Intrinsics.checkNotNullParameter(remote, "remote");
        this.remote = remote;
    }

    @NotNull
    public final Single<BaseJson<List<ChapterListEntity>>> getChapterList(int stage_id, int subject_id, int course_id, int suite_id) {
        return remote.getChapterList(stage_id, subject_id, course_id, suite_id);
    }

    @NotNull
    public final Single<BaseJson<List<VideoEntity>>> getVideoList(int chapter_id, int page, int pagesize) {
        return remote.getVideoList(chapter_id, page, pagesize);
    }

    /**
     * Same forwarding as getVideoList but to a different endpoint, and marked with an event
     * annotation keyed btn_chapter_detail.
     */
    @UmengEvent(value = "btn_chapter_detail")
    @NotNull
    public final Single<BaseJson<List<VideoEntity>>> getChapterDetailVideos(int chapter_id, int page, int pagesize) {
        return remote.getChapterDetailVideos(chapter_id, page, pagesize);
    }
}
