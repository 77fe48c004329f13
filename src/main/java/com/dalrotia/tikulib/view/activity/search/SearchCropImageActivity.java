/*
 * Uploads a cropped photo to the image-search service and opens the analysis screen for the
 * questions it returns. upload shows the progress dialog, encodes the file and sends it with the
 * logged-in user id. The callback hides the dialog and then either reports the error or hands the
 * JSON to toImageSearchAnalysisPage. That method turns the JSON into an analysis argument that
 * lists only the question ids. It passes that argument and the raw JSON to ActionUtil.
 */
package com.dalrotia.tikulib.view.activity.search;

import android.text.TextUtils;

import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.practice.bean.QuestionAnalysisArgument;
import com.dalrotia.practice.bean.ScoreReportWrongItem;
import com.dalrotia.practice.bean.analysis.EMyPaperNoLevelListDataDetail;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.utils.ActionUtil;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.view.activity.TBaseCropImageActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import unnamed.FileUtils;
import unnamed.JsonUtils;

/**
 * @描述 拍照搜题图片剪切
 */
public class SearchCropImageActivity extends TBaseCropImageActivity {

    @Override
    public void upload(File file) {
        // Shows the dialog only when it exists and is hidden, so a second upload does not show it
        // twice.
        if (uploadImageDialog != null && !uploadImageDialog.isShowing()) {
            uploadImageDialog.show();
        }

        String compressData = FileUtils.encodeFile(file.getPath());
        String userId = LoginUtils.getLoginUserId();
        Call<String> searchCall = getPelvavexApi().getImageSearchDetail(userId, compressData);
        callEnqueue(searchCall, new SimpleCallBackA() {
            @Override
            public void onFailed(int code, String errorMsg) {
                super.onFailed(code, errorMsg);

                uploadImageDialog.dismiss();
                // A failure with an empty message closes the dialog without any toast.
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.showToast(errorMsg);
                }
            }

            @Override
            public void onSuccess(Call<String> call, int code, String msg, String data) {
                uploadImageDialog.dismiss();

                // Navigation needs both code 0 and non-empty data. Otherwise the server message is
                // shown, or the fallback resource string when that message is empty.
                if (code == 0 && !TextUtils.isEmpty(data)) {
                    toImageSearchAnalysisPage(data);
                } else {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.showToast(msg);
                    } else {
                        ToastUtils.showToast(getString(R.string.upload_fail_retry_later));
                    }
                }
            }
        });
    }

    private void toImageSearchAnalysisPage(String json) {
        // Each parsed entry becomes one item carrying only its question id, and the list keeps the
        // server order.
        List<EMyPaperNoLevelListDataDetail> parseList =
                JsonUtils.parseList(json, EMyPaperNoLevelListDataDetail.class);

        ArrayList<ScoreReportWrongItem> tmpList = new ArrayList<>();
        for (EMyPaperNoLevelListDataDetail dataDetail : parseList) {
            ScoreReportWrongItem item = new ScoreReportWrongItem();
            item.setQuestion_id(dataDetail.getQuestion_id());
            tmpList.add(item);
        }

        QuestionAnalysisArgument analysisArgument = new QuestionAnalysisArgument();
        analysisArgument.setItems(tmpList);
        // The origin is set to PaperOrigin.PAPER, and the quwei-mock and evaluate flags are both
        // set to false.
        analysisArgument.setOrigin(PaperOrigin.PAPER.getValue());
        // The count equals the number of parsed questions, and viewing starts at index 0. For
        // example, three returned questions give a count of 3 that starts on the first.
        analysisArgument.setQuestionCount(tmpList.size());
        analysisArgument.setBeginPosition(0);
        analysisArgument.setQuweiMock(false);
        analysisArgument.setEvaluate(false);

        // The raw JSON is passed along with the argument; ImageSearchResultPage reads its question
        // data from SearchResult.imageSearchResultData.
        ActionUtil.imageSearchResultAnalysis(SearchCropImageActivity.this, analysisArgument, json);
    }
}
