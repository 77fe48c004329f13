/*
 * Display callbacks a presenter can call on its page for loading, network failure and error
 * states.
 */
package kotlin_base.base;

import org.jetbrains.annotations.NotNull;

/**
 * 页面的公共显示：加载中、网络错误、错误信息。
 */
public interface IBaseView {
    void showLoading();

    void dismissLoading();

    void showNetError();

    void showError(@NotNull String msg, int errorCode);
}
