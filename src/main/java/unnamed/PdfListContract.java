package unnamed;

import com.dalrotia.onlinesdk.course.app.IException;
import com.dalrotia.onlinesdk.course.bean.Handout;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;

@Metadata(
        bv = {1, 0, 3},
        d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001:\u0002\u0002\u0003\u00a8\u0006\u0004",
        d2 = {"Lcom/dalrotia/onlinesdk/course/mvp/contract/PDFListContract;", "", "Presenter", "View", "onlineclass_release"},
        k = 1,
        mv = {1, 4, 1}
)
public interface PdfListContract {

    public interface PdfListPresenter {

        void onError(@NotNull String error, int code);
    }

    public interface PdfListView extends IException {

        void showError(@NotNull String error, int code);

        void showHandouts(@NotNull ArrayList<Handout> handouts);
    }
}
