package unnamed;

import com.dalrotia.onlinesdk.course.app.IException;
import com.dalrotia.onlinesdk.studyrecord.bean.BrowsingHistoryListItemHeader;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@dn5(mv = {1, 4, 1}, bv = {1, 0, 3}, k = 1, d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001:\u0002\u0002\u0003\u00a8\u0006\u0004"}, d2 = {"Lcom/dalrotia/onlinesdk/studyrecord/iview/BrowsingHistoryContract;", "", "Presenter", "View", "onlineclass_release"})
public interface BrowsingHistoryContract {

    public interface Presenter {

        void loadHistory(int page, @NotNull String type);
    }

    public interface View extends IException {

        void onError(@NotNull String message, int code);

        void showHistory(@NotNull List<BrowsingHistoryListItemHeader> list, @NotNull String type);
    }
}
