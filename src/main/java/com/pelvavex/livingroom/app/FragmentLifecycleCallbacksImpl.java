package com.pelvavex.livingroom.app;

import androidx.fragment.app.FragmentManager;

/**
 * The living room module's fragment life-cycle listener: nothing to do.
 */
public class FragmentLifecycleCallbacksImpl extends FragmentManager.FragmentLifecycleCallbacks {
}
