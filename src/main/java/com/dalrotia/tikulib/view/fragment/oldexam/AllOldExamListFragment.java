/*
 * Loads past exam list items page by page for an exam id and tab read from the host activity's
 * intent. Results are added to a list held by the parent class, and that whole list is passed to
 * the adapter together with the tab id. getBundle must run before getData because it sets the exam
 * id and tab id that the request sends.
 */
package com.dalrotia.tikulib.view.fragment.oldexam;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dalrotia.practice.bean.oldexambean.OldExamListItemBean;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.utils.LoginUtils;

import retrofit2.Call;

import unnamed.JsonUtils;

/**
 *  获取全部考试列表信息页面 的 fragment
 */

public class AllOldExamListFragment extends OldExamFragmentContent {

    public String examId;


    @Override
    public void getBundle() {
        // Reads the activity's intent rather than the fragment arguments, so the host must carry
        // "exam_id" and "exam_tab_id" extras.
        Bundle extras = mContext.getIntent().getExtras();
        examId = extras.getString("exam_id");
        examTabId = extras.getInt("exam_tab_id");
    }



    @Override
    public void getData() {
        if (isOnRefresh) {
            // A refresh restarts at page 1; otherwise the page number held by the parent is sent
            // as is.
            currentPage = 1;
        }
        callEnqueue(getPelvavexApi().getPagerNewList(examId, LoginUtils.getLoginUserId(), examTabId, currentPage, defaultPageCount), new SimpleCallBackA() {
            @Override
            public void onFailed(int t, String message) {
                super.onFailed(t, message);
                showError(t);
            }

            @Override
            public void onSuccess(Call<String> call, int t, String message, String data) {
                if (adapter != null && mExamPagerListRecycler != null) {
                    mExamPagerListRecycler.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);

                    if (t == 0) {
                        // Only a refresh clears earlier items, so a load-more response is added to
                        // the pages already shown.
                        if (isOnRefresh) {
                            list.clear();
                        }
                        if (!TextUtils.isEmpty(data)) {
                            partData = JsonUtils.parseArray(data, OldExamListItemBean.class);
                            addData();
                            // An empty page shows the empty view with code 3; a non-empty page
                            // passes its size to finishRefreshA.
                            if (partData == null || partData.size() == 0) {
                                showError(3);
                            } else {
                                finishRefreshA(partData.size());
                            }
                        } else {
                            showError(3);
                        }
                    } else {
                        showError(1);
                    }
                    // Runs on every success-callback path, including error codes, and passes the
                    // accumulated list rather than just this page.
                    adapter.setItems(list, examTabId);
                }
            }
        });
    }
}
