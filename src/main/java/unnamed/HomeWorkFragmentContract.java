/*
 * Contract for one page of the homework list: the presenter marks a homework package as read, and
 * the view shows loading, network errors and API exceptions.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import lib_smart_http.exception.ApiException;

/**
 * 作业列表的一页（全部/未完成/已完成）：打开新作业时标记已读
 */
public interface HomeWorkFragmentContract {
    interface View {
        void showLoading();

        void dismissLoading();

        void showNetError();

        void showException(@NotNull ApiException apiException);
    }

    interface Presenter {
        void markHomeworkRead(@NotNull String homeworkPackageId);
    }
}
