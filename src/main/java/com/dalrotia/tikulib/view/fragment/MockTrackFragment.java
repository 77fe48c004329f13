/*
 * Shows a paged list of mock-exam tracking records for one exam chosen from the user's exam areas,
 * with an apply hint when there is nothing to show. A load starts in requestData: if no exam is
 * chosen, it loads the exam list through getExamList, which then fetches page 1; otherwise it
 * calls fetchData. Both paths end loading through finishRefreshA. Picking an exam in
 * ChooseExamPopupWindow arrives as a DataReportChooseExamEvent, which stores the choice, updates
 * the title and adapter, and refreshes again. page, isCanceled, exams and userSelectedExam carry
 * state across these calls.
 */
package com.dalrotia.tikulib.view.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.MockTrackingAdapter;
import com.dalrotia.tikulib.base.BaseLazyRefreshFragment;
import com.dalrotia.tikulib.beans.MockTrackingBean;
import com.dalrotia.tikulib.beans.MockTrackingDataBean;
import com.dalrotia.tikulib.beans.datareport.DataReportExam;
import com.dalrotia.tikulib.beans.indexbean.MainTitleBean;
import com.dalrotia.tikulib.events.DataReportChooseExamEvent;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.sdk.TikuSdkManager;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.view.widget.ChooseExamPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.JsonUtils;

public class MockTrackFragment extends BaseLazyRefreshFragment {

    @BindView(R2.id.exam_name)
    public TextView examName;
    /**
     * Anchor for the exam popup, which is shown below it at offset 0, 0.
     */
    @BindView(R2.id.devide_line)
    public TextView devideLine;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Shown in place of the list when there are no records or a load fails; see showApplyMockHint.
     */
    @BindView(R2.id.applyMockHint)
    public RelativeLayout applyMockHint;
    @BindView(R2.id.root)
    public LinearLayout rootLl;

    public MockTrackingAdapter adapter;
    public List<MockTrackingBean> mockTrackingList = new ArrayList<>();

    public ChooseExamPopupWindow chooseExamPopupWindow;
    /**
     * Built from the getUserArea response. The first entry is marked selected and becomes
     * userSelectedExam.
     */
    public List<DataReportExam> exams = new ArrayList<>();
    public DataReportExam userSelectedExam = null;

    /**
     * 1-based page number sent to getMockTrackingList. A refresh resets it to 1, and each
     * load-more increments it before the request.
     */
    public int page = 1;
    /**
     * Set when the user closes the header tip; after that, refreshes no longer add the tip for
     * this instance.
     */
    public boolean isCanceled = false;

    @Override
    public int getLayout() {
        return R.layout.fragment_mock_track;
    }

