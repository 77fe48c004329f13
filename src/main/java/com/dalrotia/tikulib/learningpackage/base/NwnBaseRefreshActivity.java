/*
 * Provides an abstract activity base for a pull-to-refresh list screen with paging. onCreate sets
 * a fixed shell layout, inflates the subclass layout into its content frame, and wires the
 * SmartRefreshLayout back to this activity as both refresh and load-more listener. It then calls
 * the subclass initView and initListener around a one-time auto refresh. Refresh resets
 * currentPage to 1 and load-more advances it, each handing off to the subclass's requestData. The
 * subclass reports the result size through finishRefreshA, which ends the spinner and decides
 * whether more pages exist, and the activity is pushed onto ActivityStack2 on create and popped on
 * destroy.
 */
package com.dalrotia.tikulib.learningpackage.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrotia.common.widget.dialog.LoadingDialogS;
import com.dalrotia.exercise.base.EHttpCompatActivity;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.learningpackage.net.NwnServiceFactory;
import com.dalrotia.tikulib.http.apis.PelvavexLearnPackageServices;
import com.dalrotia.onlinesdk.learningpackage.net.TikuServices;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import unnamed.ActivityStack2;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import unnamed.NetworkUtils;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public abstract class NwnBaseRefreshActivity extends EHttpCompatActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Page size used by finishRefreshA: a result shorter than this marks the list as exhausted.
     */
    public  int defaultPageCount = 10;
    public Activity mActivity;
    public LoadingDialogS mProgressDialog;
    public SmartRefreshLayout refreshLayout;
    public FrameLayout flContent;
    /**
     * 1-based page index; onRefresh resets it to 1 and onLoadMore advances it before requestData
     * runs, so the subclass reads the page to fetch here.
     */
    public int currentPage = 1;
    public CommonTitleBar commonTitleBar;
    public ImmersionBar mImmersionBar;

    /**
     * Guards firstInit so the automatic refresh fires only once per instance.
     */
    public boolean isFirstEnter = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(R.layout.nwn_learn_activity_base_refresh);
        ActivityStack2.push(mActivity);
        // initRefresh must run before initView so subclasses find refreshLayout set and their own
        // layout already inflated into flContent; firstInit comes after initView so the first
        // refresh reaches a fully set-up subclass.
        initRefresh();
        initImmersionBar();
        commonTitleBar = findViewById(R.id.common_title);
        initView();
        firstInit();
        initListener();
    }

    /*第一次进入自动刷新*/
    private void firstInit() {
        if (isFirstEnter){
            isFirstEnter = false;
            // Starts a refresh as if pulled, which through the listener set in initRefresh leads
            // to onRefresh and requestData(true).
            refreshLayout.autoRefresh();
        }
    }

    /*配置刷新*/
    private void initRefresh() {
        flContent = findViewById(R.id.fl_content);
        refreshLayout = findViewById(R.id.srl_refresh);

        // -1 means the subclass supplies no layout, leaving flContent empty; otherwise the layout
        // is inflated with flContent as its parent.
        if (getLayout()!=-1){
            View.inflate(mActivity, getLayout(), flContent);
        }

        refreshLayout.setOnRefreshListener((OnRefreshListener) NwnBaseRefreshActivity.this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) NwnBaseRefreshActivity.this);
        initHeaderAndFooter();
    }


    public abstract int getLayout();

    public abstract void initView();

    public abstract void initListener();

    public void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.nwn_white)
                .init();
    }

    /*刷新数据*/
    public abstract void requestData(boolean isRefreshData);


    @Override
    public void onLoadMore(RefreshLayout refreshLayout1) {
        // Without a connection the page is not advanced and the footer is stopped at once, so
        // currentPage still names the last loaded page.
        if (NetworkUtils.isConnected(mActivity)){
            // Example: after the first page loads currentPage is 1, so a load-more asks for page
            // 2.
            this.currentPage++;
            requestData(false);
        }else {
            refreshLayout1.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.currentPage = 1;
        requestData(true);

    }

    /*显示加载框*/
    public void showLoadingDialog(@Nullable String content) {
        try {
            // Created lazily on first call and reused afterwards.
            if (mProgressDialog == null) {
                mProgressDialog = new LoadingDialogS(mActivity);
            }
            // Skipped while finishing or already visible, so repeated calls do not stack dialogs;
            // any exception from showing is swallowed.
            if (!isFinishing() && !mProgressDialog.isShowing()) {
                mProgressDialog.showDialog();
                mProgressDialog.show();
            }
        } catch (Exception ignored) {
        }
    }

    public void dismissLoadingDialog() {
        try {
            if (mProgressDialog != null) {
                mProgressDialog.hide();
            }
        } catch (Exception ignored) {
        }
    }


    @Override
    public void onDestroy() {
        // The dialog is dismissed first, then inherited cancelAllCall runs and the activity is
        // popped from ActivityStack2, matching the push in onCreate.
        if (mProgressDialog != null) {
            mProgressDialog.dismissDialog();
        }
        super.onDestroy();
        cancelAllCall();
        ActivityStack2.pop(this);
    }

    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    /**
     * 跳转方法
     */
    public void toNextActivity(Context context, Class<?> targetActivity) {
        // A null context or target makes both overloads do nothing.
        if (context != null && targetActivity != null) {
            toNextActivity(context, targetActivity, null);
        }
    }

    /**
     * 跳转方法
     */
    public void toNextActivity(Context context, Class<?> targetActivity, Bundle bundleObj) {
        if (context != null && targetActivity != null) {
            Intent intent = new Intent();
            intent.setClass(context, targetActivity);
            if (bundleObj != null) {
                intent.putExtras(bundleObj);
            }
            // Started from this activity; the given context only supplies the package for
            // setClass.
            startActivity(intent);
        }
    }

    /*完成刷新或者加载*/
    public void finishRefreshA(int size){
        // Ends any refresh, then the footer: with defaultPageCount 10, size 7 calls
        // finishLoadMoreWithNoMoreData so load-more stops, while size 10 leaves it open for
        // another page.
        refreshLayout.finishRefresh();
        if (size < defaultPageCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    public void initHeaderAndFooter(){
        // getColor turns the color resource into the value the Material header spinner takes; the
        // footer uses the FixedFront spinner style.
        refreshLayout.setRefreshHeader((RefreshHeader) new MaterialHeader(mActivity).setColorSchemeColors(getResources().getColor(R.color.tikusdk_color_main)));
        refreshLayout.setRefreshFooter((RefreshFooter) new ClassicsFooter(mActivity).setSpinnerStyle(SpinnerStyle.FixedFront));
    }




    /**
     * Both API getters delegate to NwnServiceFactory, so subclasses reach the services through
     * this base.
     */
    @NonNull
    public final PelvavexLearnPackageServices getLearnPackageInfoApi() {
        return NwnServiceFactory.getLearnPackageApi();
    }

    @NonNull
    public final TikuServices getTiKuApiV2() {
        return NwnServiceFactory.getTiKuApiV2();
    }
}
