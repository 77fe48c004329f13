/*
 * Routes activity results to per-call callbacks instead of one onActivityResult switch.
 * startActivityForResultWithCallback stores the callback in pendingCallbacks, keyed by its
 * hashCode, and uses that hashCode as the request code. onActivityResult then looks the callback
 * up by request code, removes it and invokes it. Because onCreate retains the instance,
 * pendingCallbacks survives configuration changes, so a result that arrives after a rotation still
 * finds its callback.
 */
package com.dalrotia.onlinesdk.download.updatelibrary.utils;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import com.pelvavex.live.imcskit.maning.updatelibrary.utils.ActForResultCallback;

public class OnActResultEventDispatcherFragment extends Fragment {
    public static final String TAG = "on_act_result_event_dispatcher";
    public SparseArray<ActForResultCallback> pendingCallbacks = new SparseArray<>();//回调

    /**
     * 启动activity并设置回调
     */
    public void startActivityForResultWithCallback(Intent intent, ActForResultCallback callback) {
        //将回调加入集合中
        pendingCallbacks.put(callback.hashCode(), callback);
        // The request code is the callback's hashCode. Two pending callbacks with equal hashCodes
        // would share one slot, and the later one would replace the earlier.
        startActivityForResult(intent, callback.hashCode());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActForResultCallback callback = pendingCallbacks.get(requestCode);
        // The entry is removed before the callback is invoked, so each callback fires at most
        // once. A request code with no stored callback is ignored.
        pendingCallbacks.remove(requestCode);
        if (callback != null) {
            callback.onActivityResult(resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //配置变化时保留实例
        setRetainInstance(true);
    }
}
