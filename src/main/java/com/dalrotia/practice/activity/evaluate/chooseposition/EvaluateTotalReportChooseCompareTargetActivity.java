/*
 * Variant of the compare-target screen for the total report: instead of storing the choice in
 * preferences and returning a position id, both confirmations fetch the report from the server and
 * return its raw JSON together with an is_same_position flag.
 */
package com.dalrotia.practice.activity.evaluate.chooseposition;

import android.content.Intent;
import android.text.TextUtils;

import com.dalrotia.exercise.R;

import retrofit2.Call;

import unnamed.JsonResponseHandler;
import unnamed.ToastUtils3;
import unnamed.AppConfig;

public class EvaluateTotalReportChooseCompareTargetActivity extends EvaluateChooseCompareTargetActivity {
    /**
     * Shared by both confirmations; the screen only closes once the report arrives with code 0 and
     * non-empty data, otherwise the message is toasted and the user can pick again.
     */
    private void handleResponse(String positionId) {
        if (TextUtils.isEmpty(examineId)) {
            ToastUtils3.showToast(getString(R.string.exercise_miss_params));
            return;
        }
        showLoadingDialog();
        Call<String> call = getPelvavexApi().getEvaluateTotalReport(AppConfig.getUserId(), examineId, positionId);
        callEnqueue(call, new JsonResponseHandler() {
            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Call<String> call, int code, String message, String data) {
                dismissLoadingDialog();
                if (code == 0 && !TextUtils.isEmpty(data)) {
                    Intent intent = new Intent();
                    intent.putExtra("evaluate_exam_card_total_report", data);
                    // An empty or null positionId, as sent by confirmAllPosition or by a single
                    // confirmation before any position is known, gives false.
                    intent.putExtra("is_same_position", !TextUtils.isEmpty(positionId));
                    //结果返回
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils3.showToast(message);
                }
            }
        });
    }

    @Override
    public void confirmAllPosition() {
        // An empty position id asks for the report against the whole exam.
        handleResponse("");
    }

    @Override
    public void confirmSinglePosition() {
        handleResponse(positionId);
    }
}
