/*
 * Reuses the evaluation list screen to show the user's past evaluation cards. It only swaps the
 * texts, empty-state art, analytics event and request; loading, paging, error views and card
 * refresh come from EvaluateExamActivity unchanged.
 */
package com.dalrotia.tikulib.view.activity.evaluate;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.utils.LoginUtils;

import retrofit2.Call;

/**
 * @Description 查看历史测评卡片
 **/
public class EvaluateHistoryActivity extends EvaluateExamActivity {

    @Override
    public String createLeftText() {
        return getString(R.string.evaluate_my);
    }

    @Override
    public int createEmptyImg() {
        return R.mipmap.ic_evaluate_history_empty;
    }

    @Override
    public int createEmptyString() {
        return R.string.evaluate_history_empty;
    }

    @Override
    public String createCollapseTitle() {
        return getString(R.string.evaluate_evaluate_history);
    }

    @Override
    public String createMiddleText() {
        return getString(R.string.evaluate_evaluate_history);
    }

    @Override
    public Call<String> createRequestCall() {
        // Sends only the user id and currentPage, with no exam id, exam type or page size, unlike
        // the parent's request.
        return getPelvavexApi().getUserEstimate(LoginUtils.getLoginUserId(), currentPage);
    }

    @Override
    public void umengReport() {
        clickEvent(getString(R.string.me_clicked_estimation_history));
    }
}
