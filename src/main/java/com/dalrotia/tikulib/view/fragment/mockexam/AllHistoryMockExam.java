/*
 * Shows a paged list of every past mock exam for one exam id and the login user id, fetched
 * through getHistoryMockExams. initAdapter picks the exam id and hands historyMockList to the
 * adapter. fetchData then fills that same list in place, either restarting from page 1 or
 * appending the next page of 10. If the list ends up empty, or a first-page request fails,
 * showError replaces the rows with an error view whose retry button calls requestData(true). Any
 * MockJoinedExamEvent reloads the list from page 1.
 */
package com.dalrotia.tikulib.view.fragment.mockexam;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.adapters.HistoryExamAdapter;
import com.dalrotia.tikulib.beans.mockExam.HistotyMockListResponseBean;
import com.dalrotia.tikulib.events.MockJoinedExamEvent;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.JsonUtils;

//历史模拟考试 所有的历史模考
public class AllHistoryMockExam extends BaseHistoryMockFragment {

    /**
     * Created in initAdapter. Both fetch callbacks and showError use it, so initAdapter has to run
     * before any response arrives.
     */
    public HistoryExamAdapter historyExamAdapter;
    /**
     * The adapter is given this same list object. A refresh clears it, later pages append to it,
     * and its size is what finishRefreshA receives.
     */
    public List<HistotyMockListResponseBean.MockBean> historyMockList = new ArrayList<>();
    /**
     * Comes from the exam_id argument, or from LoginUtils when that argument is empty. It is sent
     * with every history request.
     */
    public String examId;

    @Override
    public void fetchData(final boolean isRefresh) {
        // Every request asks for 10 items. The page resets to 1 only on a refresh; otherwise
        // currentPage is sent as it stands.
        defaultPageCount = 10;
        if (isRefresh) {
            currentPage = 1;
        }
        // With no refresh layout, nothing is requested, although a refresh has already put the
        // page back to 1.
        if (refreshLayout ==null){
            return;
        }
        // Load-more is switched back on for each request because showError switches it off.
        refreshLayout.setEnableLoadMore(true);
        callEnqueue(getPelvavexApi().getHistoryMockExams(examId, LoginUtils.getLoginUserId(), currentPage, defaultPageCount), new SimpleCallBackA() {
            @Override
            public void onSuccess(Call<String> call, int code, String msg, String response) {

                if (code == 0 && !TextUtils.isEmpty(response)) {

                    // Old rows are dropped only after a refresh returns code 0 with a body. A
                    // refresh that gets any other reply keeps the earlier rows and shows them
                    // again.
                    if (isRefresh) {
                        historyMockList.clear();
                    }
                    HistotyMockListResponseBean histotyMockListResponseBean = JsonUtils.fromJson(response, HistotyMockListResponseBean.class);
                    if (histotyMockListResponseBean != null) {
                        List<HistotyMockListResponseBean.MockBean> mockBeans = histotyMockListResponseBean.getMock();
                        historyMockList.addAll(mockBeans);
                    }
                }
                // After merging, an empty list shows the empty view with code 3. Otherwise
                // finishRefreshA gets the total row count, for example 20 after two full pages.
                if (ListUtils.isEmpty(historyMockList)) {
                    showError(3);
                } else {
                    finishRefreshA(historyMockList.size());
                }
                historyExamAdapter.setNewData(historyMockList);
            }

            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
                // A failed load-more with rows already shown steps currentPage back by one (3
                // becomes 2) and keeps those rows. A failed refresh, or any failure with no rows,
                // shows the error view with the failure code.
                if (!isRefresh && !ListUtils.isEmpty(historyMockList)) {
                    currentPage--;
                    finishRefreshA(historyMockList.size());
                    return;
                }
                showError(code);
            }
        });
    }

    @Override
    public void initAdapter() {
        // getArguments() must be non-null here, so the fragment needs an arguments bundle even
        // when exam_id is absent.
        examId = getArguments().getString("exam_id");
        if (TextUtils.isEmpty(examId)) {
            examId = LoginUtils.getUserExamId();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        historyExamAdapter = new HistoryExamAdapter(R.layout.mock_history_list_item_layout, historyMockList);
        recyclerView.setAdapter(historyExamAdapter);
    }

    public static Fragment newInstance() {
        return new AllHistoryMockExam();
    }

    /**
     * EventBus delivers this on the main thread, and the reload always starts from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MockJoinedExamEvent mockJoinedExamEvent) {
        fetchData(true);
    }

    /**
     * Ends the refresh with a count of 0, turns load-more off, clears the adapter data and sets a
     * new ViewErrorView for errorCode as the adapter's empty view.
     */
    public void showError(int errorCode) {
        finishRefreshA(0);
        refreshLayout.setEnableLoadMore(false);
        ViewErrorView viewErrorView = new ViewErrorView(mContext);
        viewErrorView.setConfig(new EmptyViewConfig.Builder()
                .setErrorCode(errorCode)
                .setShowImageId(R.mipmap.old_exam_empty)
                .setEmptyString(R.string.no_mock_competeion)
                .setRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData(true);
                    }
                })
                .build());
        historyExamAdapter.setNewData(null);
        historyExamAdapter.setEmptyView(viewErrorView);
    }
}
