/*
 * Reports the result of an evaluation submit on the activity's UI thread: success shows a hint and
 * then closes the evaluate panel through the listener, and failure only shows the hint, leaving
 * the panel open.
 */
package com.pelvavex.livingroom;

import unnamed.EvaluateResultListener;
import unnamed.HintToast;

public class EvaluateCallback implements EvaluateResultListener {
    public final EvaluateListener listener;

    public EvaluateCallback(EvaluateListener listener) {
        this.listener = listener;
    }

    /**
     * The panel is closed through the listener, which empties and hides it.
     */
    private void showToastAndClear(String message) {
        new HintToast(message);
        listener.onEvaluateClose();
    }

    @Override
    public void onEvaluateSuccess(String message) {
        LivingRoomImVideoActivity livingRoomImVideoActivity = listener.activity;
        livingRoomImVideoActivity.runOnUiThread(() -> showToastAndClear(message));
    }

    @Override
    public void onEvaluateFailure(String message) {
        LivingRoomImVideoActivity livingRoomImVideoActivity = listener.activity;
        livingRoomImVideoActivity.runOnUiThread(() -> new HintToast(message));
    }
}
