/*
 * Declares the presenter and view sides of a teacher list. The presenter accepts teacher requests
 * by tab text and type, paged loads and tab selection. The view receives the resulting Teacher
 * list, failure text with a code, and messages with a footer flag, and it also extends IException.
 */
package unnamed;

import com.dalrotia.onlinesdk.course.app.IException;
import com.dalrotia.onlinesdk.course.bean.Teacher;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TeacherContract {
    public interface TeacherPresenter2 {
        void requestTeachers(@Nullable String tabText, int type);

        void requestTeachersPage(@Nullable String tabText, int type, boolean loadMore);

        void selectTab(int position);
    }

    public interface TeacherView extends IException {
        void showFailure(@NotNull String msg, int info);

        void showTeachers(@NotNull ArrayList<Teacher> teacherList, boolean page);

        void showMessage(@Nullable String msg, boolean isShowFooterView);
    }

}
