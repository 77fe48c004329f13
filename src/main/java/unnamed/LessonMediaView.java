/*
 * Callback that delivers a lesson's loaded media data together with that lesson.
 */
package unnamed;

import com.dalrotia.onlinesdk.course.bean.MediaDataBean;
import com.dalrotia.onlinesdk.old.bean.Lesson;

public interface LessonMediaView extends BaseCallback {
    void onMediaUrlLoaded(MediaDataBean mediaDataBean, Lesson lesson);
}
