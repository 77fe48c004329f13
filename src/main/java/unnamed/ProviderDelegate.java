/*
 * Holds a javax.inject Provider that is bound later, exactly once: setProvider rejects null and
 * any second binding. get forwards to the bound provider and throws IllegalStateException if
 * called before binding.
 */
package unnamed;

import javax.inject.Provider;

public final class ProviderDelegate<T>
        implements InjectProvider<T> {
    public Provider<T> provider;

    public void setProvider(Provider<T> provider) {
        if (provider == null) {
            throw new IllegalArgumentException();
        }

        if (this.provider != null) {
            throw new IllegalStateException();
        }

        this.provider = provider;
    }

    @Override
    public T get() {
        Provider<T> provider = this.provider;
        if (provider == null) {
            throw new IllegalStateException();
        }
        return provider.get();
    }
}
