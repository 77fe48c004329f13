/*
 * Wraps a Subscriber in a WeakReference so that delivering items does not keep it alive. Items are
 * forwarded while the target exists. Once it has been collected, the next item cancels the stored
 * Subscription instead. equals, hashCode and provide all go through the current target.
 */
package unnamed;

import java.lang.ref.WeakReference;

/**
 * Weak reference to the subscriber.
 *
 * @param <T> {@link Subscriber} item type.
 */
@io.objectbox.annotation.apihint.Internal
public class WeakSubscriber<T> implements Subscriber<T>, DataProvider {
    public final WeakReference<Subscriber<T>> target;
    public Subscription subscription;

    public WeakSubscriber(final Subscriber<T> target) {
        this.target = new WeakReference<>(target);
    }

    @Override
    public void onNext(final T item) {
        final Subscriber<T> subscriber = target.get();
        if (null != subscriber) {
            subscriber.onNext(item);
        } else {
            // Needs setSubscription to have been called before this point.
            subscription.cancel();
        }
    }

    @Override
    public boolean equals(final Object o) {
        if (o instanceof WeakSubscriber) {
            final Subscriber<T> target = this.target.get();
            // Two wrappers around the same live target are equal; otherwise identity decides.
            if (null != target && target == ((WeakSubscriber<T>) o).target.get()) {
                return true;
            }
            return super.equals(o);
        }
        return false;
    }

    @Override
    public int hashCode() {
        final Subscriber<T> target = this.target.get();
        if (null != target) {
            return target.hashCode();
        }
        // Once the target is collected, the hash changes to the wrapper's own identity hash.
        return super.hashCode();
    }

    @Override
    public Subscriber<T> provide() {
        return target.get();
    }

    public void setSubscription(final Subscription subscription) {
        this.subscription = subscription;
    }
}
