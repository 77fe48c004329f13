/*
 * Shows only the mail-book entries whose status is 2 in a pull-to-refresh list, and opens a screen
 * for a tapped entry. Every load goes through loadData: pull-to-refresh, autoRefresh on the first
 * lazy init, onRefreshData and an ApplySuccessEvent all lead there. loadData asks
 * MailBookPresenter for entries with the user's token. showMailBooks filters the response into
 * dataList, the list given to MailBookAdapter, and switches between the list and the empty view.
 * initView4 binds the views before it sets the listeners, because initListener uses refreshLayout
 * and adapter.
 */
package com.dalrotia.onlinesdk.mine.order_manager.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseSimpleFragment;
import com.dalrotia.onlinesdk.login.bean.User;
import com.dalrotia.onlinesdk.mine.order_manager.adapter.MailBookAdapter;
import com.dalrotia.onlinesdk.mine.order_manager.bean.MailBookListBean;
import com.dalrotia.onlinesdk.mine.order_manager.bean.WaitApplyBean;
import com.dalrotia.onlinesdk.mine.order_manager.ui.LectureMailingApplyActivity;
import com.dalrotia.onlinesdk.mine.order_manager.ui.SubstituteShipmentActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApplySuccessEvent;
import unnamed.BasePresenter3;
import unnamed.MailBookPresenter;
import unnamed.MailBookView;
import unnamed.ToastUtils5;
import unnamed.UserSession;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * @描述 讲义邮寄-已发货fragment
 */
public class ShippedFragment extends BaseSimpleFragment implements MailBookView {
    /**
     * The view fields stay null until initViews fills them from the layout during initView4.
     */
    public RelativeLayout emptyLayout10;
    public MailBookAdapter adapter;
    public TextView emptyText;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public final MailBookPresenter presenter = new MailBookPresenter(this);
    /**
     * Final and given to MailBookAdapter, so it is only cleared and refilled, never replaced.
     */
    public final List<MailBookListBean> dataList = new ArrayList<>();


    /**
     * With no user, the empty state is shown and nothing is requested. Without a network, a toast
     * appears, the refresh ends, no request is sent, and the list keeps its current rows.
     */
    private void loadData() {
        User user = UserSession.getUser();
        if (user == null) {
            showEmpty();
            return;
        }
        if (NetUtils.isNetworkConnected(context)) {
            presenter.loadMailBooks(user.getToken());

        } else {
            ToastUtils5.show(getString(R.string.no_network));
            refreshLayout.finishRefresh();
        }
    }


    private void initViews(View view) {
        // The adapter is created before the views are found; both are wired together only after
        // recyclerView has been looked up.
        adapter = new MailBookAdapter(_mActivity, dataList);
        recyclerView = (RecyclerView) view.findViewById(R.id.rc_book_mail);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.sr_book_mail);
        emptyLayout10 = (RelativeLayout) view.findViewById(R.id.rl_empty);
        emptyText = (TextView) view.findViewById(R.id.tv_empty_des);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void initListener() {
        // Every pull-to-refresh, including the one started by autoRefresh, calls loadData.
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> loadData());

        // Status 0 opens LectureMailingApplyActivity and any other status opens
        // SubstituteShipmentActivity, each with the entry's cid as the "cid" extra. Entries loaded
        // by showMailBooks all have status 2, so they take the SubstituteShipmentActivity path.
        adapter.setOnItemClickListener((view, position) -> {
            MailBookListBean mailBookListBean = dataList.get(position);
            int status = mailBookListBean.getStatus();
            String cid = mailBookListBean.getCid();
            Intent intent = null;
            if (status == 0) {
                intent = new Intent(_mActivity, LectureMailingApplyActivity.class);
            } else {
                intent = new Intent(context, SubstituteShipmentActivity.class);
            }
            intent.putExtra("cid", cid);
            startActivity(intent);
        });
    }


    public static ShippedFragment newInstance() {
        Bundle args = new Bundle();
        ShippedFragment fragment = new ShippedFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_confirmed;
    }

    @Override
    public void initView4(View view, ViewGroup container) {
        super.initView4(view, container);
        initViews(view);
        initListener();
    }

    @Override
    public void showMailBooks(List<MailBookListBean> list) {
        // Clears first so a reload never appends. Example: a response with statuses 0, 2, 1, 2
        // leaves two rows, and a response with no status-2 entry leaves dataList empty.
        dataList.clear();
        for (MailBookListBean mailBookListBean : list) {
            if (2 == (mailBookListBean.getStatus())) {
                dataList.add(mailBookListBean);
            }

        }

        // The empty branch also stops the spinner through showEmpty; the other branch only swaps
        // visibility.
        if (dataList.size() == 0) {
            showEmpty();
        } else {
            emptyLayout10.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

        }
        // Redraws for both outcomes, including a list that was just cleared.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The automatic load runs only on a fresh start, not when restoring from saved state.
        if (savedInstanceState == null) {
            refreshLayout.autoRefresh();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(ApplySuccessEvent event) {
        // Reloads on each non-null ApplySuccessEvent delivered on the main thread, without
        // starting the refresh spinner.
        if (event != null) {
            loadData();
        }

    }

    @Override
    public List<BasePresenter3> getPresenters() {
        // Adds the mail-book presenter to the inherited items list and returns that list.
        items.add(presenter);
        return items;
    }

    @Override
    public void showWaitApply(WaitApplyBean waitApplyBean) {

    }

    @Override
    public void showEmpty2() {
        refreshLayout.finishRefresh();

    }

    @Override
    public void showContent() {
        refreshLayout.finishRefresh();

    }

    @Override
    public void showEmpty() {
        // Hides recyclerView but does not clear dataList. When loadData calls it with no user, the
        // earlier rows stay in dataList, out of view.
        emptyLayout10.setVisibility(View.VISIBLE);
        refreshLayout.finishRefresh();
        emptyText.setText(getString(R.string.shipped_empty));
        recyclerView.setVisibility(View.GONE);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
        // Loads directly through loadData; the spinner is stopped only by a response callback or
        // by the no-network branch.
        loadData();

    }
}
