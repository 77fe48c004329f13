/*
 * Lists the shipped mail-book entries. It uses the same layout, presenter and refresh path as the
 * confirmed tab. loadData needs a session user and a network, and MailBookPresenter calls back
 * showMailBooks, which keeps only entries with status 1 or 4. Empty results, missing users and
 * callbacks without data end the refresh. Tapping an entry opens the shipment detail, or the
 * application form for status 0, passing its cid.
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.ToastUtils;
import unnamed.UserSession;

public class HasShippedFragment extends BaseSimpleFragment implements MailBookView {

    public final MailBookPresenter presenter = new MailBookPresenter(this);
    /**
     * Backing list shared with the adapter and refilled in place by showMailBooks.
     */
    public final List<MailBookListBean> bookList = new ArrayList<>();

    public MailBookAdapter adapter;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public RelativeLayout emptyLayout;
    public TextView emptyText;

    public static HasShippedFragment newInstance() {
        Bundle args = new Bundle();
        HasShippedFragment fragment = new HasShippedFragment();

        fragment.setArguments(args);
        return fragment;
    }


    private void initViews(View view) {
        adapter = new MailBookAdapter(_mActivity, bookList);
        recyclerView = (RecyclerView) view.findViewById(R.id.rc_book_mail);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.sr_book_mail);
        emptyLayout = (RelativeLayout) view.findViewById(R.id.rl_empty);
        emptyText = (TextView) view.findViewById(R.id.tv_empty_des);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    private void initListener() {
        // A pull reloads the whole list through loadData.
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> loadData());
        adapter.setOnItemClickListener((view, position) -> {
            MailBookListBean bookListBean = bookList.get(position);
            int status = bookListBean.getStatus();
            String cid = bookListBean.getCid();
            Intent intent;
            // Any non-zero status opens the shipment detail: status 5 opens it here, unlike on the
            // confirmed tab. Status 0 opens the application form.
            if (status != 0) {
                intent = new Intent(context, SubstituteShipmentActivity.class);
            } else {
                intent = new Intent(_mActivity, LectureMailingApplyActivity.class);
            }
            intent.putExtra("cid", cid);
            startActivity(intent);
        });
    }

    @Override
    public int getContentLayoutId() {
        // Reuses the confirmed layout, so the same view ids are found in initViews.
        return R.layout.fragment_confirmed;
    }

    @Override
    public void initView4(View view, ViewGroup rootView) {
        super.initView4(view, rootView);
        initViews(view);
        initListener();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Only a fresh start triggers auto-refresh, which calls loadData through the refresh
        // listener.
        if (savedInstanceState == null) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Without a user the empty state is shown and no request is sent. Without a network a toast
     * is shown and the refresh is finished.
     */
    private void loadData() {
        User user = UserSession.getUser();
        if (user == null) {
            showEmpty();
            return;
        }
        // With no network the pull is ended here, since no callback will follow.
        if (NetUtils.isNetworkAvailable(context)) {
            presenter.loadMailBooks(user.getToken());
        } else {
            ToastUtils.show(getString(R.string.no_network));
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showMailBooks(List<MailBookListBean> books) {
        bookList.clear();
        // Only statuses 1 and 4 are kept. For entries with statuses 0, 1, 2 and 4, two rows
        // remain. A response with only other statuses shows the empty state even though the server
        // sent entries.
        for (MailBookListBean mailBookListBean : books) {
            int status = mailBookListBean.getStatus();
            if (1 == status || 4 == status) {
                bookList.add(mailBookListBean);
            }
        }
        if (bookList.size() != 0) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            showEmpty();
        }
        // Notified after the visibility switch, in both the empty and non-empty cases.
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(ApplySuccessEvent succesEvent) {
        if (succesEvent != null) {
            loadData();
        }
    }

    @Override
    public void showContent() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void showEmpty() {
        // Ends the refresh, shows the empty layout with the shipped-tab text and hides the list.
        refreshLayout.finishRefresh();
        emptyLayout.setVisibility(View.VISIBLE);
        emptyText.setText(getString(R.string.has_shipped_empty));
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty2() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void showLoading() {

    }


    @Override
    public void onRefreshData() {
        super.onRefreshData();
        loadData();
    }

    @Override
    public void showWaitApply(WaitApplyBean wait) {

    }

    @Override
    public List<BasePresenter3> getPresenters() {
        // Adds the presenter to the base class's items list and returns it.
        items.add(presenter);
        return items;
    }
}
