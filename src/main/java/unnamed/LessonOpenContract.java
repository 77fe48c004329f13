/*
 * Contract that pairs a view with a presenter. The view can show the result of opening a lesson,
 * as a flag with a message, and can display open-lesson data. The presenter saves a self-opened
 * lesson for a business, lesson and category, and loads the self-open list for a date string and
 * sub id. Every string argument is declared non-null.
 */
package unnamed;

import com.dalrotia.onlinesdk.course.app.IException;
import com.dalrotia.onlinesdk.course.bean.OpenLessonDataBean;

import org.jetbrains.annotations.NotNull;

public final class LessonOpenContract {
    
    public static abstract interface View extends IException {
        
        public abstract void showOpenResult(boolean open, @NotNull()
        java.lang.String message);
        
        public abstract void showOpenLesson(@NotNull()
        OpenLessonDataBean data);
    }
    
    public static abstract interface Presenter {
        
        public abstract void saveSelfOpenLesson(@NotNull()
        java.lang.String businessId, @NotNull()
        java.lang.String lessonId, @NotNull()
        java.lang.String category);
        
        public abstract void getSelfOpenList(@NotNull()
        java.lang.String data, @NotNull()
        java.lang.String subId);
    }
}
