/*
 * Shows the logged-in user's wrong-answer records as a paged list, with an error or empty view
 * used when no rows are loaded. requestData from BaseRefreshFragment requests one page for the
 * current user. The callback parses the JSON, broadcasts the total through EventBus, and then
 * either appends the page to listDataDetails or shows the error view. listDataDetails, the list
 * handed to the adapter, is only changed in place and then followed by notifyDataSetChanged. The
 * fragment registers with EventBus in initView and unregisters in onDestroy, and in between it
 * patches a row's note when an edit-note event arrives. Tapping a row copies the rows and paging
 * state into static fields of ErrorExerciseRecord before the detail screen opens.
 */
package com.dalrotia.tikulib.view.fragment.exerciserecord;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.practice.event.AnalysisEditNoteEvent;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.exerciserecord.ErrorExerciseRecordAdapter;
import com.dalrotia.tikulib.base.BaseRefreshFragment;
import com.dalrotia.tikulib.beans.exerciserecord.ErrorExerciseRecord;
import com.dalrotia.tikulib.beans.exerciserecord.ErrorExerciseRecordBean;
import com.dalrotia.tikulib.beans.exerciserecord.ErrorExerciseRecordListBean;
import com.dalrotia.tikulib.events.MypaperTotalNum;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.view.activity.exerciserecord.ErrorExerciseRecordDetialActivity;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import com.blankj.utilcode.util.CollectionUtils;
import unnamed.JsonUtils;
import unnamed.LogUtils2;

/**
 * 错题记录
 */
public class ErrorExerciseRecordFragment extends BaseRefreshFragment {

    @BindView(R2.id.rv_error_exercise_record)
    public RecyclerView rvErrorExerciseRecord;
    @BindView(R2.id.error_view)
    public ViewErrorView errorView;

    public ErrorExerciseRecordAdapter errorExerciseRecordAdapter;
    /**
     * Rows from every page loaded so far, in arrival order. It is cleared only on a successful
     * refresh or when the server reports a total of zero.
     */
    public ArrayList<ErrorExerciseRecordListBean> listDataDetails = new ArrayList<>();

    /**
     * Total from the last parsed response. It is sent in MypaperTotalNum and passed to the detail
     * screen as totalPage.
     */
    public int totalDataSize;

    @Override
    public void requestData(boolean isRefresh) {
        // The user id is read again on each request, so a refresh after a login change uses the
        // new id.
        getErrorExerciseRecordList(LoginUtils.getLoginUserId(), isRefresh);
    }

    /**
     * 进行错题记录的网络请求
     *
     * @param isRefresh 是否刷新
     */
    private void getErrorExerciseRecordList(String userId, final boolean isRefresh) {

        // currentPage and defaultPageCount come from BaseRefreshFragment and select which page is
        // requested.
        callEnqueue(getPelvavexApi().getWrongRecordList(userId,currentPage,defaultPageCount), new SimpleCallBackA() {

            @Override
            public void onFailed(int errorCode, String msg) {
                super.onFailed(errorCode, msg);
                // The server's error code is passed through. showError still leaves the rows in
                // place if some were already loaded.
                showError(errorCode);
            }

            @Override
            public void onSuccess(Call<String> call, int error, String e, final String data) {
                LogUtils2.log(data);
                // A non-zero error or an empty body ends up as code 1. Only a parsed body reaches
                // the total check.
                if (error == 0 && !TextUtils.isEmpty(data)) {
                    Object o = JsonUtils.parseObject(data, ErrorExerciseRecordBean.class);
                    if (o != null) {
                        ErrorExerciseRecordBean response = (ErrorExerciseRecordBean) o;
                        totalDataSize = response.getTotal();
                        if (totalDataSize > 0){
                            // The total is posted before the page rows are checked, so the count
                            // goes out even when this page has no rows.
                            EventBus.getDefault().post(new MypaperTotalNum(totalDataSize,2));
                            List<ErrorExerciseRecordListBean> list = response.getData();
                            if (list != null && list.size() > 0) {
                                // The list is cleared only after a good refresh, so a failed
                                // refresh keeps the old rows on screen and load-more appends to
                                // them.
                                if (isRefresh) {
                                    listDataDetails.clear();
                                }
                                handDataList(list);
                            }else{
                                // A positive total with an empty page leaves the loaded rows
                                // untouched, because showError shows its view only when
                                // listDataDetails is empty.
                                showError(3);
                            }
                        } else {
                            // This list is cleared even on load-more, so a total of zero always
                            // brings up the empty view.
                            listDataDetails.clear();
                            showError(3);
                        }
                    }else {
                        showError(3);
                    }
                } else {
                    showError(1);
                }
            }
        });
    }

