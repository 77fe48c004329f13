/*
 * Base screen that hosts a subclass layout inside a pull-to-refresh container and drives paged
 * loading through requestData. onCreate sets the base layout, inflates the subclass content into
 * it, binds views, styles the status bar, then calls initView, firstInit and initListener in that
 * order. Pull-down resets currentPage to 1 and load-more advances it. The finish methods compare
 * the returned item count with defaultPageCount to decide whether more pages may follow. It also
 * holds one reusable loading dialog, shortcuts to the Retrofit service interfaces, and a helper
 * that starts another activity.
 */
package com.dalrotia.tikulib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrotia.common.widget.dialog.LoadingDialogS;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.http.RetrofitServiceFactory;
import com.dalrotia.tikulib.http.apis.PelvavexServices;
import com.dalrotia.tikulib.http.apis.PelvavexYoukeNewService;
import com.dalrotia.tikulib.http.apis.PelvavexYoukeService;
import com.dalrotia.tikulib.interfaces.ProgressDialogInterface;
import com.dalrotia.tikulib.utils.NetUtils;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import unnamed.ActivityStack2;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * 自动刷新的Activity
 */
public abstract class BaseRefreshActivity extends StatisticsActivity implements OnRefreshListener,
        OnLoadMoreListener, ProgressDialogInterface {

    /**
     * Filled by ButterKnife.bind in onCreate; the base layout must contain common_title, or
     * binding fails.
     */
    @BindView(R.id.common_title)
    public CommonTitleBar commonTitleBar;

    //是不是第一次进入当前的Activity
    public boolean isFirstEnter = true;
    //刷新实例
    public SmartRefreshLayout refreshLayout;
    //当前页数
    public int currentPage = 1;
    //当前context
    public Activity mActivity;
    //每页默认请求个数
    public int defaultPageCount = 10;

    /**
     * Kept as a field so setFooterGone can hide this footer later.
     */
    public ClassicsFooter classicsFooter;
    /**
     * Created lazily by showLoadingDialog and reused across calls; onDestroy dismisses it.
     */
    public LoadingDialogS mProgressDialog;

    /**
     * 如果第一次进入,自动刷新
     */
    private void firstInit() {
        if (isFirstEnter) {
            // The flag is cleared before autoRefresh, so a later call to firstInit never triggers
            // a second automatic refresh.
            isFirstEnter = false;
            refreshLayout.autoRefresh();
        }
    }


    /**
     * Finds fl_content and srl_refresh in activity_base_refresh, so it must run after
     * setContentView; a getLayout of -1 leaves fl_content empty.
     */
    private void initRefresh() {
        FrameLayout flContent = ((FrameLayout) findViewById(R.id.fl_content));
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.srl_refresh);
        if (getLayout() != -1) {
            View.inflate(mActivity, getLayout(), flContent);
        }
        // This activity receives both gestures, so onRefresh and onLoadMore route all loading into
        // requestData.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        initHeaderAndFooter();
    }

    public ImmersionBar mImmersionBar;

    public void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.common_white).init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // The base layout has to be in place before initRefresh looks up fl_content and
        // srl_refresh.
        setContentView(R.layout.activity_base_refresh);
        ActivityStack2.push(mActivity);
        initRefresh();
        // Binding runs after initRefresh has inflated the subclass layout, so @BindView fields
        // that point into that content can be found.
        ButterKnife.bind(this);
        initImmersionBar();
        initView();
        // initView runs first so the subclass views exist before autoRefresh leads to onRefresh
        // and requestData(true) with currentPage 1.
        firstInit();
        initListener();
    }

    public void setDefaultPageCount(int count) {
        defaultPageCount = count;
    }

    public abstract int getLayout();

    public abstract void initView();

    @Override
    public void onDestroy() {
        // The dialog is dismissed before super.onDestroy, while the window it belongs to still
        // exists.
        if (mProgressDialog != null) {
            mProgressDialog.dismissDialog();
        }
        super.onDestroy();
        cancelAllCall();
        // Balances the ActivityStack2.push made in onCreate.
        ActivityStack2.pop(this);
    }

    public abstract void initListener();


    /**
     * 结束刷新;不足一页时不再加载更多
     */
    public void finishRefreshA(int size) {
        // With defaultPageCount 10, a size of 7 marks the list as having no more data, while a
        // size of 10 just ends the load-more spinner so the user can pull for page currentPage+1.
        refreshLayout.finishRefresh();
        if (size < defaultPageCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    public void finishWithNoLoadMore() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * Same count rule as finishRefreshA, but a short page also hides the footer entirely.
     */
    public void finishRefreshNoMore(int size) {
        refreshLayout.finishRefresh();
        if (size < defaultPageCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            setFooterGone();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Offline, currentPage is left unchanged and only the spinner is stopped, so the next
        // attempt requests the same page again.
        if (NetUtils.hasDataConnection(mActivity)) {
            currentPage++;
            this.requestData(false);
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Subclasses read currentPage inside requestData; a refresh always restarts at page 1.
        currentPage = 1;
        this.requestData(true);
    }

    public void initHeaderAndFooter() {
        //设置 Header 为 MaterialHeader
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity).setColorSchemeColors(getResources().getColor(R.color
                .tikusdk_color_main)));
        // FixedFront keeps the footer drawn above the content while loading more.
        classicsFooter = new ClassicsFooter(mActivity)
                .setSpinnerStyle(SpinnerStyle.FixedFront);
        refreshLayout.setRefreshFooter(classicsFooter);
    }

    /**
     * 页面第一次进入后,初始化完成会,会执行该方法.
     * 页面触摸刷新时,也会执行该方法
     */
    public abstract void requestData(boolean isRefresh);


    public void showLoadingDialog() {
        showLoadingDialog("");
    }


    @Override
    public void showLoadingDialog(@Nullable String message) {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = new LoadingDialogS(mActivity);
            }
            // Skips showing when the activity is finishing or when the dialog is already visible;
            // any exception from the dialog is swallowed.
            if (!isFinishing() && !mProgressDialog.isShowing()) {
                mProgressDialog.showDialog();
                mProgressDialog.show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void dismissLoadingDialog() {
        try {
            if (mProgressDialog != null) {
                // hide keeps the instance, so the next showLoadingDialog reuses it.
                mProgressDialog.hide();
            }
        } catch (Exception e) {
        }
    }


    /**
     * 页面不需要初始化底部LoadMore
     */
    private void setFooterGone() {
        if (classicsFooter != null) {
            classicsFooter.setVisibility(View.GONE);
        }
    }

    @NonNull
    public final PelvavexServices getPelvavexApi() {
        return RetrofitServiceFactory.getNormalApi();
    }

    @NonNull
    public final PelvavexYoukeService getYoukeApi() {
        return RetrofitServiceFactory.getYoukeApi();
    }

    public final PelvavexYoukeNewService getYouKeNewApi() {
        return RetrofitServiceFactory.getYouKeNewApi();
    }

    public void toNextActivity(Context context, Class<?> clazz) {
        if (context == null || clazz == null) {
        } else {
            toNextActivity(context, clazz, null);
        }
    }

    /**
     * The Bundle's extras are copied into the Intent, and the launch always goes through this
     * activity's startActivity, whatever context is passed.
     */
    public void toNextActivity(Context context, Class<?> clazz, Bundle hashMap) {
        if (context == null || clazz == null) {
            return;
        }
        Intent i = new Intent();
        i.setClass(context, clazz);
        if (hashMap != null) {
            i.putExtras(hashMap);
        }
        startActivity(i);
    }
}
