/*
 * Shows a pull-to-refresh list of mock exams fetched from the server for the logged-in user and
 * their exam. initData starts an automatic refresh. The refresh layout then calls onRefresh, which
 * runs getOtherMock, and a good response replaces the adapter's data. A failure or an empty result
 * clears the list and shows an error view, whose retry button runs the same request through
 * refreshData. The fragment stays registered on EventBus from onCreate to onDestroy so it can
 * react to MockJoinedExamEvent.
 */
package com.dalrotia.tikulib.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.MainMockAdapter;
import com.dalrotia.tikulib.adapters.OtherMockAdapter;
import com.dalrotia.tikulib.base.BaseFragment;
import com.dalrotia.tikulib.beans.OtherMockBeanList;
import com.dalrotia.tikulib.beans.mockExam.MocklistBean;
import com.dalrotia.tikulib.events.MockJoinedExamEvent;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.JsonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

public class OtherMockFragment extends BaseFragment implements OnRefreshListener {
    @BindView(R2.id.recyclerView)
    public RecyclerView mockExamList;
    @BindView(R2.id.srl_refresh)
    public SmartRefreshLayout refreshLayout;

    public OtherMockAdapter otherMockAdapter;

    /**
     * Handed to the adapter in initView as its starting, empty data; later results reach the
     * adapter through setNewData rather than through this field.
     */
    public List<OtherMockBeanList.MockBean> list = new ArrayList<>();

    public MainMockAdapter.SignUpMock signUpMock = new MainMockAdapter.SignUpMock() {
        @Override
        public void signUp(MocklistBean bean) {
        }

    };

    @Override
    public int getLayout() {
        return R.layout.fragment_main_mock;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // autoRefresh shows the header and fires the refresh listener, so the first load only
        // starts once initView has set this fragment as the listener.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initView() {
        refreshLayout.setOnRefreshListener(this);
        // The header is tinted with the main color, and the value returned by setColorSchemeColors
        // is cast to the RefreshHeader type that setRefreshHeader takes.
        refreshLayout.setRefreshHeader((RefreshHeader) new MaterialHeader(mContext).setColorSchemeColors(getResources().getColor(R.color.tikusdk_color_main)));

        // The adapter must exist before any response arrives, because both onSuccess and showError
        // call it without a null check.
        otherMockAdapter = new OtherMockAdapter(R.layout.item_other_mock_layout, list);
        mockExamList.setLayoutManager(new LinearLayoutManager(mContext));
        mockExamList.setAdapter(otherMockAdapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check keeps a second onCreate call from registering twice, since EventBus throws
        // when a subscriber that is already registered registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only when registered avoids the exception EventBus throws for a subscriber
        // it does not know.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MockJoinedExamEvent event) {
        // Only the "refresh_mock_index" type is acted on, and other types are ignored. The adapter
        // check skips events that arrive before initView has built the list.
        if ("refresh_mock_index".equals(event.getMockRefreshType())) {
            if (otherMockAdapter != null) refreshMockResetMockList();
        }
    }

    public void refreshMockResetMockList() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Both a pull gesture and the autoRefresh in initData arrive here.
        getOtherMock();
    }

    /**
     * Entry point used by the error view's retry button, which reloads without going through the
     * refresh header.
     */
    public void refreshData() {
        getOtherMock();
    }

    private void getOtherMock() {
        // The user id and exam id are read when the call is made, so each refresh uses the current
        // login state.
        callEnqueue(
                getPelvavexApi().getOtherMock(LoginUtils.getLoginUserId(), LoginUtils.getUserExamId()),
                new SimpleCallBackA() {
                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        super.onFailed(errorCode, errorMsg);
                        //如果前端刷新出现异常的情况那么停止刷新
                        if (null == refreshLayout) return;
                        // Ends the spinner before showing the error, so a failed load does not
                        // leave the header stuck in refreshing.
                        refreshLayout.finishRefresh();
                        showError(errorCode);
                    }

                    @Override
                    public void onSuccess(Call<String> call, int tikuErrcode, String message, String result) {
                        // A null refreshLayout means the views were unbound before the response
                        // came back, so the callback returns without touching the UI.
                        if (null == refreshLayout) return;
                        refreshLayout.finishRefresh();
                        // Only errcode 0 with a non-empty body counts as data. A nonzero code, an
                        // empty body, JSON that parses to null or an empty mock list all end in
                        // showError(3). For example, errcode 0 with a body whose mock list is
                        // empty still shows the error view.
                        if (tikuErrcode == 0 && !TextUtils.isEmpty(result)) {
                            OtherMockBeanList bean = JsonUtils.fromJson(result, OtherMockBeanList.class);
                            if (bean != null) {
                                if (!ListUtils.isEmpty(bean.getMock())) {
                                    otherMockAdapter.setNewData(bean.getMock());
                                } else {
                                    showError(3);
                                }
                            } else {
                                showError(3);
                            }

                        } else {
                            showError(3);
                        }
                    }

                }
        );
    }

    /**
     * A new error view is built on every call, carrying the given error code, the empty-state
     * image and text, and a retry that calls refreshData.
     */
    public void showError(int errCode) {
        ViewErrorView errorView = new ViewErrorView(mContext);
        errorView.setConfig(new EmptyViewConfig.Builder()
                .setErrorCode(errCode)
                .setShowImageId(R.mipmap.tikusdk_mold_test_empty)
                .setEmptyString(R.string.no_other_mock)
                .setRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshData();
                    }
                })
                .build());

        // Clearing the data first lets BaseQuickAdapter display the empty view, which it shows
        // only when it holds no items.
        otherMockAdapter.setNewData(null);
        otherMockAdapter.setEmptyView(errorView);
    }
}
