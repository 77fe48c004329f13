/*
 * Shows a paged list of the user's correction papers, filtered by the paper and exam ids passed in
 * the fragment arguments, and opens the right page for a tapped item. initView reads those ids and
 * builds the adapter over myCorrectItemBeans, which is the one list that the fetch callback,
 * showData and the click handler all read or change. requestData goes to fetchData, which clears
 * the list on a successful refresh and passes the JSON to showData to append. Failures go to
 * showErrorView, which swaps in the error view only while no items are loaded. Every tap except
 * one on a still-calculating item also posts a DialogCorrectListEvent on the default EventBus.
 */
package com.dalrotia.tikulib.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.practice.bean.shenlun.ShenLunNotesBeforeArgument;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.mycorrect.MyCorrectMockListDialogAdapter;
import com.dalrotia.tikulib.base.BaseRefreshFragment;
import com.dalrotia.tikulib.beans.correction.MyCorrectMockListResponseBean;
import com.dalrotia.tikulib.events.DialogCorrectListEvent;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

import unnamed.JsonUtils;
import unnamed.PageLauncher;

/**
 * 我的批改
 */
public class MyCorrectPaperFragment extends BaseRefreshFragment {

    @BindView(R2.id.error_view)
    public ViewErrorView errorView;
    @BindView(R2.id.rv_correct_list)
    public RecyclerView recyclerView;
    /**
     * Read from the "correct_paper_ids" argument in initView and sent together with examIds as
     * filters on every page request.
     */
    public String paperIds;
    public String examIds;
    public MyCorrectMockListDialogAdapter myCorrectDialogAdapter;
    /**
     * Backing list shared with the adapter: fetchData clears it on refresh, showData appends each
     * page, and taps index into it by adapter position.
     */
    public List<MyCorrectMockListResponseBean.ListBean> myCorrectItemBeans = new ArrayList<>();

    @Override
    public void requestData(boolean isRefresh) {
        fetchData(isRefresh);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_item_my_correct_list_dialog;
    }

    @Override
    public void initView() {
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments Bundle; a missing key leaves the id null.
        paperIds = getArguments().getString("correct_paper_ids");
        examIds = getArguments().getString("correct_exam_ids");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is given myCorrectItemBeans itself, so the list that showData changes is the
        // one the adapter shows.
        myCorrectDialogAdapter = new MyCorrectMockListDialogAdapter(R.layout.dialog_item_mock_list_my_correction, myCorrectItemBeans);
        recyclerView.setAdapter(myCorrectDialogAdapter);
    }

