/*
 * Lists the manual corrections the user has already used and opens the result page for a tapped
 * one. requestData goes to getCorrectList, which fetches one page at currentPage/defaultPageCount.
 * showData adds that page to correctList, the list that backs the adapter, and showError replaces
 * the list with an empty or error view only while correctList is empty. A tap is routed first by
 * origin (mock exam or question bank), then by whether the correction is released, then by whole
 * paper versus single question, and then by paper pattern. A tap on an unreleased correction opens
 * a dialog whose wait time depends on the expedited flag.
 */
package com.dalrotia.tikulib.view.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.practice.bean.QuestionAnalysisArgument;
import com.dalrotia.practice.bean.ScoreReportWrongItem;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.mycorrect.MyCorrectionUseAdapter;
import com.dalrotia.tikulib.base.BaseRefreshFragment;
import com.dalrotia.tikulib.beans.correction.MyCorrectUseResponseBean;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;
import com.dalrotia.view.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import unnamed.JsonUtils;
import unnamed.PageLauncher;

public class MyCorrectionUseFragment extends BaseRefreshFragment {

    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.error_view)
    public ViewErrorView errorView;
    public MyCorrectionUseAdapter myCorrectionUseAdapter;
    public List<MyCorrectUseResponseBean.ListBean> correctList = new ArrayList<>();
    /**
     * Created again on each showManualIngDialog call and kept in a field so its OK listener can
     * dismiss it.
     */
    public CustomDialog manualIngDialog;
    /**
     * The item last tapped. The click handler sets it before showManualIngDialog reads its
     * expedited flag.
     */
    public MyCorrectUseResponseBean.ListBean checkBean;

    @Override
    public void requestData(boolean isRefresh) {
        getCorrectList(isRefresh);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_use_coarrect_list;
    }

    @Override
    public void initView() {
        myCorrectionUseAdapter = new MyCorrectionUseAdapter(R.layout.item_my_use_correction, correctList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(myCorrectionUseAdapter);
    }

    @Override
    public void initListener() {

        //人工批改已使用过的列表，点击事件
        myCorrectionUseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes correctList, the same list the adapter holds.
                checkBean = correctList.get(position);
                // Mock exam items. A released value of 1 opens results; any other value shows the
                // waiting dialog.
                if(checkBean.getOrigin() == PaperOrigin.MOCK_EXAM.getValue()){
                    if (checkBean.getReleased() == 1) { // 批改情况是 已批改
                        // A question id of "0" marks a whole-paper correction and opens the manual
                        // mock report; any other id is a single question.
                        if ("0".equals(checkBean.getQuestion_id())) { // 整卷批改
                            PageLauncher.openManualMockReport(mContext,
                                    checkBean.getRecord_id(),
                                    checkBean.getOrigin_id(),
                                    checkBean.getId(), true,
                                    mContext.getResources().getString(R.string.exercise_my_correct));

                        } else {
                            // Pattern 2 opens the essay analysis, with the correction's PDF report
                            // passed as download url, name and size. Patterns 1 and 3 open the
                            // single-question error analysis, and any other pattern only shows the
                            // unsupported toast.
                            if (checkBean.getPaper_pattern() == 2){ // 申论
                                QuestionAnalysisArgument questionAnalysisArgument = new QuestionAnalysisArgument();
                                questionAnalysisArgument.setBeginPosition(0);
                                questionAnalysisArgument.setRecordSubId(checkBean.getRecord_id());
                                questionAnalysisArgument.setOrigin(PaperOrigin.MOCK_EXAM.getValue());
                                questionAnalysisArgument.setPaperId(checkBean.getOrigin_id());
                                questionAnalysisArgument.setManualCorrectMock(true);
                                questionAnalysisArgument.setManual_correct_id(checkBean.getId());
                                questionAnalysisArgument.setDownload_url(checkBean.getPdf_report());
                                questionAnalysisArgument.setDownload_name(checkBean.getTitle());
                                questionAnalysisArgument.setDownload_size(checkBean.getPdf_report_size());
                                PageLauncher.openMockShenLunAnalysis(mContext, questionAnalysisArgument);
                            }else if(checkBean.getPaper_pattern() == 3 || checkBean.getPaper_pattern() == 1){ // 小题
                                // Only "0" was filtered above, so a null or empty question id can
                                // reach here; it ends the tap with no page and no toast.
                                if (TextUtils.isEmpty(checkBean.getQuestion_id())){
                                    return;
                                }
                                // Builds a one-item list with question number 1, question count 1
                                // and begin position 0, so the analysis shows just this question.
                                ScoreReportWrongItem item = new ScoreReportWrongItem();
                                item.setRecord_id(checkBean.getRecord_id());
                                item.setQuestion_id(checkBean.getQuestion_id());
                                item.setQuestion_number(1);
                                ArrayList<ScoreReportWrongItem> items = new ArrayList<>();
                                items.add(item);
                                QuestionAnalysisArgument holder = new QuestionAnalysisArgument();
                                holder.setItems(items);
                                holder.setPaperId(checkBean.getOrigin_id());
                                holder.setOrigin(PaperOrigin.MOCK_EXAM.getValue());
                                holder.setBeginPosition(0);
                                holder.setRecordSubId(checkBean.getRecord_id());
                                holder.setManual_correct_id(checkBean.getId());
                                holder.setManualCorrectMock(true);
                                holder.setDownload_url(checkBean.getPdf_report());
                                holder.setDownload_name(checkBean.getTitle());
                                holder.setDownload_size(checkBean.getPdf_report_size());
                                holder.setQuestionCount(1);
                                PageLauncher.openErrorAnalysis(mContext, holder);
                            }else {
                                ToastUtils.showToast(mContext.getResources().getString(R.string.this_type_is_not_supported));
                            }
                        }
                    } else {
                        showManualIngDialog();
                    }
                }else if(checkBean.getOrigin() == PaperOrigin.PAPER.getValue()){// 题库
                    if (checkBean.getReleased() == 1) { // 批改情况是 已批改
                        if ("0".equals(checkBean.getQuestion_id())) { // 整卷批改
                            PageLauncher.openMyManualPaperReport(mContext,
                                    checkBean.getRecord_id(),
                                    checkBean.getOrigin_id(),
                                    checkBean.getId(),
                                    mContext.getResources().getString(R.string.exercise_my_correct));

                        } else {
                            if (checkBean.getPaper_pattern() ==2||checkBean.getPaper_pattern() ==3||checkBean.getPaper_pattern() ==1){ // 小题
                                if (TextUtils.isEmpty(checkBean.getQuestion_id())){
                                    return;
                                }
                                ScoreReportWrongItem item = new ScoreReportWrongItem();
                                item.setRecord_id(checkBean.getRecord_id());
                                item.setQuestion_id(checkBean.getQuestion_id());
                                item.setQuestion_number(1);
                                ArrayList<ScoreReportWrongItem> items = new ArrayList<>();
                                items.add(item);
                                QuestionAnalysisArgument holder = new QuestionAnalysisArgument();
                                holder.setItems(items);
                                holder.setPaperId(checkBean.getOrigin_id());
                                holder.setOrigin(PaperOrigin.PAPER.getValue());
                                holder.setBeginPosition(0);
                                holder.setRecordSubId(checkBean.getRecord_id());
                                holder.setManual_correct_id(checkBean.getId());
                                holder.setManualCorrectMock(true);
                                holder.setDownload_url(checkBean.getPdf_report());
                                holder.setDownload_name(checkBean.getTitle());
                                holder.setDownload_size(checkBean.getPdf_report_size());
                                holder.setQuestionCount(1);
                                PageLauncher.openErrorAnalysis(mContext, holder);
                            }else {
                                ToastUtils.showToast(mContext.getResources().getString(R.string.this_type_is_not_supported));
                            }
                        }
                    } else {
                        showManualIngDialog();
                    }
                }else {
                    // Any origin other than mock exam or question bank only shows the unsupported
                    // toast.
                    ToastUtils.showToast(mContext.getResources().getString(R.string.this_type_is_not_supported));
                }
            }
        });

    }

    /**
     * 手动批改提示弹窗事件
     */
    public void showManualIngDialog() {
        // Reads checkBean, so it needs a tap to have set it first. Each call builds a new dialog
        // with only an OK button that dismisses it.
        manualIngDialog = new CustomDialog(mContext);
        manualIngDialog.setTitleText(mContext.getString(R.string.exercise_manual_correct_ing));
        manualIngDialog.setTitleColorRes(R.color.exercise_c0d0d0d);
        manualIngDialog.setMessageColorRes(R.color.exercise_c0d0d0d);
        manualIngDialog.setOkTextColor(mContext.getResources().getColor(R.color.exercise_c007aff));
        // An expedited value of 1 gives the one-day wait message; any other value gives the
        // three-day one.
        if (checkBean.getExpedited() == 1) {
            manualIngDialog.setMessage("需要等待1天");
        } else {
            manualIngDialog.setMessage("需要等待3天");
        }
        manualIngDialog.showOkButtonOnly();
        manualIngDialog.setOkButtonText(mContext.getString(R.string.exercise_i_known), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manualIngDialog.dismiss();
            }
        });
        manualIngDialog.show();
    }


    /**
     * 获取可以使用人工批改已经使用过的列表
     */
    private void getCorrectList(final boolean isRefresh) {
        // Unlike the paper list, this request sends no exam or paper filters and shows no loading
        // dialog. The refresh flag is passed on to showData.
        callEnqueue(getPelvavexApi().getUseCorrectList(currentPage, defaultPageCount), new SimpleCallBackA() {
            @Override
            public void onFailed(int status, String msg) {
                super.onFailed(status, msg);
                ToastUtils.showToast(msg);
                // showError ends the refresh and shows the error view with the returned status,
                // but only while correctList is empty.
                showError(status);
            }

            @Override
            public void onSuccess(Call<String> call, final int status, String msg, String response) {
                if (status == 0) {
                    // The error view is hidden before parsing; showData shows it again with code 3
                    // if the list ends up empty.
                    errorView.setVisibility(View.GONE);
                    showData(response, isRefresh);
                } else {
                    ToastUtils.showToast(msg);
                    showError(status);
                }
            }
        });
    }

    /**
     * On refresh the list is cleared before parsing, so a null parse still leaves it empty.
     * Example: a refresh that returns 0 items clears the list, calls finishRefreshA(0), finds
     * correctList empty and calls showError(3) to show the empty view. A page of 10 items gives
     * finishRefreshA(10). setNewData runs in every case.
     */
    private void showData(String response, boolean isRefresh) {
        MyCorrectUseResponseBean correctBean = JsonUtils.fromJson(response, MyCorrectUseResponseBean.class);

        if (isRefresh) {
            correctList.clear();
        }

        if (correctBean != null) {
            if (ListUtils.isEmpty(correctBean.getList())) {
                finishRefreshA(0);
            } else {
                correctList.addAll(correctBean.getList());
                finishRefreshA(correctBean.getList().size());
            }
        } else {
            finishRefreshA(0);
        }

        if (ListUtils.isEmpty(correctList)) {
            showError(3);
        }

        myCorrectionUseAdapter.setNewData(correctList);
    }

    /**
     * Ends the refresh in every case, then returns early when items exist, so a failed later page
     * keeps the list. The retry button calls getCorrectList(true) directly instead of going
     * through refreshLayout.
     */
    private void showError(int code) {
        finishRefreshA(0);
        if (!ListUtils.isEmpty(correctList)) {
            return;
        }
        errorView.setVisibility(View.VISIBLE);
        EmptyViewConfig.Builder builder = new EmptyViewConfig.Builder();
        // This empty view uses its own image and a not-used-yet message; the error code passed in
        // selects the state.
        builder.setShowImageId(R.mipmap.my_correct_empty)
                .setErrorCode(code)
                .setEmptyString(R.string.string_have_not_use_manual_correct)
                .setRetryClickListener((v) -> {
                    getCorrectList(true);
                });
        errorView.setConfig(builder.build());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
