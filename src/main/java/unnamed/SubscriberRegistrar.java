/*
 * One setter through which a subscription passes its Disposable to its callback.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * 回调需要知道自己的订阅（以便取消）时实现
 */
public interface SubscriberRegistrar {
    void setSubscriber(Disposable subscriber);
}
