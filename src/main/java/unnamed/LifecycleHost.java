package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * A screen whose lifecycle a request can be bound to (the course SDK's BaseActivity / BaseFragment).
 */
public interface LifecycleHost extends LifecycleOwner {
}
