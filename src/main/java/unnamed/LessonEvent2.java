package unnamed;

import com.pelvavex.video.bean.M3u8BeanData;

/**
 * Posted when a lesson's playlist is ready: the play info and the lesson (or video) id it is for.
 */
public class LessonEvent2 {
    public M3u8BeanData m3u8Data;
    public String lessonId;

    public LessonEvent2(M3u8BeanData m3u8Data, String lessonId) {
        this.m3u8Data = m3u8Data;
        this.lessonId = lessonId;
    }

    public M3u8BeanData getM3u8Data() {
        return m3u8Data;
    }

    public M3u8BeanData getEntity() {
        return m3u8Data;
    }

    public String getLessonId() {
        return lessonId;
    }
}
