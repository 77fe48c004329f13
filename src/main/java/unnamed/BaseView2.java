/*
 * Contract for a screen host: view setup and data setup both receive the saved-state Bundle,
 * alongside a cache, component injection and two feature switches.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface BaseView2 {
    int initView(@Nullable Bundle savedInstanceState);

    @NonNull
    AppCache<String, Object> provideCache();

    void setupActivityComponent(@NonNull AppComponent getAppComponent);

    boolean useEventBus();

    boolean useFragment();

    void initData(@Nullable Bundle savedInstanceState);
}
