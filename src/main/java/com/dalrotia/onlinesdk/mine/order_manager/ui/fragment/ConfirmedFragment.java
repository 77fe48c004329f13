/*
 * Lists mail-book entries for the confirmed tab. Pull-to-refresh, the first lazy init, an
 * ApplySuccessEvent and onRefreshData all go through loadData. loadData needs a session user and a
 * network before asking MailBookPresenter for the books. The presenter calls back showMailBooks
 * with the list, or showEmpty or showEmpty2, which end the refresh. Tapping an entry opens the
 * application form or the shipment detail depending on its status, passing the entry's cid.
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

public class ConfirmedFragment extends BaseSimpleFragment implements MailBookView {

    /**
     * Takes this fragment as its view and is registered through getPresenters.
     */
    public final MailBookPresenter presenter = new MailBookPresenter(this);
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place so the adapter keeps
     * seeing the same list object.
     */
    public final List<MailBookListBean> bookList = new ArrayList<>();

    public MailBookAdapter adapter;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public RelativeLayout emptyLayout;
    public TextView emptyText;

    public static ConfirmedFragment newInstance() {
        Bundle args = new Bundle();
        ConfirmedFragment fragment = new ConfirmedFragment();

        fragment.setArguments(args);
        return fragment;
    }


    private void initViews(View view) {
        // _mActivity and context come from BaseSimpleFragment; the adapter reads bookList
        // directly.
        adapter = new MailBookAdapter(_mActivity, bookList);
        recyclerView = (RecyclerView) view.findViewById(R.id.rc_book_mail);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.sr_book_mail);
        emptyLayout = (RelativeLayout) view.findViewById(R.id.rl_empty);
        emptyText = (TextView) view.findViewById(R.id.tv_empty_des);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    private void initListener() {
        // A pull only reloads the whole list; there is no paging here.
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> loadData());
        adapter.setOnItemClickListener((view, position) -> {
            MailBookListBean bookListBean = bookList.get(position);
            int status = bookListBean.getStatus();
            String cid = bookListBean.getCid();
            Intent intent;
            // Status 0 opens the application form, statuses 1, 2 and 4 open the shipment detail, 5
            // only shows a toast, and any other status does nothing.
            switch (status) {
                case 0:
                    intent = new Intent(_mActivity, LectureMailingApplyActivity.class);
                    intent.putExtra("cid", cid);
                    startActivity(intent);
                    break;
                case 1:
                case 2:
                case 4:
                    intent = new Intent(context, SubstituteShipmentActivity.class);
                    intent.putExtra("cid", cid);
                    startActivity(intent);
                    break;
                case 5:
                    ToastUtils.show(getString(R.string.toast_hint_mail_book_making));
                    break;
            }
        });
    }

    @Override
    public int getContentLayoutId() {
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
        // Auto-refresh runs only on a fresh start; it fires the refresh listener, which calls
        // loadData. A restored fragment is not reloaded here.
        if (savedInstanceState == null) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Without a user the empty state is shown and no request is sent. Without a network a
     * toast is shown and the refresh is finished.
     */
    private void loadData() {
        User user = UserSession.getUser();
        if (user == null) {
            showEmpty();
            return;
        }
        // With no network the pull is ended here, because no presenter callback will end it.
        if (NetUtils.isNetworkAvailable(context)) {
            presenter.loadMailBooks(user.getToken());
        } else {
            ToastUtils.show(getString(R.string.no_network));
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showMailBooks(List<MailBookListBean> books) {
        // Every returned entry is shown as received, with no status filter.
        bookList.clear();
        bookList.addAll(books);
        adapter.notifyDataSetChanged();
        if (bookList.size() != 0) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            showEmpty();
        }
    }

    /**
     * Delivered on the main thread, so loadData may touch views; null events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(ApplySuccessEvent succesEvent) {
        if (succesEvent != null) {
            loadData();
        }
    }

    @Override
    public void showEmpty2() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void showEmpty() {
        // Shows the empty layout with the confirmed-tab text, hides the list and ends the refresh;
        // loadData also uses this when no user is logged in.
        emptyLayout.setVisibility(View.VISIBLE);
        refreshLayout.finishRefresh();
        emptyText.setText(getString(R.string.confirm_empty));
        recyclerView.setVisibility(View.GONE);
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
        // items comes from the base class; the presenter is added to it and the same list is
        // returned.
        items.add(presenter);
        return items;
    }
}
