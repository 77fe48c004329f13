/*
 * Loads pages of mock entries through getCorrectMockList, filtered by the exam and mock id strings
 * taken from the arguments, and lists them in a RecyclerView. requestData calls fetchData; on
 * success a refresh first clears the list, then showData appends the page and reports its size to
 * finishRefreshA. Failures and nonzero codes show the error view, but only while the list is
 * empty. Tapping an entry opens MockExamDetailActivity and posts a DialogCorrectListEvent.
 */
package com.dalrotia.tikulib.view.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.mycorrect.MyCorrectMockListDialogAdapter;
import com.dalrotia.tikulib.base.BaseRefreshFragment;
import com.dalrotia.tikulib.beans.correction.MyCorrectMockListResponseBean;
import com.dalrotia.tikulib.enums.MockOrigin;
import com.dalrotia.tikulib.events.DialogCorrectListEvent;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.view.activity.mockExam.MockExamDetailActivity;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

import unnamed.JsonUtils;

public class MyCorrectMockFragment extends BaseRefreshFragment{
    @BindView(R2.id.rv_correct_list)
    public RecyclerView recyclerView;

    @BindView(R2.id.error_view)
    public ViewErrorView errorView;
    public MyCorrectMockListDialogAdapter myCorrectDialogAdapter;
    public List<MyCorrectMockListResponseBean.ListBean> myCorrectItemBeans = new ArrayList<>();
    /**
     * Read from the arguments in initView and passed unchanged with every page request.
     */
    public String mockIds;
    public String examIds;

    @Override
    public int getLayout() {
        return R.layout.fragment_item_my_correct_list_dialog;
    }

    @Override
    public void initListener() {
        myCorrectDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes myCorrectItemBeans, the list instance the adapter was built
                // with.
                MyCorrectMockListResponseBean.ListBean item = myCorrectItemBeans.get(position);
                if (item == null) {
                    return;
                }
                Intent intent = new Intent();
                // The activity receives the origin value, the entry id as a string, a label string
                // and the entry's exam id.
                intent.putExtra("origin", MockOrigin.MAKE_UP_MOCK.getValue());
                intent.putExtra("mock_id",String.valueOf(item.getId()));
                intent.putExtra("from", getString(com.dalrotia.exercise.R.string.exercise_me_correction));
                intent.putExtra("exam_id",item.getExam_id());
                intent.setClass(mContext,MockExamDetailActivity.class);
                mContext.startActivity(intent);
                // The event is posted without the sticky flag, so only subscribers registered at
                // this moment receive it, such as CloseCorrectDialog in MyBuyCorrectionFragment.
                EventBus.getDefault().post(new DialogCorrectListEvent());
            }
        });
    }

    @Override
    public void initView() {
        // initView needs the arguments to have been set with these two keys before the view is
        // created.
        mockIds = getArguments().getString("correct_mock_ids");
        examIds = getArguments().getString("correct_exam_ids");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        myCorrectDialogAdapter = new MyCorrectMockListDialogAdapter(R.layout.dialog_item_mock_list_my_correction, myCorrectItemBeans);
        recyclerView.setAdapter(myCorrectDialogAdapter);
    }

    public MyCorrectMockFragment() {
    }

    @Override
    public void requestData(boolean isRefresh) {
        fetchData(isRefresh);
    }

    private void fetchData(boolean isRefresh){
        callEnqueue(getPelvavexApi().getCorrectMockList(currentPage,defaultPageCount,examIds,mockIds), new SimpleCallBackA() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                super.onFailed(errorCode, errorMessage);
                ToastUtils.showToast(errorMessage);
                // The loading dialog is dismissed on every outcome, whether the request fails or
                // returns a code.
                dismissLoadingDialog();
                finishRefreshA(0);
                showErrorView(errorCode);
            }

            @Override
            public void onSuccess(Call<String> call, int code, String message, String result) {
                dismissLoadingDialog();
                if(code == 0){
                    // Old items are cleared only after a successful refresh, so a failed refresh
                    // leaves the previous list on screen.
                    if(isRefresh){
                        myCorrectItemBeans.clear();
                    }
                    showData(result);
                }else{
                    ToastUtils.showToast(message);
                    finishRefreshA(0);
                    // Nonzero server codes are replaced by error code 1 for the empty view; only
                    // the failure path forwards its real errorCode.
                    showErrorView(1);
                }
            }


        });
    }

    /**
     * Only a non-empty page switches the error view off and the list on. An empty page only calls
     * finishRefreshA(0) and leaves visibility unchanged.
     */
    private void showData(String result){
        MyCorrectMockListResponseBean correctPaperListResponse = JsonUtils.fromJson(result, MyCorrectMockListResponseBean.class);
        if (correctPaperListResponse != null) {
            if (!ListUtils.isEmpty(correctPaperListResponse.getList())) {
                myCorrectItemBeans.addAll(correctPaperListResponse.getList());
                errorView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                finishRefreshA(correctPaperListResponse.getList().size());
            }else{
                finishRefreshA(0);
            }
        }else{
            finishRefreshA(0);
        }
        myCorrectDialogAdapter.setNewData(myCorrectItemBeans);
    }

    /**
     * The error view replaces the list only when no items are loaded, so a failed load-more keeps
     * the items visible.
     */
    private void showErrorView(int code) {
        if (myCorrectItemBeans != null && myCorrectItemBeans.size() == 0) {
            errorView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            EmptyViewConfig.Builder builder = new EmptyViewConfig.Builder()
                    .setEmptyString(R.string.nwn_no_message)
                    .setErrorCode(code)
                    .setRetryClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The retry goes through refreshLayout.autoRefresh rather than calling
                            // fetchData directly.
                            refreshLayout.autoRefresh();
                        }
                    });
            errorView.setConfig(builder.build());
        }
    }
}
