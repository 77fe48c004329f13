/*
 * Shows the analysis of a writable essay paper by reusing the mock analysis screen. When
 * AppConfig.getOrigin() returns 2 or 3, it requests the paper analysis itself, using ids from
 * analysisArgument and the parent's showPartId. For any other value it defers to the parent's
 * fetch. Response data goes to the parent's parser and errors go to its error view. It also swaps
 * in its own write hint, turns off online scoring and adds no extra views.
 */
package com.dalrotia.practice.activity.shenlun.paper.canwrite;

import android.view.View;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.activity.shenlun.mock.MockShenLunAnalysisActivity;

import retrofit2.Call;

import unnamed.JsonResponseHandler;
import unnamed.AppConfig;

public class PaperShenLunAnalysisActivity extends MockShenLunAnalysisActivity {

    @Override
    public void fetchData() {
        // Any origin other than 2 or 3, including an unset one, takes the parent's fetch path.
        if (AppConfig.getOrigin() == 3 || AppConfig.getOrigin() == 2) {
            readArguments();
        } else {

            super.fetchData();
        }

    }

    @Override
    public void initExtraViews() {

    }

    @Override
    public String getWriteHintText() {
        return getResources().getString(R.string.paper_can_write_shenlun_analysis);
    }

    @Override
    public boolean useOnlineScore() {
        return false;
    }

    private void readArguments() {
        showLoadingDialog();
        // The loading dialog opens before the call. Both failure branches dismiss it, but the
        // code-0 branch does not dismiss it here.
        callEnqueue(getPelvavexApi().getPaperAnalysis(
                analysisArgument.getRecordSubId(),
                AppConfig.getUserId(),
                analysisArgument.getOrigin(),
                AppConfig.getExamId(),
                AppConfig.getChannel(),
                analysisArgument.getPaperId(),
                showPartId,
                analysisArgument.getPaper_release()), new JsonResponseHandler() {
            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
                dismissLoadingDialog();
                reportError(PaperShenLunAnalysisActivity.this, code);
            }

            @Override
            public void onSuccess(Call<String> call, int code, String message, String data) {
                // The error view is hidden on every successful response, even when a non-zero code
                // then calls showError.
                errorView.setVisibility(View.GONE);
                if (code == 0) {
                    applyResponse(PaperShenLunAnalysisActivity.this, data);
                } else {
                    dismissLoadingDialog();
                    // Non-zero business codes all become error code 1 instead of passing the
                    // server's code on.
                    reportFailure(PaperShenLunAnalysisActivity.this, 1);
                }
            }
        });


    }

    /**
     * These static helpers only forward to the instance methods parseResponseData and showError.
     */
    public static void applyResponse(PaperShenLunAnalysisActivity activity, String res) {
        activity.parseResponseData(res);
    }

    public static void reportError(PaperShenLunAnalysisActivity activity, int code) {
        activity.showError(code);
    }

    public static void reportFailure(PaperShenLunAnalysisActivity activity, int code) {
        activity.showError(code);
    }
}
