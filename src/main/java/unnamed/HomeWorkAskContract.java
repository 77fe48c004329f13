/*
 * Pairs a homework Q&A view with its presenter: the presenter fetches the questions and answers
 * for one homework and answer note, and the view shows the list or an ApiException.
 */
package unnamed;

import com.dalrotia.homework.bean.HomeWorkAskBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin_base.base.IBaseView;
import lib_smart_http.exception.ApiException;

/**
 * 作业问答：一份作业的各题问答列表
 */
public interface HomeWorkAskContract {
    interface View extends IBaseView {
        void showHomeWorkAskList(@NotNull List<HomeWorkAskBean> list);

        void showError(@NotNull ApiException e);
    }

    interface Presenter {
        void doGetHomeWorkAskList(@NotNull String workId, @NotNull String answerNoteId, @NotNull String tId, int workType);
    }
}