    @Override
    public void initListener() {
        myCorrectDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The position comes from the adapter, which holds myCorrectItemBeans, so it
                // indexes the same list.
                MyCorrectMockListResponseBean.ListBean item = myCorrectItemBeans.get(position);
                if (item == null) {
                    return;
                }
                // Both patterns handle status the same way: 0 or 1 resumes the paper, 2 shows the
                // calculating tip and 3 opens the paper report. Only the resume page differs: the
                // notes-before page for pattern 2, and the cover page with the user's exam id for
                // every other pattern. Any other status opens nothing.
                if (item.getPattern() == 2) {// 申论
                    if (item.getExer_status() == 0 || item.getExer_status() == 1) {//作答中
                        ShenLunNotesBeforeArgument argument = createShenLunNotesBeforeArg(item);
                        PageLauncher.openShenLunNotesBefore(getActivity(), argument);
                    } else if (item.getExer_status() == 2) {
                        ToastUtils.showToast(getString(R.string.mock_exam_calculating_tip));
                    } else if (item.getExer_status() == 3) {
                        PageLauncher.openPaperReport(getActivity(), String.valueOf(item.getId()), "试卷", item.getExam_id());
                    }
                } else {
                    if (item.getExer_status() == 0 || item.getExer_status() == 1) {//作答中
                        PageLauncher.openCoverActivity(getActivity(), item.getId(), 0L, LoginUtils.getUserExamId(), "");
                    } else if (item.getExer_status() == 2) {
                        ToastUtils.showToast(getString(R.string.mock_exam_calculating_tip));
                    } else if (item.getExer_status() == 3) {
                        PageLauncher.openPaperReport(getActivity(), String.valueOf(item.getId()), "试卷", item.getExam_id());
                    }
                }
                // Every status except 2 posts the event, including unknown values that opened no
                // page; a status 2 tap leaves only the toast.
                if (item.getExer_status() != 2) {
                    EventBus.getDefault()
                            .post(new DialogCorrectListEvent());
                }
            }
        });
    }

    /**
     * Appends rather than replaces, so pages pile up; on refresh the caller has already cleared
     * the list. finishRefreshA gets the page size, so a page of 10 items gives finishRefreshA(10),
     * and a null bean or empty page gives 0. An empty page does not show the error view here.
     * setNewData runs in every case, so a cleared list is shown as well.
     */
    private void showData(String response) {
        MyCorrectMockListResponseBean resopnse = JsonUtils.fromJson(response, MyCorrectMockListResponseBean.class);
        if (resopnse != null) {
            if (!ListUtils.isEmpty(resopnse.getList())) {
                errorView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                myCorrectItemBeans.addAll(resopnse.getList());
                finishRefreshA(resopnse.getList().size());
            } else {
                finishRefreshA(0);
            }
        } else {
            finishRefreshA(0);
        }
        myCorrectDialogAdapter.setNewData(myCorrectItemBeans);

    }

    /**
     * 点击作答中的申论试卷时的参数
     */
    private ShenLunNotesBeforeArgument createShenLunNotesBeforeArg(MyCorrectMockListResponseBean.ListBean item) {
        ShenLunNotesBeforeArgument argument = new ShenLunNotesBeforeArgument();
        argument.setPaperId(String.valueOf(item.getId()));
        argument.setNativeExamId(item.getExam_id());
        return argument;
    }

    /**
     * 获取批改试卷列表
     *
     * @param isRefresh 是否刷新
     */
    private void fetchData(final boolean isRefresh) {
        // Pages with the base class's currentPage and defaultPageCount, and the exam and paper ids
        // narrow the result. Both callbacks dismiss the loading dialog.
        callEnqueue(getPelvavexApi().getCorrectPaperList(currentPage, defaultPageCount, examIds, paperIds), new SimpleCallBackA() {
            @Override
            public void onFailed(int status, String msg) {
                super.onFailed(status, msg);
                ToastUtils.showToast(msg);
                dismissLoadingDialog();
                // The list is not cleared on failure, so a failed refresh keeps the old items, and
                // the error view uses the returned status only when the list is empty.
                finishRefreshA(0);
                showErrorView(status);
            }

            @Override
            public void onSuccess(Call<String> call, final int status, String msg, String response) {
                dismissLoadingDialog();
                if (status == 0) {
                    // The clear happens only after status 0, so old items stay until a good
                    // response replaces them.
                    if (isRefresh) {
                        myCorrectItemBeans.clear();
                    }

                    showData(response);
                } else {
                    ToastUtils.showToast(msg);
                    finishRefreshA(0);
                    // A non-zero status in the body shows the error view with code 1 rather than
                    // the returned status.
                    showErrorView(1);
                }
            }
        });

    }

    /**
     * Does nothing while items are shown, so a failed later page keeps the list visible. Otherwise
     * it hides the list and shows the error view, whose retry button calls
     * refreshLayout.autoRefresh().
     */
    private void showErrorView(int code) {
        if (myCorrectItemBeans != null && myCorrectItemBeans.size() == 0) {
            errorView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            EmptyViewConfig.Builder builder = new EmptyViewConfig.Builder();
            builder.setEmptyString(R.string.nwn_no_message)
                    .setErrorCode(code)
                    .setRetryClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refreshLayout.autoRefresh();
                        }
                    });
            errorView.setConfig(builder.build());
        }

    }
}
