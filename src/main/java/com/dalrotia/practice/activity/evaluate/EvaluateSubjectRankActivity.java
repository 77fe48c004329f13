/*
 * Builds the request for this ranking screen by sending the current user id and three ids from the
 * launching intent to getItemOrder.
 */
package com.dalrotia.practice.activity.evaluate;

import retrofit2.Call;

import unnamed.AppConfig;

public class EvaluateSubjectRankActivity extends EvaluateRankActivity {

    @Override
    public Call createRequestCall() {
        String exmainId = getIntent().getStringExtra("examine_id");
        String paperId = getIntent().getStringExtra("examine_paper_id");
        String posId = getIntent().getStringExtra("position_id");
        return getPelvavexApi().getItemOrder(AppConfig.getUserId(), exmainId, paperId, posId);
    }
}
