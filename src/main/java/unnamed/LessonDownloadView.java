/*
 * Callbacks for one playback-authorization request, from its start through failure (a code or a
 * message) to the authorized result.
 */
package unnamed;

import com.dalrotia.onlinesdk.course.live.bean.Xiaoyu;
import com.dalrotia.onlinesdk.old.bean.Lesson;

/**
 * 课件的播放授权（小鱼）：开始请求，失败的错误码和信息，授权结果
 */
public interface LessonDownloadView {

    void getStart();

    void onRequestFailed(int code);

    void showErrorMessage(String msg);

    void onXiaoyuAuthorized(Xiaoyu xiaoyu, int position, Lesson lesson);
}
