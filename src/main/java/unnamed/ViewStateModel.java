/*
 * Holds display strings: lesson, teacher and course names, status text and a remark, plus an
 * observable title. Every string starts empty rather than null, and only the title is an
 * ObservableField, so changing the other fields through their setters notifies no binding.
 */
package unnamed;

import androidx.databinding.ObservableField;

import org.jetbrains.annotations.NotNull;

public final class ViewStateModel {
    /**
     * The reference is final; the title text changes through the ObservableField's own set.
     */
    @NotNull
    public final ObservableField<String> titleObservable = new ObservableField<String>("");

    @NotNull
    public String lessonName = "";

    @NotNull
    public String teacherName = "";

    @NotNull
    public String courseName ="";

    @NotNull
    public String statusText = "";

    /**
     * Public like the other strings, so it can also be written directly, bypassing setRemark.
     */
    @NotNull
    public String remark="";

    @NotNull
    public final String getStatusText(){
        return this.statusText;
    }

    public final void setStatusText(@NotNull String statusText) {
        this.statusText = statusText;
    }

    @NotNull
    public final String getCourseName(){
        return this.courseName;
    }

    public final void setCourseName(@NotNull String courseName) {
        this.courseName = courseName;
    }

    @NotNull
    public final String getLessonName(){
        return this.lessonName;
    }

    public final void setLessonName(@NotNull String lessonName) {
        this.lessonName = lessonName;
    }

    @NotNull
    public final ObservableField<String> getTitleObservable() {
        return titleObservable;
    }

    @NotNull
    public final String getTeacherName() {
        return teacherName;
    }

    public final void setTeacherName(@NotNull String teacher) {
        this.teacherName = teacher;
    }

    @NotNull
    public final String getRemark(){
        return this.remark;
    }

    public final void setRemark(@NotNull String remark) {
        this.remark = remark;
    }

}
