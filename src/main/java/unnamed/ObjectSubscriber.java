/*
 * Subscriber for replies that no caller reads: onNext defers to the base class, and onError
 * silently drops every ApiException.
 */
package unnamed;

import lib_smart_http.exception.ApiException;
import lib_smart_http.subsciber.BaseSubscriber;

import org.jetbrains.annotations.NotNull;

/**
 * 重写父类的方法
 */
public final class ObjectSubscriber extends BaseSubscriber<Object> {
    @Override
    public void onNext(@NotNull Object t) {
        super.onNext(t);
    }

    @Override
    public void onError(@NotNull ApiException e) {
        // 忽略错误
    }
}