    @Override
    public void initData() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        // Does nothing until the exam list has loaded. Each tap builds a new popup; the arrow
        // points up while it shows, and the dismiss listener turns it back down.
        examName.setOnClickListener(view -> {
            if(null == exams  ||  exams.size() <= 0) return;

            chooseExamPopupWindow = new ChooseExamPopupWindow(getContext(), exams);
            chooseExamPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    examName.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_arrow_downward), null);
                }
            });
            chooseExamPopupWindow.show(devideLine, 0, 0);
            examName.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_arrow_upward), null);
        });

        // Registered here and unregistered in onDestroy; the guard prevents a double registration
        // if initListener runs again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        adapter = new MockTrackingAdapter(R.layout.item_mock_test_tracking, mockTrackingList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Page size for the base class; it matches the "10" sent with each page request.
        setDefaultPageCount(10);
        rootLl.setBackground(getResources().getDrawable(R.drawable.shape_bg_mock_track_frg));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseExamEvent(DataReportChooseExamEvent event) {
        // Choosing an exam closes the popup here, in addition to reloading.
        if (null != chooseExamPopupWindow && chooseExamPopupWindow.isShowing()) {
            chooseExamPopupWindow.dismiss();
        }

        // Replaces the chosen exam. autoRefresh then reloads page 1 for it, because exams is no
        // longer empty.
        userSelectedExam = event.getDataReportExam();
        examName.setText(userSelectedExam.getName());
        adapter.setExam(userSelectedExam.getId(),userSelectedExam.getName());
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    private void getExamList() {
        // Every failure path calls finishRefreshA(0), so the refresh indicator stops.
        callEnqueue(getPelvavexApi().getUserArea(LoginUtils.getLoginUserId()), new SimpleCallBackA("exam") {
            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                finishRefreshA(0);
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(Call<String> call, int code, String msg, String response) {
                if (code == 0) {
                    // Each area is appended to exams as a DataReportExam, and only index 0 is
                    // selected. Example: areas A, B, C give A selected and B and C not, and A
                    // becomes userSelectedExam.
                    List<MainTitleBean> userArea = JsonUtils.parseList(response, MainTitleBean.class);
                    for (int i = 0; i < userArea.size(); i++) {
                        MainTitleBean item = userArea.get(i);
                        DataReportExam exam = new DataReportExam();
                        exam.setId(item.getExamId());
                        exam.setName(item.getExamName());
                        exam.setSelected(i == 0 ? true : false);
                        exams.add(exam);
                    }
                    // With an empty response, userSelectedExam keeps its old value; if that is
                    // null, the refresh just ends.
                    if(null != exams  && exams.size() > 0){
                        userSelectedExam = exams.get(0);
                    }
                    if(null != userSelectedExam){
                        adapter.setExam(userSelectedExam.getId(),userSelectedExam.getName());
                        examName.setText(userSelectedExam.getName());
                        // Goes straight on to load page 1 for the first exam, so one refresh
                        // covers both requests.
                        fetchData(true,userSelectedExam);
                    }else{
                        finishRefreshA(0);
                    }
                } else {
                    finishRefreshA(0);
                    ToastUtils.showToast(msg);
                }
            }
        });
    }

    @Override
    public void requestData(boolean isRefresh) {
        // Without exams or a chosen exam, this request is spent loading the exam list, which then
        // fetches page 1 itself; isRefresh is ignored on that path.
        if(null == exams  || exams.size() <= 0 || null == userSelectedExam){
            getExamList();
            return;
        }
        fetchData(isRefresh, userSelectedExam);
    }


    private void fetchData(final boolean isRefresh,DataReportExam userSelectedExam) {
        // Example: after page 1 and two load-mores, page is 3; a refresh sets it back to 1.
        if (isRefresh){
            page = 1;
        } else{
            page++;
        }

        callEnqueue(
                getPelvavexApi().getMockTrackingList(userSelectedExam.getId(),page+""
                        ,"10"),
                new SimpleCallBackA() {
                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        finishRefreshA(0);
                        // The hint replaces the list only when a refresh failed or nothing is
                        // loaded yet, so a failed load-more keeps the rows already shown.
                        if (isRefresh || ListUtils.isEmpty(mockTrackingList)) {
                            showApplyMockHint();
                        }
                    }

                    @Override
                    public void onSuccess(Call<String> call, int code, String msg, String data) {

                        // Cleared before the code check, so a refresh never mixes old and new
                        // rows, even when it then finds nothing.
                        if(isRefresh){
                            mockTrackingList.clear();
                        }

                        if (code == 0 && !TextUtils.isEmpty(data)) {
                            MockTrackingDataBean mockTrackingBeans = JsonUtils.parseObject(data,
                                    MockTrackingDataBean.class);
                            // An empty page ends loading with a count of 0. On refresh it also
                            // shows the hint; on load-more the existing rows stay.
                            if(ListUtils.isEmpty(mockTrackingBeans.getList())){
                                if(isRefresh) {
                                    showApplyMockHint();
                                }
                                finishRefreshA(0);
                            } else{

                                // Header tip is shown on refresh until the user dismisses it
                                if(isRefresh && !isCanceled){
                                    // The tip's close button removes this header and sets
                                    // isCanceled, so later refreshes skip adding it.
                                    View headView = LayoutInflater.from(mContext).inflate(R.layout.layout_mock_tracking_head, null);
                                    ImageView iv_header_tip_cancel = headView.findViewById(R.id.iv_header_tip_cancel);
                                    adapter.setHeaderView(headView);
                                    if(adapter.getHeaderLayout() != null){
                                        iv_header_tip_cancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                adapter.removeHeaderView(headView);
                                                isCanceled = true;
                                            }
                                        });
                                    }
                                }
                                // Passes the page size to finishRefreshA, shows the list and hides
                                // the hint. The page is then appended to mockTrackingList before
                                // the list goes to the adapter.
                                finishRefreshA(mockTrackingBeans.getList().size());
                                recyclerView.setVisibility(View.VISIBLE);
                                applyMockHint.setVisibility(View.GONE);
                                mockTrackingList.addAll(mockTrackingBeans.getList());
                                adapter.setNewData(mockTrackingList);
                            }

                        }  else{
                            // On a non-zero code or an empty body, loading ends and the hint
                            // appears only when no rows remain, as after a refresh has just
                            // cleared them.
                            finishRefreshA(0);
                            if(ListUtils.isEmpty(mockTrackingList)){
                                showApplyMockHint();
                            }
                        }
                    }
                });

    }

    /**
     * Hides the list and shows the hint. The change-exam part is visible only when the chosen exam
     * differs from the user's own exam id. This reads userSelectedExam, so an exam must already be
     * chosen; the button opens the mock page through TikuSdkManager.
     */
    private void showApplyMockHint() {
        recyclerView.setVisibility(View.GONE);
        applyMockHint.setVisibility(View.VISIBLE);
        applyMockHint.findViewById(R.id.chang_exam_hint_ll)
                .setVisibility(userSelectedExam.getId().equals(LoginUtils.getUserExamId())?View.GONE:View.VISIBLE);
        applyMockHint.findViewById(R.id.go_to_apply_mock).setOnClickListener(v-> {
            if (userSelectedExam.getId().equals(LoginUtils.getUserExamId())) {
                TikuSdkManager.getInstance().onMokePage(mContext);
            } else {
                TikuSdkManager.getInstance().onMokePage(mContext);
            }
        });
    }

}
