/*
 * Creates ActivityLifecycle objects and fills them from five providers. get() forwards the stored
 * providers to the static provideInstance, which builds a new ActivityLifecycle on every call. It
 * injects the image loader, Application and extras by resolving their providers at once, and hands
 * over the fragment lifecycle callback and the callback list through SingletonProvider.lazy.
 * newInstance gives a bare object with nothing injected.
 */
package unnamed;

import android.app.Application;

import androidx.fragment.app.FragmentManager;

import java.util.List;

import javax.inject.Provider;

public final class DelegateFactory implements InjectProvider<ActivityLifecycle> {

    public final Provider<ImageLoader2> imageLoaderProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<Cache2<String, Object>> extrasProvider;
    public final Provider<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycleProvider;
    public final Provider<List<FragmentManager.FragmentLifecycleCallbacks>> fragmentLifecyclesProvider;

    public DelegateFactory(Provider<ImageLoader2> provider, Provider<Application> provider2, Provider<Cache2<String, Object>> provider3, Provider<FragmentManager.FragmentLifecycleCallbacks> provider4, Provider<List<FragmentManager.FragmentLifecycleCallbacks>> provider5) {
        this.imageLoaderProvider = provider;
        this.applicationProvider = provider2;
        this.extrasProvider = provider3;
        this.fragmentLifecycleProvider = provider4;
        this.fragmentLifecyclesProvider = provider5;
    }

    public static DelegateFactory create(Provider<ImageLoader2> provider, Provider<Application> provider2, Provider<Cache2<String, Object>> provider3, Provider<FragmentManager.FragmentLifecycleCallbacks> provider4, Provider<List<FragmentManager.FragmentLifecycleCallbacks>> provider5) {
        return new DelegateFactory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Each call yields a fresh ActivityLifecycle; AppComponent wraps this factory with
     * SingletonProvider.wrap.
     */
    @Override
    public ActivityLifecycle get() {
        return provideInstance(this.imageLoaderProvider, this.applicationProvider, this.extrasProvider, this.fragmentLifecycleProvider, this.fragmentLifecyclesProvider);
    }

    public static ActivityLifecycle provideInstance(Provider<ImageLoader2> provider, Provider<Application> provider2, Provider<Cache2<String, Object>> provider3, Provider<FragmentManager.FragmentLifecycleCallbacks> provider4, Provider<List<FragmentManager.FragmentLifecycleCallbacks>> provider5) {
        ActivityLifecycle activityLifecycle = new ActivityLifecycle();
        // These three get() calls run during creation, so their providers must be able to supply
        // values at that point.
        ActivityLifecycleInjector.injectImageLoader(activityLifecycle, provider.get());
        ActivityLifecycleInjector.injectApplication(activityLifecycle, provider2.get());
        ActivityLifecycleInjector.injectExtras(activityLifecycle, provider3.get());
        // Unlike the three lines above, the provider object itself goes to SingletonProvider.lazy
        // instead of its get() result.
        ActivityLifecycleInjector.injectFragmentLifecycle(activityLifecycle, SingletonProvider.lazy(provider4));
        ActivityLifecycleInjector.injectFragmentLifecycles(activityLifecycle, SingletonProvider.lazy(provider5));
        return activityLifecycle;
    }

    /**
     * Skips every ActivityLifecycleInjector call, so nothing is injected.
     */
    public static ActivityLifecycle newInstance() {
        return new ActivityLifecycle();
    }
}
