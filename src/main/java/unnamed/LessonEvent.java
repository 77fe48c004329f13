package unnamed;

import com.dalrotia.onlinesdk.old.bean.Lesson;

/**
 * A lesson action passed between the player and the lesson lists: type 1 leaves fullscreen, type
 * 2 opens the lesson.
 */
public class LessonEvent {

    public int type;
    public Lesson lesson;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Lesson getLesson() {
        return lesson;
    }

    public void setLesson(Lesson lesson) {
        this.lesson = lesson;
    }
}