    /**
     * The page size is passed on to the refresh layout. For example, a page of 10 rows leads to
     * finishRefreshA(10), while every error path passes 0.
     */
    private void handDataList(List<ErrorExerciseRecordListBean> list) {
        errorView.setVisibility(View.GONE);
        rvErrorExerciseRecord.setVisibility(View.VISIBLE);
        int temp = list.size();
        listDataDetails.addAll(list);
        errorExerciseRecordAdapter.notifyDataSetChanged();
        finishRefreshA(temp);
    }
    /**
     * This ends the refresh or load-more on every call. The error view replaces the list only when
     * nothing is loaded, and its retry button calls refreshLayout.autoRefresh().
     */
    private void showError(int error) {
        finishRefreshA(0);
        if (ListUtils.isEmpty(listDataDetails)) {
            errorView.setVisibility(View.VISIBLE);
            rvErrorExerciseRecord.setVisibility(View.GONE);
            EmptyViewConfig.Builder builder = new EmptyViewConfig.Builder().setErrorCode(error).setEmptyString(R.string.error_exercise_record_is_empty).setShowImageId(R.mipmap.error_record_empty).setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refreshLayout.autoRefresh();
                }
            });
            errorView.setConfig(builder.build());
        }
    }

    @Override
    public void initView() {
        // EventBus throws when the same subscriber registers twice, so the check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        rvErrorExerciseRecord.setLayoutManager(linearLayoutManager);
        errorExerciseRecordAdapter = new ErrorExerciseRecordAdapter(R.layout.layout_error_exercise_record_list_item, listDataDetails);
        rvErrorExerciseRecord.setAdapter(errorExerciseRecordAdapter);
    }

    @Override
    public void initListener() {
        errorExerciseRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The rows are added to the static list without clearing it first. position
                // indexes listDataDetails, and currentPage is the page last requested.
                ErrorExerciseRecord.mypaperDoExercise.addAll(listDataDetails);
                ErrorExerciseRecord.toPaperPosition  = position;
                ErrorExerciseRecord.toPaperRequestPosition = currentPage;
                ErrorExerciseRecord.totalPage =  totalDataSize;
                toNextActivity(mContext, ErrorExerciseRecordDetialActivity.class);
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_error_exercise_record;
    }


    /**
     * 笔记编辑后，更新列表中对应题目的笔记
     * @param event 笔记编辑事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnalysisEditNoteEvent(AnalysisEditNoteEvent event) {
        // There is nothing to update before any rows have loaded.
        if (CollectionUtils.isEmpty(listDataDetails)) {
            return;
        }
        for (int i = 0; i < listDataDetails.size(); i++) {
            ErrorExerciseRecordListBean errorExerciseRecordListBean = listDataDetails.get(i);
            // Only the first row whose question id matches is updated, after which the loop stops.
            // The note text is replaced and note_exist is set to 1.
            if (errorExerciseRecordListBean != null && errorExerciseRecordListBean.getQuestion_id().equals(event.getQuestionId())){
                errorExerciseRecordListBean.setNote(event.getNoteContent());
                errorExerciseRecordListBean.setNote_exist(1);
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
