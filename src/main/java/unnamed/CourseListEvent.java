/*
 * Event value object carrying one list of MultiItemEntity items, with Kotlin-style accessors, copy
 * and value equality. The constructor, setter and copy store the given list reference itself
 * rather than a duplicate, so later changes to that list show through every event holding it.
 */
package unnamed;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class CourseListEvent {

    @NotNull
    public ArrayList<MultiItemEntity> courseList;

    public CourseListEvent(@NotNull ArrayList<MultiItemEntity> courseList) {
        // Rejects a null list at once, so the field starts out non-null.
        Intrinsics.checkNotNullParameter(courseList, "courseList");
        this.courseList = courseList;
    }

    @NotNull
    public final ArrayList<MultiItemEntity> getCourseList2() {
        return this.courseList;
    }

    public final void setCourseList(@NotNull ArrayList<MultiItemEntity> set) {
        Intrinsics.checkNotNullParameter(set, "<set-?>");
        this.courseList = set;
    }

    @Override
    @NotNull
    public String toString() {
        return "F2FCourseListEvent(courseList=" + this.courseList + ")";
    }

    @Override
    public int hashCode() {
        ArrayList<MultiItemEntity> list = this.courseList;
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Two events are equal when they are the same object, or when Intrinsics.areEqual judges
        // their lists equal; this matches hashCode, which hashes the list.
        if (this != obj) {
            if (obj instanceof CourseListEvent) {
                CourseListEvent courseListEvent = (CourseListEvent) obj;
                if (Intrinsics.areEqual(this.courseList, courseListEvent.courseList)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public static CourseListEvent copy$default(CourseListEvent courseListEvent, ArrayList arrayList, int n, Object object) {
        // Bit 0 of n picks the current list: n = 1 copies with this event's list, and n = 0 uses
        // arrayList; object is ignored.
        return courseListEvent.copy((n & 1) != 0 ? courseListEvent.courseList : arrayList);
    }

    @NotNull
    public final CourseListEvent copy(@NotNull ArrayList<MultiItemEntity> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "courseList");
        return new CourseListEvent(arrayList);
    }

    @NotNull
    public final ArrayList<MultiItemEntity> getCourseList() {
        return this.courseList;
    }
}
