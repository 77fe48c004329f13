/*
 * Shows the logged-in user's recent study records in a list that can be refreshed and paged.
 * initView sets up the title bar and an adapter over the shared recentStudyBeans list, and then
 * shows an empty view. Loads start from requestData, from a MainListRefreshEvent2 on the EventBus,
 * or from the retry button. Each load goes through getRecentlyStudy, and a successful reply goes
 * to parseData. showError installs an error or empty view, but only while the list holds no items.
 * The bus registration made in onCreate must be undone in onDestroy.
 */
package com.dalrotia.tikulib.view.activity.exercisebook;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.exercisebook.RecentlyActivityStudyAdapter;
import com.dalrotia.tikulib.base.BaseRefreshActivity;
import com.dalrotia.tikulib.beans.exercisebook.RecentStudyBean;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.JsonUtils;
import unnamed.MainListRefreshEvent2;
import unnamed.AppConfig;

public class ExerciseBookRecentActivity extends BaseRefreshActivity {


    /**
     * Backing list for the adapter; parseData fills it, and showError checks its size to decide
     * whether an error view is needed.
     */
    public List<RecentStudyBean> recentStudyBeans = new ArrayList<>();
    public RecentlyActivityStudyAdapter recentlyStudyAdapter;

    @BindView(R2.id.recyclerView)
    public RecyclerView studyRecord;

    @Override
    public int getLayout() {
        return R.layout.activity_recently_book;
    }

    @Override
    public void initView() {
        commonTitleBar.initTitleBar(CommonTitleBar.LeftType.ICON_TEXT,
                CommonTitleBar.MiddleType.TEXT, CommonTitleBar.RightType.TEXT);
        commonTitleBar.setLeftText(getString(R.string.string_main_page));
        commonTitleBar.setleftTextSmall();
        commonTitleBar.setLeftClick(view -> finish());
        commonTitleBar.setMiddleText(getString(R.string.recently_study));

        // The adapter gets this same list instance, so parseData later passes the list the adapter
        // already holds.
        recentlyStudyAdapter = new RecentlyActivityStudyAdapter(R.layout.activity_recently_study_item, recentStudyBeans);
        studyRecord.setLayoutManager(new LinearLayoutManager(mActivity));
        studyRecord.setAdapter(recentlyStudyAdapter);
        // Installs the empty view with error code 3 before any data arrives; it stays until rows
        // are added.
        showError(3);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate; without the matching unregister in onDestroy, the bus
        // would keep delivering events to a finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMainList(MainListRefreshEvent2 event) {
        // Ignores the event while the inherited commonTitleBar field is null, so no request starts
        // for an activity without bound views.
        if (commonTitleBar == null) {
            return;
        }
        // Events always trigger a full refresh, which clears the list when the data arrives.
        requestData(true);
    }

    @Override
    public void requestData(boolean isRefresh) {
        getRecentlyStudy(isRefresh);
    }

    private void getRecentlyStudy(boolean isRefresh) {
        String uid = LoginUtils.getLoginUserId();
        String userExamId = LoginUtils.getUserExamId();
        int channel = AppConfig.getChannel();
        // Sends the inherited currentPage counter and the literal "1,2" unchanged.
        callEnqueue(getPelvavexApi().getRecentlyPractice(uid, userExamId, channel, currentPage, "1,2"), new SimpleCallBackA() {

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                super.onFailed(errorCode, errorMessage);
                // If rows are already shown, a failure leaves them in place and only ends the
                // refresh.
                showError(errorCode);
                finishRefreshA(0);
            }

            @Override
            public void onSuccess(Call<String> call, int code, String msg, final String data) {
                // Only code 0 with non-empty data counts as success; a nonzero code or empty data
                // takes the error-code-3 path.
                if (code == 0 && !TextUtils.isEmpty(data)) {
                    parseData(data, isRefresh);
                } else {
                    showError(3);
                    finishRefreshA(0);
                }
            }
        });
    }

    private void parseData(String data, boolean isRefresh) {
        List<RecentStudyBean> mData = JsonUtils.parseList(data, RecentStudyBean.class);
        if (TextUtils.isEmpty(data)) {
            showError(3);
        } else {
            // A refresh replaces the list, and a later page appends to it; for example, 10 rows
            // plus a second page of 10 gives 20.
            if (isRefresh) {
                recentStudyBeans.clear();
            }
            recentStudyBeans.addAll(mData);
            recentlyStudyAdapter.setNewData(recentStudyBeans);
            // Passes only this page's count, not the list total, for example 10 rather than 20.
            finishRefreshA(mData.size());
        }
    }

    private void showError(int errorCode) {
        // The empty view is used only when nothing is listed, so failed loads never hide rows
        // already shown.
        if (recentStudyBeans.size() > 0) {
            return;
        }
        final ViewErrorView errorView = new ViewErrorView(mActivity);
        EmptyViewConfig emptyViewConfig = new EmptyViewConfig.Builder()
                .setShowImageId(R.mipmap.icon_error_study_record)
                .setErrorCode(errorCode)
                .setEmptyString(R.string.string_no_study_record)
                .setRetryClickListener(view -> getRecentlyStudy(true))
                .build();
        errorView.setConfig(emptyViewConfig);
        recentlyStudyAdapter.setEmptyView(errorView);
    }
}
