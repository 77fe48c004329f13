/*
 * Reuses the error-analysis screen to show photo-search results. The page relabels its header and
 * hides the position counter and answer card. Its question data comes from the static
 * SearchResult.imageSearchResultData instead of a fetch.
 */
package com.dalrotia.tikulib.view.activity.search;

import android.text.TextUtils;
import android.view.View;

import com.dalrotia.practice.activity.ErrorAnalysisPage;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.searchresult.SearchResult;

/**
 * @描述 拍照搜题结果解析
 */
public class ImageSearchResultPage extends ErrorAnalysisPage {

    @Override
    public void initView() {
        super.initView();

        fromWhere.setText(R.string.search_result);
        currentPosition.setVisibility(View.GONE);
        analysisCardL.setVisibility(View.GONE);
    }

    @Override
    public void fetchQuestionsAnalysis(String tikuType, int type) {
        String imageSearchResultData = SearchResult.imageSearchResultData;
        // With null or empty data nothing is parsed, and the empty view is left as it is.
        if (!TextUtils.isEmpty(imageSearchResultData)) {
            flEmpty.setVisibility(View.GONE);

            parseWrongQuestionData(imageSearchResultData, type);
        }
    }

}
