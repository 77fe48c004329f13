/*
 * Singleton injection provider for the list of fragment lifecycle callbacks. get and
 * providesFragmentCallbacks both funnel into provideFragmentCallbacksChecked. That method passes
 * FragmentCallbacksModule's list through NullChecks3.checkNotNull with a message for a null
 * result.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import java.util.List;

public final class FragmentCallbacksProvider implements InjectProvider<java.util.List<androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks>> {
    public static final FragmentCallbacksProvider INSTANCE = new FragmentCallbacksProvider();

    public @Override
    List<FragmentManager.FragmentLifecycleCallbacks> get() {
        return providesFragmentCallbacks();
    }

    public static FragmentCallbacksProvider getInstance() {
        return INSTANCE;
    }

    public static List<FragmentManager.FragmentLifecycleCallbacks> providesFragmentCallbacks() {
        return provideFragmentCallbacksChecked();
    }

    public static List<FragmentManager.FragmentLifecycleCallbacks> provideFragmentCallbacksChecked() {
        // The module is called again on every request, and nothing is cached in this class.
        return NullChecks3.checkNotNull(FragmentCallbacksModule.provideFragmentCallbacks(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
