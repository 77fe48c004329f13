/*
 * Provides the fragment counterpart of the refresh base: a pull-to-refresh, paged list whose
 * actual loading is left to subclasses. The root view is inflated once in onCreate, with the
 * SmartRefreshLayout wired to this fragment and the subclass layout placed in its content frame.
 * onCreateView hands back that same view each time. After the host activity is created, initView,
 * a one-time auto refresh and initListener run in that order. Refresh and load-more set
 * currentPage and call requestData, and finishRefreshA or finishWithNoLoadMore close the spinner
 * and update hasMoreData.
 */
package com.dalrotia.tikulib.learningpackage.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.dalrotia.common.widget.dialog.LoadingDialogS;
import com.dalrotia.exercise.base.EHttpCompatFragment;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.learningpackage.net.NwnServiceFactory;
import com.dalrotia.tikulib.http.apis.PelvavexLearnPackageServices;
import com.dalrotia.onlinesdk.learningpackage.net.TikuServices;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import unnamed.DisplayUtils;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public abstract class NwnBaseRefreshFragment extends EHttpCompatFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Fragment pages hold 20 items; a smaller result marks the end of the list.
     */
    public final int defaultPageCount = 20;
    public int currentPage = 1;
    public SmartRefreshLayout refreshLayout;
    public FrameLayout flContent;
    /**
     * Set from getActivity in onAttach, which precedes onCreate, so initRefresh can inflate and
     * build the header and footer with it.
     */
    public Activity mContext;
    public View mRootView;
    public LoadingDialogS mProgressDialog;

    public boolean isFirstEnter = true;
    /**
     * Mirrors the footer's no-more-data state; only finishRefreshA and finishWithNoLoadMore change
     * it.
     */
    public boolean hasMoreData=true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent because the container is only known in onCreateView; building
        // it here means the subclass layout and refresh wiring exist before any view callback.
        mRootView = LayoutInflater.from(getActivity()).inflate(R.layout.nwn_learn_fragment_base_refresh, null);
        initRefresh(mRootView);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same root view is returned whenever the view is recreated, so it must be detached
        // from a previous parent first; a view that still has a parent cannot be added to another.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }


    /**
     * Lets subclasses look up views as an activity would; returns null before onCreate has built
     * the root.
     */
    public View findViewById(int viewId) {
        if (mRootView == null) {
            return null;
        }
        return mRootView.findViewById(viewId);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreate, so refreshLayout and flContent are ready for initView.
        initView();
        firstInit();
        initListener();
    }

    /*第一次进入自动刷新*/
    private void firstInit() {
        // isFirstEnter lives on the fragment instance, so when the view is recreated and
        // onActivityCreated runs again, no second auto refresh starts.
        if (isFirstEnter){
            isFirstEnter = false;
            refreshLayout.autoRefresh();
        }
    }

    /*配置刷新*/
    private void initRefresh(View rootView) {
        flContent = (FrameLayout) rootView.findViewById(R.id.fl_content);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.srl_refresh);

        // -1 leaves flContent empty; otherwise the subclass layout is inflated into it.
        if (getLayout()!=-1){
            View.inflate(mContext, getLayout(), flContent);
        }

        refreshLayout.setOnRefreshListener((OnRefreshListener) NwnBaseRefreshFragment.this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) NwnBaseRefreshFragment.this);
        initHeaderAndFooter();
    }


    public abstract int getLayout();

    public abstract void initView();

    public abstract void initListener();

    /*刷新数据*/
    public abstract void requestData(boolean isRefreshData);


    @Override
    public void onLoadMore(RefreshLayout refreshLayout1) {
        // Advances the page without checking connectivity; for example, currentPage 1 becomes 2
        // before requestData(false).
        this.currentPage++;
        requestData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.currentPage = 1;
        requestData(true);

    }

    /*显示加载框*/
    public void showLoadingDialog(@Nullable String content) {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = new LoadingDialogS(mContext);
            }
            // Skipped when the host is finishing or the dialog already shows; exceptions,
            // including the one thrown when getActivity returns null, are swallowed.
            if (!getActivity().isFinishing() && !mProgressDialog.isShowing()) {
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
    public void onDestroyView() {
        // Runs inherited cancelAllCall and releases the dialog when the view goes away;
        // mProgressDialog is cleared so the next showLoadingDialog builds a new one.
        cancelAllCall();
        if (mProgressDialog != null) {
            mProgressDialog.dismissDialog();
            mProgressDialog = null;
        }
        super.onDestroyView();
    }

    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    /**
     * 跳转方法
     */
    public void toNextActivity(Context context, Class<?> targetActivity) {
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
            // Started through the given context rather than through the fragment.
            context.startActivity(intent);
        }
    }

    /*完成刷新或者加载*/
    public void finishRefreshA(int size){
        // With defaultPageCount 20, size 12 sets hasMoreData false and disables load-more, while
        // size 20 keeps it true and only stops the footer.
        refreshLayout.finishRefresh();
        if (size < defaultPageCount) {
            /*不能再加载更多*/
            this.hasMoreData=false;
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            this.hasMoreData=true;
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Ends the refresh and closes load-more whatever the result size.
     */
    public void finishWithNoLoadMore(){
        refreshLayout.finishRefresh();
        this.hasMoreData=false;
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    public void initHeaderAndFooter(){
        // DisplayUtils.getColorValue resolves the main color for the header spinner; the footer
        // uses the FixedFront spinner style.
        refreshLayout.setRefreshHeader((RefreshHeader) new MaterialHeader(mContext).setColorSchemeColors(DisplayUtils.getColorValue(R.color.tikusdk_color_main)));
        refreshLayout.setRefreshFooter((RefreshFooter) new ClassicsFooter(mContext).setSpinnerStyle(SpinnerStyle.FixedFront));
    }


    /**
     * Both API getters delegate to NwnServiceFactory.
     */
    public final PelvavexLearnPackageServices getLearnPackageInfoApi() {
        return NwnServiceFactory.getLearnPackageApi();
    }

    public final TikuServices getTiKuApiV2() {
        return NwnServiceFactory.getTiKuApiV2();
    }
}
