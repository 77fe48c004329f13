/*
 * Provides a lazily created, process-wide ActivityHost that forwards presenter and context lookups
 * to a delegate set later. Both lookups return null until setDelegate is called, and again after
 * it is set back to null.
 */
package unnamed;

import android.content.Context;

public class ServiceLocator implements ActivityHost {

    public static ServiceLocator instance;

    public ActivityHost delegate;

    public static ServiceLocator getInstance() {
        if (instance == null) {
            // Locking only on first creation lets later calls skip synchronisation once the
            // instance exists.
            synchronized (ServiceLocator.class) {
                if (instance == null) {
                    instance = new ServiceLocator();
                }
            }
        }

        return instance;
    }

    @Override
    public HostPresenter getPresenter() {
        return delegate == null ? null : delegate.getPresenter();
    }

    @Override
    public Context getContext() {
        return delegate == null ? null : delegate.getContext();
    }

    public ActivityHost getDelegate() {
        return delegate;
    }

    public void setDelegate(ActivityHost delegate) {
        this.delegate = delegate;
    }
}
