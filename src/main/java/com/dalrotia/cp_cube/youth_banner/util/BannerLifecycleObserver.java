// Stand-in for the Youth Banner 2.x copy the app carries under com.dalrotia.cp_cube.youth_banner (not served under this package): only the members this app calls.
package com.dalrotia.cp_cube.youth_banner.util;

import androidx.lifecycle.LifecycleOwner;

public interface BannerLifecycleObserver {
    void onStart(LifecycleOwner owner);

    void onStop(LifecycleOwner owner);

    void onDestroy(LifecycleOwner owner);
}
