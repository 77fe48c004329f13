/*
 * Callbacks for loading an old-style course's lessons and authorizing one for playback, on top of
 * BaseCallback's members.
 */
package unnamed;

import com.dalrotia.onlinesdk.course.bean.LessonOrderInfo;
import com.dalrotia.onlinesdk.course.live.bean.Xiaoyu;
import com.dalrotia.onlinesdk.old.bean.Lesson;

import java.util.ArrayList;

/**
 * 旧版课程的全部课件：课件列表（含已下载的），课件的播放授权（小鱼）
 */
public interface LessonListView extends BaseCallback {

    /**
     * Downloaded lessons arrive as their own list beside the full list, together with the order
     * info.
     */
    void onLessonsLoaded(ArrayList<Lesson> lessons, ArrayList<Lesson> downloadedLessons, LessonOrderInfo orderInfo);

    void onXiaoyuAuthorized(Xiaoyu xiaoyu, int authType, int transcodeType, Lesson lesson);
}
