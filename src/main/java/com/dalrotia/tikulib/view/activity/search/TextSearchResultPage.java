/*
 * Shows the answer analysis for questions picked from a text search, reusing the wrong-question
 * analysis screen. It reads the question message JSON from the intent, changes the title, and
 * hides the position label and analysis card. It then loads the analysis by sending that message
 * to the server.
 */
package com.dalrotia.tikulib.view.activity.search;

import android.text.TextUtils;
import android.view.View;

import com.dalrotia.practice.activity.ErrorAnalysisPage;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.utils.LoginUtils;

import retrofit2.Call;

import unnamed.AppConfig;

public class TextSearchResultPage extends ErrorAnalysisPage{

    public String questionMessage;

    @Override
    public void initView() {
        super.initView();
        // The same extra that the search screen passes along with the built analysis argument.
        questionMessage = getIntent().getStringExtra("question_message");

        fromWhere.setText(R.string.search_result);
        currentPosition.setVisibility(View.GONE);
        analysisCardL.setVisibility(View.GONE);
    }

    @Override
    public void fetchQuestionsAnalysis(String versionId, int index) {
        // Falls back to the intent extra whenever the field is still empty when a fetch starts.
        if(TextUtils.isEmpty(questionMessage)) {
            questionMessage = getIntent().getStringExtra("question_message");
        }

        callEnqueue(getPelvavexApi().getTextSearchQuestionAnalysis(LoginUtils.getLoginUserId(), questionMessage, AppConfig.getChannel()), new SimpleCallBackA() {
            @Override
            public void onFailed(int errorNumber, String errorMsg) {
                super.onFailed(errorNumber, errorMsg);
                dismissLoadingDialog();
                // On failure the loading dialog closes and the empty frame stays hidden.
                flEmpty.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Call<String> call, int errorNO, String errorMSG, String info) {
                dismissLoadingDialog();
                // A non-zero code only closes the dialog and leaves the views as they were. Zero
                // passes the payload and the requested index to the parent's parser.
                if(errorNO == 0) {
                    flEmpty.setVisibility(View.GONE);
                    parseWrongQuestionData(info, index);
                }
            }
        });
    }
}
