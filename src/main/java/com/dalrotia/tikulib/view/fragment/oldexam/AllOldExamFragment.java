/*
 * Loads the full list of past exam papers for the logged-in user's exam and the chosen exam type,
 * and shows it in a vertical list or, when there is nothing to show, in an empty view with a retry
 * action. initView reads the type from the fragment arguments and attaches a fresh adapter to the
 * recycler. A refresh from the base class calls requestData, which calls fetchData. A successful
 * response replaces the held list and passes it to the adapter. showError switches to the empty
 * view only when that list has no items.
 */
package com.dalrotia.tikulib.view.fragment.oldexam;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.AllOldExamListAdapter;
import com.dalrotia.tikulib.base.BaseRefreshFragment;
import com.dalrotia.tikulib.beans.oldexambean.AllExamListResponseBean;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import unnamed.JsonUtils;

public class AllOldExamFragment extends BaseRefreshFragment {

    @BindView(R2.id.all_exam_list_recycler)
    public RecyclerView allExamListRecycler;
    @BindView(R2.id.empty_view)
    public ViewErrorView emptyView;

    /**
     * Replaced by the parsed result on each successful load rather than refilled, and showError
     * checks its size to decide whether to show the empty view.
     */
    public List<AllExamListResponseBean> allExamListBeans = new ArrayList<>();
    public AllOldExamListAdapter adapter;
    /**
     * Read from the "exam_all_type" argument, defaulting to 0, and sent with every list request.
     */
    public int examType;


    @Override
    public int getLayout() {
        return R.layout.fragment_all_old_exam_list_layout;
    }

    @Override
    public void initView() {
        // Expects arguments to be set, as getInstance does before the fragment is shown.
        examType = getArguments().getInt("exam_all_type", 0);
        adapter = new AllOldExamListAdapter(mContext);
        allExamListRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        allExamListRecycler.setAdapter(adapter);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void requestData(boolean isOnRefresh) {
        fetchData();
    }

    public static Fragment getInstance(Bundle bundle) {

        AllOldExamFragment fragment = new AllOldExamFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    private void fetchData() {
        // The request has no page number, so each call fetches the whole list; the callbacks
        // null-check views because the response can arrive after unbind clears them.
        callEnqueue(getPelvavexApi().getAllOldExamPaperList(LoginUtils.getUserExamId(), examType), new SimpleCallBackA() {
            @Override
            public void onFailed(int t, String message) {
                super.onFailed(t, message);
                if (refreshLayout != null) {
                    // Stops the refresh indicator on both outcomes and turns load-more off, since
                    // there is never a further page.
                    finishWithNoLoadMore();
                }
                if (allExamListRecycler != null) {
                    showError(t);
                }
            }

            @Override
            public void onSuccess(Call<String> call, int t, String message, String data) {
                if (refreshLayout != null) {
                    finishWithNoLoadMore();
                }
                if (adapter != null && allExamListRecycler != null) {
                    allExamListRecycler.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);

                    // A code of 0 means success; any other code shows the empty view with error
                    // code 1, and missing or empty data shows it with code 3.
                    if (t == 0) {
                        allExamListBeans.clear();
                        if (!TextUtils.isEmpty(data)) {
                            // The parsed array replaces the list cleared just above instead of
                            // being added to it.
                            allExamListBeans = JsonUtils.parseArray(data, AllExamListResponseBean.class);
                            if (allExamListBeans == null || allExamListBeans.size() == 0) {
                                showError(3);
                            }
                        } else {
                            showError(3);
                        }
                    } else {
                        showError(1);
                    }
                    // Skips the adapter update when parsing produced no list.
                    if (allExamListBeans != null) {
                        adapter.setItems(allExamListBeans);
                    }
                }
            }
        });
    }

    /**
     * 出错显示
     */
    private void showError(int t) {
        // A failure while items are already shown leaves them visible: after a load of 5 papers, a
        // later failed request keeps all 5 on screen.
        if (allExamListBeans.size() == 0) {
            allExamListRecycler.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            EmptyViewConfig.Builder builder = new EmptyViewConfig.Builder()
                    .setErrorCode(t)
                    .setShowImageId(R.mipmap.old_exam_empty)
                    .setEmptyString(R.string.have_no_exam)
                    .setRetryClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retry reissues the same request with the current exam type.
                            fetchData();
                        }
                    });
            emptyView.setConfig(builder.build());
        }
    }
}
