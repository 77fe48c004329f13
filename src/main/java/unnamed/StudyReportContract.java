package unnamed;

import com.dalrotia.onlinesdk.course.app.IException;
import com.dalrotia.onlinesdk.course.bean.StudyReportOverViewBean;

import org.jetbrains.annotations.NotNull;

@dn5(
        mv = {1, 4, 1},
        bv = {1, 0, 3},
        k = 1,
        d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001:\u0002\u0002\u0003\u00a8\u0006\u0004"},
        d2 = {"Lcom/dalrotia/onlinesdk/course/presenter/view/ICourseStudyReportContract;", "", "Presenter", "View", "onlineclass_release"}
)
public interface StudyReportContract {

    public interface StudyReportView extends IException {

        void showReport(@NotNull StudyReportOverViewBean bean);

        void showStudyState(@NotNull String stateText, int stateColor);
    }

    public interface StudyReportPresenter {

        void loadReport(@NotNull String user_id, int subject_id);

    }
}
