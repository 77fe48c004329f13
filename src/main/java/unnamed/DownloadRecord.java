package unnamed;

import com.dalrotia.onlinesdk.course.bean.LessonOrderInfo;
import com.dalrotia.onlinesdk.old.bean.Lesson;

/**
 * A lesson queued for download, with the order info and tags that go with it.
 */
public class DownloadRecord {

    public Lesson lesson;
    public String recordId;
    public LessonOrderInfo lessonOrderInfo;
    public String tag;
    public String coding;

    public Lesson getLesson() {
        return lesson;
    }

    public void setLesson(Lesson lesson) {
        this.lesson = lesson;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public LessonOrderInfo getLessonOrderInfo() {
        return lessonOrderInfo;
    }

    public void setLessonOrderInfo(LessonOrderInfo lessonOrderInfo) {
        this.lessonOrderInfo = lessonOrderInfo;
    }

    public void setOrderInfo(LessonOrderInfo orderInfo) {
        this.lessonOrderInfo = orderInfo;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setCoding(String coding) {
        this.coding = coding;
    }

    public String getLessonId() {
        return lesson == null ? null : lesson.getLesson_id();
    }

    /**
     * The sheet's tag: the id of the course or package the lesson was queued from.
     */
    public String getLessonParentId() {
        return tag;
    }

    @Override
    public String toString() {
        return "DownloadRecord{lessonId=" + getLessonId() + ", recordId=" + recordId + ", tag=" + tag + ", coding=" + coding + "}";
    }
}
