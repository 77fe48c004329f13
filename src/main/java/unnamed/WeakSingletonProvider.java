/*
 * Caches the first value from a delegate Provider and can switch that cache between a strong and a
 * weak reference. get fills strongValue under a lock, with double-checked reads of the volatile
 * fields. weakenReference moves the value into a WeakReference so it can be collected, and
 * restoreStrongReference moves it back if it is still alive. A null from the delegate is cached as
 * UNSET and returned as null.
 */
package unnamed;

import dagger.internal.ReferenceReleasingProviderManager;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

@LazyScope
public final class WeakSingletonProvider<T> implements Provider<T> {
    /**
     * Sentinel for a cached null; weakenReference never weakens it, so a null result stays
     * strongly held.
     */
    public static final Object UNSET = new Object();
    public volatile Object strongValue;
    public volatile WeakReference<T> weakReference;
    public final Provider<T> delegate;

    public WeakSingletonProvider(Provider<T> provider) {
        this.delegate = provider;
    }

    /**
     * Checks the strong value first and then the weak one; the result may be UNSET, or null once
     * the weak referent has been collected.
     */
    private Object peekValue() {
        Object value = this.strongValue;
        if (value != null) {
            return value;
        }
        if (this.weakReference != null) {
            return this.weakReference.get();
        }
        return null;
    }

    public void weakenReference() {
        Object value = this.strongValue;
        if ((value != null) && (value != UNSET)) {
            synchronized (this) {
                this.weakReference = new WeakReference(value);
                this.strongValue = null;
            }
        }
    }

    public void restoreStrongReference() {
        Object current = this.strongValue;
        // Nothing is restored when the value is already strong or was never weakened; if the
        // referent was collected, the cleared weak reference stays and the next get calls the
        // delegate again.
        if ((this.weakReference == null) || (current != null)) {
            return;
        }
        synchronized (this) {
            Object value = this.strongValue;
            if ((this.weakReference != null) && (value == null)) {
                value = this.weakReference.get();
                if (value != null) {
                    this.strongValue = value;
                    this.weakReference = null;
                }
            }
        }
    }

    @Override
    public T get() {
        Object value = peekValue();
        if (value == null) {
            synchronized (this) {
                value = peekValue();
                // Rechecked inside the lock so that concurrent callers call the delegate only
                // once.
                if (value == null) {
                    value = this.delegate.get();
                    if (value == null) {
                        value = UNSET;
                    }
                    this.strongValue = value;
                }
            }
        }
        if (value == UNSET) {
            return null;
        }
        return (T) value;
    }

    public static <T> WeakSingletonProvider<T> create(Provider<T> provider, ReferenceReleasingProviderManager manager) {
        // The provider is null-checked before it is wrapped, and the new instance is passed to the
        // manager's a method before it is returned.
        WeakSingletonProvider weakSingletonProvider = new WeakSingletonProvider(NullChecks3.checkNotNull(provider));
        manager.a(weakSingletonProvider);
        return weakSingletonProvider;
    }
}
