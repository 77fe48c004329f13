/*
 * Starts activities for a result and routes each result back to the callback that asked for it.
 * startForResult stores the callback in mCallbacks under its hashCode and uses that same number as
 * the request code. onActivityResult then looks the callback up by request code and hands it the
 * result code and data.
 */
package com.pelvavex.live.imcskit.maning.updatelibrary.utils;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

/**
 * 利用无界面的Fragment，分发onActivityResult回调
 */
public class OnActResultEventDispatcherFragment extends Fragment {

    public static final String TAG = "on_act_result_event_dispatcher";

    /**
     * 存储回调
     */
    public SparseArray<ActForResultCallback> mCallbacks = new SparseArray<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes, so mCallbacks and any pending callbacks outlive a
        // rotation.
        setRetainInstance(true);
    }

    public void startForResult(Intent intent, ActForResultCallback callback) {
        // Two callbacks with equal hashCode share a key, so the later one replaces the earlier one
        // and only it is called back.
        mCallbacks.put(callback.hashCode(), callback);
        startActivityForResult(intent, callback.hashCode());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActForResultCallback callback = mCallbacks.get(requestCode);
        // Removed before the call so each callback fires at most once; an unknown request code
        // yields null and is ignored.
        mCallbacks.remove(requestCode);
        if (callback != null) {
            callback.onActivityResult(resultCode, data);
        }
    }
}
