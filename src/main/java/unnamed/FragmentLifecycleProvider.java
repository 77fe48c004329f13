/*
 * Singleton injection provider for FragmentLifecycle. get and both static factories construct a
 * new FragmentLifecycle on every call, so this class shares no instance between callers.
 */
package unnamed;

import com.pelvavex.itc_wx.coreframework.integration.FragmentLifecycle;

public final class FragmentLifecycleProvider implements InjectProvider<com.pelvavex.itc_wx.coreframework.integration.FragmentLifecycle> {
    public static final FragmentLifecycleProvider INSTANCE = new FragmentLifecycleProvider();

    public @Override
    FragmentLifecycle get() {
        return provideFragmentLifecycleChecked();
    }

    public static FragmentLifecycleProvider getInstance() {
        return INSTANCE;
    }

    public static FragmentLifecycle providesFragmentLifecycle() {
        return new FragmentLifecycle();
    }

    /**
     * No null check is needed here, because a constructor result is never null.
     */
    public static FragmentLifecycle provideFragmentLifecycleChecked() {
        return new FragmentLifecycle();
    }
}
