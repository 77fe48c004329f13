/*
 * Connects the evaluate view to the activity. A submit passes score and option to the activity's
 * presenter with a new EvaluateCallback wrapping this listener, and a close empties and hides the
 * activity's evaluate container on the UI thread.
 */
package com.pelvavex.livingroom;

import android.view.View;

import com.pelvavex.livingroom.view.EvaluateView;

public class EvaluateListener implements EvaluateView.OnEvaluateListener {
    public final LivingRoomImVideoActivity activity;

    public EvaluateListener(LivingRoomImVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvaluateClose() {
        LivingRoomImVideoActivity livingRoomImVideoActivity = activity;
        livingRoomImVideoActivity.runOnUiThread(() -> clearEvaluateView());
    }

    private void clearEvaluateView() {
        // Any exception from emptying or hiding is caught and printed, so it does not reach the
        // caller.
        try {
            activity.evaluate.removeAllViews();
            activity.evaluate.setVisibility(View.GONE);
        } catch (Exception  exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onEvaluateSubmit(String score, String option) {
        EvaluateCallback listener = new EvaluateCallback(EvaluateListener.this);
        activity.presenter.evaluate(score, option, listener);
    }
}
