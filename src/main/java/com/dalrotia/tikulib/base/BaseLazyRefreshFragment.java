/*
 * Abstract fragment base that wraps each subclass layout in a shared pull-to-refresh shell and
 * turns refresh and load-more gestures into paged requestData calls. onCreateView inflates
 * fragment_base_refresh, inflates getLayout() into its content frame, registers this class as both
 * listeners and installs a Material header and a classic footer. initView follows on activity
 * creation, and initData and initListener on the inherited lazy callback. currentPage holds the
 * paging state, and subclasses report each page's size through finishRefreshA, which compares it
 * with defaultPageCount to decide whether more can load.
 */
package com.dalrotia.tikulib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalrotia.common.widget.dialog.LoadingDialogS;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.http.RetrofitServiceFactory;
import com.dalrotia.tikulib.http.apis.PelvavexServices;
import com.dalrotia.tikulib.http.apis.PelvavexYoukeNewService;
import com.dalrotia.tikulib.http.apis.PelvavexYoukeService;
import com.dalrotia.tikulib.interfaces.ProgressDialogInterface;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * fragment 基类
 */

abstract public class BaseLazyRefreshFragment extends StatisticsFragment implements
        OnRefreshListener,
        OnLoadMoreListener, ProgressDialogInterface {
    /**
     * Page-size threshold for finishRefreshA: a page with fewer items than this counts as the last
     * one. Change it through setDefaultPageCount.
     */
    public int defaultPageCount = 20;

    public FrameLayout flContent;

    /**
     * Page index starting at 1. onRefresh resets it to 1 and onLoadMore increments it, both before
     * calling requestData, so requestData reads the page to fetch.
     */
    public int currentPage = 1;
    public LoadingDialogS mProgressDialog;
    public Activity mContext;
    /**
     * Written by finishRefreshA after each page, so it reflects the size of the most recent page.
     */
    public boolean hasMoreData = true;
    public Unbinder unbinder;
    public SmartRefreshLayout refreshLayout;

    /*****************Fragment 生命周期*****************************************/
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The shared refresh shell is inflated here, not getLayout(); the subclass layout is
        // placed inside it by initRefresh.
        View view = inflater.inflate(R.layout.fragment_base_refresh, container, false);
        // initRefresh runs before bind, so views from the subclass layout are already in the tree
        // that ButterKnife scans.
        initRefresh(view);
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    private void initRefresh(View view) {
        flContent = view.findViewById(R.id.fl_content);
        refreshLayout = view.findViewById(R.id.srl_refresh);
        // With -1 the content frame stays empty, and a subclass can fill flContent itself.
        if (getLayout() != -1) {
            // View.inflate with a root adds the inflated layout into flContent.
            View.inflate(mContext, getLayout(), flContent);
        }
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);//刷新监听
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);//加载更多监听
        initHeaderAndFooter();//初始化头部与底部刷新样式
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initData();
        initListener();
    }

    @Override
    public void onDestroyView() {
        cancelAllCall();
        if (mProgressDialog != null) {
            mProgressDialog.dismissDialog();
            mProgressDialog = null;
        }
        super.onDestroyView();
        // No null check; onCreateView always assigns the unbinder before returning a view.
        unbinder.unbind();
    }

    /*****************业务相关初始化********************************************/
    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    /**
     * isRefresh is true for pull-to-refresh, with currentPage already 1, and false for load more,
     * with currentPage already advanced.
     */
    public abstract void requestData(boolean isRefresh);

    /**
     * 初始化header+footer: 在类中直接实例化refreshLayout添加自定义样式
     */
    public void initHeaderAndFooter() {
        // getResources() needs the fragment attached; this runs from onCreateView, so it is.
        refreshLayout.setRefreshHeader((RefreshHeader) new MaterialHeader(mContext)//实例化一个自定义的Header样式
                .setColorSchemeColors(getResources().getColor(R.color.tikusdk_color_main)));//header 的颜色
        refreshLayout.setRefreshFooter((RefreshFooter) new ClassicsFooter(mContext)//实例化一个自定义的footer样式
                .setSpinnerStyle(SpinnerStyle.FixedFront));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refresh) {
        // Incremented before the request, so requestData(false) sees the next page. For example,
        // after page 1 loads, pulling up sets currentPage to 2.
        currentPage++;
        requestData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refresh) {
        // Refresh always restarts from the first page, discarding the paging position.
        currentPage = 1;
        requestData(true);
    }

    /*****************针对Fragment封装的点击、页面跳转、进度条********************/
    public void toNextActivity(Context context, Class<?> cls) {
        if (context == null || cls == null) {
            return;
        }
        toNextActivity(context, cls, null);
    }

    public void toNextActivity(Context context, Class<?> cls, Bundle bundle) {
        if (context == null || cls == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // No flags are set, so the new activity starts in the caller's task; this expects an
        // Activity context.
        context.startActivity(intent);
    }


    @Override
    public void showLoadingDialog(@Nullable String words) {
        try {
            {
                if (mProgressDialog == null) {
                    mProgressDialog = new LoadingDialogS(mContext);
                }
                // A detached fragment gives a null getActivity(); the exception is swallowed below
                // and nothing is shown.
                if (!getActivity().isFinishing() && !mProgressDialog.isShowing()) {
                    mProgressDialog.showDialog();
                    mProgressDialog.show();
                }
            }
        }catch (Exception e){
        }
    }

    @Override
    public void dismissLoadingDialog() {
        try {
            if (mProgressDialog != null) {
                // Only hides the dialog; onDestroyView later dismisses it and clears the field.
                mProgressDialog.hide();
            }
        }catch (Exception e){
        }
    }

    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    /**
     * 获取布局文件
     *
     * @return 布局文件的id
     */
    public abstract int getLayout();


    /**
     * Ends the refresh and load-more animations after a page of needCount items. With
     * defaultPageCount 20, a page of 20 keeps load more enabled, while a page of 7 sets
     * hasMoreData false and the footer reports no more data.
     */
    public void finishRefreshA(int needCount) {
        refreshLayout.finishRefresh();
        if (needCount < defaultPageCount) {
            hasMoreData = false;
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            hasMoreData = true;
            refreshLayout.finishLoadMore();
        }

    }

    /**
     * For lists that do not page: stops refreshing and disables load more whatever the item count,
     * leaving hasMoreData unchanged.
     */
    public void finishWithNoLoadMore() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMoreWithNoMoreData();
    }


    @NonNull
    public final PelvavexServices getPelvavexApi() {
        return RetrofitServiceFactory.getNormalApi();
    }

    public final PelvavexYoukeService getYouKeApi() {
        return RetrofitServiceFactory.getYoukeApi();
    }

    public final PelvavexYoukeNewService getYouKeNewApi() {
        return RetrofitServiceFactory.getYouKeNewApi();
    }

    /**
     * finishRefreshA reads this value on every call, so a change takes effect from the next page
     * reported.
     */
    public void setDefaultPageCount(int count) {
        this.defaultPageCount = count;
    }

}
