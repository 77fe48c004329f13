package unnamed;

import com.dalrotia.onlinesdk.course.app.IException;
import com.dalrotia.onlinesdk.studyrecord.bean.CourseHomeWorkBean;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(
   bv = {1, 0, 3},
   k = 1,
   d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001:\u0002\u0002\u0003\u00a8\u0006\u0004"},
   d2 = {"Lcom/dalrotia/onlinesdk/studyrecord/iview/IOperaCompleteContract;", "", "Presenter", "View", "onlineclass_release"},
   mv = {1, 4, 1}
)
public interface OperaCompleteContract {
    public interface Presenter {
       void submitOpera(@NotNull String classId, @NotNull String courseId, int answer);
    }

    public interface View2 extends IException {
       void showError(@NotNull String msg, int code);

       void showHomeWork(@NotNull CourseHomeWorkBean homeWork);
    }
}
