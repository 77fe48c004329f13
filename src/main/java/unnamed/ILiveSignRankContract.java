package unnamed;

import com.dalrotia.onlinesdk.course.app.IException;
import com.dalrotia.onlinesdk.course.bean.LiveSignRankBean;
import com.dalrotia.onlinesdk.course.bean.LiveSignRankRuleBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Metadata;

@Metadata(
        bv = {1, 0, 3},
        k = 1,
        d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001:\u0002\u0002\u0003\u00a8\u0006\u0004"},
        d2 = {"Lcom/dalrotia/onlinesdk/course/presenter/view/ILiveSignRankContract;", "", "Presenter", "View", "onlineclass_release"},
        mv = {1, 4, 1}
)
public interface ILiveSignRankContract {

    public interface View extends IException {

        void showError(@NotNull String title, int code);

        void onRankLoaded(@NotNull LiveSignRankBean signRank);

        void onRuleLoaded(@Nullable LiveSignRankRuleBean ruleBean);
    }

    public interface Presenter {

        void requestRank(int classId);

        void requestRule(int classId);
    }
}
