/*
 * Lists the user's mail-book records in a pull-to-refresh list and updates a pending-application
 * banner owned by the host activity. Loading starts from the refresh listener, goes through the
 * presenter with the user's token, and comes back through the MailBookView callbacks, which fill
 * the shared list, toggle the empty state and end the refresh. The fragment must be hosted by
 * MailBookActivity, since several callbacks cast the host to it and write its fields. Views are
 * bound in initView4 before any listener or callback touches them.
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
import com.dalrotia.onlinesdk.mine.order_manager.ui.MailBookActivity;
import com.dalrotia.onlinesdk.mine.order_manager.ui.SubstituteShipmentActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.UserSession;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.ToastUtils5;
import unnamed.BasePresenter3;
import unnamed.MailBookPresenter;
import unnamed.ApplySuccessEvent;
import unnamed.MailBookView;

/**
 * Implementing MailBookView lets the presenter call back into showMailBooks, showWaitApply,
 * showEmpty, showEmpty2 and showContent.
 */
public class StockFragment extends BaseSimpleFragment implements MailBookView {
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public TextView emptyDescView;
    public RelativeLayout emptyLayout11;

    /**
     * Constructed with this fragment as its view and handed to the base class through
     * getPresenters.
     */
    public final MailBookPresenter presenter = new MailBookPresenter(this);
    /**
     * The adapter is given this same list instance, so callbacks mutate it in place and then
     * notify the adapter; reassigning the field would detach it from the adapter.
     */
    public List<MailBookListBean> bookList = new ArrayList<>();

    public MailBookAdapter mailBookAdapter;
    public Intent intent = null;

    public static StockFragment newInstance() {
        Bundle args = new Bundle();
        StockFragment fragment = new StockFragment();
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
        // Views must be bound first, because initListener dereferences refreshLayout and
        // mailBookAdapter.
        initViews(view);
        initListener();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showContent() {
        refreshLayout.finishRefresh();
    }

    private void initViews(View view) {
        mailBookAdapter = new MailBookAdapter(_mActivity, bookList);
        recyclerView = (RecyclerView) view.findViewById(R.id.rc_book_mail);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.sr_book_mail);
        emptyLayout11 = (RelativeLayout) view.findViewById(R.id.rl_empty);
        emptyDescView = (TextView) view.findViewById(R.id.tv_empty_des);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mailBookAdapter);
    }

    private void initListener() {
        // Both pull-to-refresh and autoRefresh reach loadData through this listener.
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> loadData());
        mailBookAdapter.setOnItemClickListener((view, position) -> {
            // The position indexes bookList, which holds only the rows kept by showMailBooks.
            MailBookListBean mailBookListBean = bookList.get(position);
            int status = mailBookListBean.getStatus();
            String cid = mailBookListBean.getCid();
            // Status 0 opens the apply screen, 1, 2 and 4 open the shipment screen, 5 shows a
            // toast, and any other status does nothing; each screen receives the row's cid.
            switch (status) {
                case 0:
                    intent = new Intent(_mActivity,
                            LectureMailingApplyActivity.class);
                    intent.putExtra("cid", cid);
                    startActivity(intent);
                    break;
                case 1:
                case 2:
                case 4:
                    intent = new Intent(context,
                            SubstituteShipmentActivity.class);
                    intent.putExtra("cid", cid);
                    startActivity(intent);
                    break;
                case 5:
                    ToastUtils5.showToast(getString(R.string.toast_hint_mail_book_making));
                    break;
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The automatic first load runs only on a fresh creation, not when state is being
        // restored.
        if (savedInstanceState == null) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Delivered on the main thread because reloading ends in view updates; any non-null event
     * triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(ApplySuccessEvent event) {
        if (event != null) {
            loadData();
        }
    }

    @Override
    public void showMailBooks(List<MailBookListBean> mailBookListBeans) {
        // Keeps only rows with status 0 or 5; for statuses 0, 1, 5 and 2 the list ends with two
        // rows, the first and third.
        bookList.clear();
        for (MailBookListBean mailBookListBean : mailBookListBeans) {
            int status = mailBookListBean.getStatus();
            if (status == 0 || status == 5)
                bookList.add(mailBookListBean);
        }
        // When filtering leaves nothing, showEmpty also clears the host's pending count and hides
        // its banner.
        if (bookList.size() != 0) {
            emptyLayout11.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else showEmpty();
        mailBookAdapter.notifyDataSetChanged();
    }

    /**
     * Casts the host to MailBookActivity, so it throws ClassCastException under any other host; it
     * resets the pending count to 0 before showing the empty view.
     */
    @Override
    public void showEmpty() {
        ((MailBookActivity) getSupportActivity()).allApplyCount = 0;
        ((MailBookActivity) getSupportActivity()).allApplyLayout.setVisibility(View.GONE);
        refreshLayout.finishRefresh();
        emptyLayout11.setVisibility(View.VISIBLE);
        emptyDescView.setText(getString(R.string.stock_empty));
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty2() {
        refreshLayout.finishRefresh();
    }

    @Override
    public List<BasePresenter3> getPresenters() {
        // Adds the presenter to the inherited items list and returns that list.
        items.add(presenter);
        return items;
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
        loadData();
    }

    /**
     * Without a logged-in user no request is made and the empty state is shown instead.
     */
    private void loadData() {
        User userInfo = UserSession.getUser();
        if (userInfo == null)
            this.showEmpty();
        else
            loadByToken(userInfo);
    }

    public void loadByToken(User user) {
        // When offline, a toast is shown, the refresh is ended and the current rows stay as they are.
        if (!NetUtils.isNetworkConnected(context)) {
            ToastUtils5.showToast(getString(R.string.no_network));
            refreshLayout.finishRefresh();
        } else presenter.loadMailBooks(user.getToken());
    }

    /**
     * Copies the pending total into the host and shows its banner only when the total is not zero,
     * for example 3 gives a visible count message with 3.
     */
    @Override
    public void showWaitApply(WaitApplyBean waitApplyBean) {
        String cid = waitApplyBean.getCid();
        int total_count = waitApplyBean.getTotal_count();
        ((MailBookActivity) getSupportActivity()).allApplyCount = total_count;
        if (total_count == 0) {
            ((MailBookActivity) getSupportActivity()).allApplyLayout.setVisibility(View.GONE);
        } else {
            ((MailBookActivity) getSupportActivity()).allApplyLayout.setVisibility(View.VISIBLE);
            ((MailBookActivity) getSupportActivity()).allApplyNumText.setText("共" + total_count + "个教辅配送待申请");
        }
        ((MailBookActivity) getSupportActivity()).allApplyText.setOnClickListener(v -> {
            // The click listener is replaced on every call, so it always uses the latest cid, and
            // opens the apply screen with the is_lecture_mail_apply flag set to 1.
            intent = new Intent(_mActivity,
                    LectureMailingApplyActivity.class);
            intent.putExtra("is_lecture_mail_apply", 1);
            intent.putExtra("cid", cid);
            startActivity(intent);
        });
    }
}
