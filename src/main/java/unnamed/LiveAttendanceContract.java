/*
 * Contract for live attendance: the view receives a list of lessons to display, and the presenter
 * submits attendance for a lesson and class with a sign code and sub id, all non-null strings.
 */
package unnamed;

public final class LiveAttendanceContract {
    
    public static abstract interface View extends kotlin_base.base.IBaseView {
        
        public abstract void showLessonList(@org.jetbrains.annotations.NotNull()
        java.util.List<com.dalrotia.onlinesdk.old.bean.Lesson> data);
    }
    
    public static abstract interface Presenter {
        
        public abstract void submitAttendance(@org.jetbrains.annotations.NotNull()
        java.lang.String lesson_id, @org.jetbrains.annotations.NotNull()
        java.lang.String class_id, @org.jetbrains.annotations.NotNull()
        java.lang.String sign_code, @org.jetbrains.annotations.NotNull()
        java.lang.String sub_id);
    }
}
