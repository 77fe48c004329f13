package unnamed;

import com.dalrotia.homework.bean.HomeWorkDetailBean;
import com.dalrotia.homework.bean.HomeWorkRejectInfo;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;
import kotlin_base.base.IBaseView;

@Metadata(bv = {1, 0, 3}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001:\u0002\u0002\u0003\u00a8\u0006\u0004", d2 = {"Lcom/dalrotia/homework/contract/HomeWorkDetailContract;", "", "Presenter", "View", "onlineclass_release"}, k = 1, mv = {1, 4, 1})
public interface HomeWorkDetailContract {

    interface View extends IBaseView {
        void showWorkDetail(@NotNull HomeWorkDetailBean homeWorkDetailBean);

        void showRejectReason(@NotNull HomeWorkRejectInfo homeWorkRejectInfo);
    }

    interface Presenter {
        void loadDetail(@NotNull String id);

        void loadRejectInfo(@NotNull String id);
    }
}
