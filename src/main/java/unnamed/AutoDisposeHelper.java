/*
 * Builds a Completable that asks the provider for its scope only when subscribed. An
 * OutsideScopeException goes to the ScopeHooks handler when one is set.
 */
package unnamed;

import com.uber.autodispose.OutsideScopeException;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;

/**
 * autoDispose的帮助类
 */
public final class AutoDisposeHelper {

    /**
     * 订阅时才获取作用域；超出作用域时交给全局处理器并正常结束，没有处理器则以该异常结束。
     */
    public static Completable deferWithScope(final CompletableProvider provider) {
        return Completable.defer(() -> {
            try {
                return provider.requestScope();
            } catch (OutsideScopeException e) {
                Consumer consumer = ScopeHooks.getOutsideScopeHandler();
                if (consumer != null) {
                    // If the handler itself throws, Completable.defer turns that into an error for
                    // the subscriber.
                    consumer.accept(e);
                    return Completable.complete();
                }
                return Completable.error(e);
            }
        });
    }
}
