/*
 * Base for order list fragments. It binds the refresh layout, list, empty layout and empty text by
 * shared ids, and turns pull-to-refresh and load-more into refreshOrders and loadOrders calls with
 * the current page. Subclasses override initView, call super first so these fields exist, and
 * implement both abstract methods.
 */
package com.dalrotia.onlinesdk.mine.order_manager.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseSimpleFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public abstract class BaseOrderFragment extends BaseSimpleFragment implements OnRefreshListener, OnLoadMoreListener {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public RelativeLayout emptyLayout;
    public TextView emptyText;

    /**
     * Pages start at 1. Load-more pre-increments, so the first load-more asks for page 2, and
     * refresh sends whatever page was last reached.
     */
    public int pageIndex = 1;
    public int pageSize = 10;


    @Override
    public void initView4(View view, ViewGroup rootView) {
        super.initView4(view, rootView);
        initView(view);
    }

    public void initView(View view) {
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.order_refresh);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_order);
        emptyLayout = (RelativeLayout) view.findViewById(R.id.rl_empty);
        emptyText = (TextView) view.findViewById(R.id.tv_empty_des);
        // The casts restate the two listener interfaces this class implements; this fragment
        // receives both callbacks.
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadOrders(++pageIndex, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshOrders(pageIndex, pageSize);
    }


    public abstract void loadOrders(int pageIndex,int pageSize);

    public abstract void refreshOrders(int pageIndex,int pageSize);


}
