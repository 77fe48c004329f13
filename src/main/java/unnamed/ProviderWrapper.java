/*
 * Adapts a Provider of T into a Provider of LazyValue of T: every get() passes the wrapped
 * provider to LazyValues.of and returns the result.
 */
package unnamed;

import javax.inject.Provider;

public final class ProviderWrapper<T> implements Provider<LazyValue<T>>
{
    public final Provider<T> provider;
    
    public ProviderWrapper(final Provider<T> provider) {
        this.provider = provider;
    }
    
    public static <T> Provider<LazyValue<T>> create(final Provider<T> provider) {
        return new ProviderWrapper<>(NullChecks3.checkNotNull(provider));
    }
    
    @Override
    public LazyValue<T> get() {
        return LazyValues.of(this.provider);
    }
}
