/*
 * Abstract base fragment that nests a subclass layout in a shared refresh wrapper, handles
 * pull-to-refresh and load-more itself, and ties request cancellation to the view's lifetime.
 * onCreateView builds the wrapper and wires the listeners, and onActivityCreated then runs
 * initView, a one-time autoRefresh and initListener. Refresh resets pageIndex to 1 and calls
 * requestData(true); load-more increments it and calls requestData(false). The subclass reports
 * back through finishRefreshA or finishWithNoLoadMore. onDestroyView cancels pending calls and
 * nulls the view fields, so those finish methods throw if they run after it.
 */
package landaria.zjbase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.finance.common.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import unnamed.LoadingView2;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import landaria.zjconstruction.common.widget.dialog.LoadingDialog;

public abstract class BaseRefreshFragment extends UmengFragment
        implements OnRefreshListener, OnLoadMoreListener, LoadingView2 {

    /**
     * Layout placed in fl_content; -1 places nothing.
     */
    public abstract int getLayout();

    public SmartRefreshLayout refreshLayout;

    public Activity activity;

    public FrameLayout contentLayout;


    //UI加载动画
    public LoadingDialog loadingDialog;

    public int pageSize = 20;

    public int pageIndex = 1;

    public boolean hasMoreData = true;

    /**
     * Cleared on first use, so autoRefresh runs once per instance even if onActivityCreated runs
     * again for a rebuilt view.
     */
    public boolean isFirstInit = true;


    /**
     * UI初始化（最先走，各方法先后顺序：initView,firstInit,initListener）
     */
    public void initView() {

    }


    /**
     * 首次进入时自动刷新一次（防止多次请求网络）
     */
    private void firstInit() {
        if (isFirstInit) {
            isFirstInit = false;
            // Fires onRefresh through the listener set in initRefresh, which sends
            // requestData(true).
            refreshLayout.autoRefresh();
        }
    }

    /**
     * 监听事件（最后走的）
     */
    public void initListener() {

    }


    /**
     * 获取刷新数据，如果布局里面有recycleview,注意要不要notifyDataChange
     *
     * @param isRefresh
     */
    public abstract void requestData(boolean isRefresh);

    /**
     * 显示加载动画
     *
     * @param content
     */
    @Override
    public void showLoadingDialog(@Nullable String content) {
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(activity);
            }

            // A null getActivity() throws here and the catch swallows it; otherwise nothing shows
            // while the host is finishing or the dialog is already up.
            if (!getActivity().isFinishing() && !loadingDialog.isShowing()) {

                loadingDialog.resumeAnimation();
                loadingDialog.show();
            }
        } catch (Exception f) {
        }
    }


    @Override
    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    /**
     * No-op unless a subclass overrides it.
     */
    @Override
    public void showErrorView(int code) {

    }

    @Override
    public void dismissLoadingDialog() {
        try {
            if (loadingDialog != null) {
                loadingDialog.stopAndDismiss();
            }
        } catch (Exception e) {
        }
    }


    @Override
    public void onRefresh(RefreshLayout pullToRefreshLayout) {
        // A refresh always restarts at page 1 and reopens load-more, then calls requestData(true);
        // load-more instead passes false and the next pageIndex.
        pageIndex = 1;
        pullToRefreshLayout.setNoMoreData(false);
        requestData(true);
    }

    @Override
    public void onLoadMore(RefreshLayout pullToRefreshLayout) {
        // e.g. after page 2 this requests page 3; nothing here checks the network.
        pageIndex++;
        requestData(false);

    }


    /**
     * 网络请求结束，公用方法（该方法可以使refreshLayout变得更人性化点）
     *
     * @param count
     */
    public void finishRefreshA(int count) {
        // With pageSize 20, count 15 marks the last page and shows the no-more footer, while count
        // 20 leaves load-more open; both branches stop the refresh spinner.
        refreshLayout.finishRefresh();
        if (count < pageSize) {
            hasMoreData = false;
            refreshLayout.finishLoadMoreWithNoMoreData();
            refreshLayout.setNoMoreData(true);
        } else {
            hasMoreData = true;
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 特殊情况下使用：既没有加载更多，也没有刷新更多（比如出网络异常等情况）
     */
    public void finishWithNoLoadMore() {
        refreshLayout.finishRefresh();
        hasMoreData = false;
        refreshLayout.setNoMoreData(true);
        refreshLayout.finishLoadMoreWithNoMoreData();
    }


    /**
     * 刷新初始化（头部尾部设置和一些逻辑）
     */
    private void initRefresh(View view) {
        contentLayout = (FrameLayout) view.findViewById(R.id.fl_content);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.srl_refresh);
        // -1 means no content layout is inflated into the frame.
        if(getLayout() != -1){
            View.inflate(activity, getLayout(), contentLayout);
        }
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        //设置头部尾部
        initHeaderAndFooter();
    }

    /**
     * 初始化头部尾部(有需要的话，可以重载此方法)
     */
    public void initHeaderAndFooter() {
        //设置刷新头部
        refreshLayout.setRefreshHeader(new MaterialHeader(activity).setColorSchemeColors(getResources().getColor(R.color.skin_main_color)));
        // The footer uses the MatchLayout spinner style.
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity).setSpinnerStyle(SpinnerStyle.MatchLayout));
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set before onCreateView, where initRefresh inflates the content and builds the header
        // and footer with it.
        this.activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fresh wrapper on each call; initRefresh rebinds the refresh and content fields to it.
        View root = inflater.inflate(R.layout.zjgcommon_fragment_base_refresh, container, false);
        initRefresh(root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so refreshLayout is ready when firstInit calls autoRefresh.
        initView();
        firstInit();
        initListener();
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onDestroyView() {
        // Cancels pending calls before the views are released; once refreshLayout is null,
        // finishRefreshA and finishWithNoLoadMore throw NullPointerException if a callback still
        // reaches them.
        cancelAllCall();
        contentLayout=null;
        refreshLayout=null;
        super.onDestroyView();
        try {
            if (refreshLayout != null) {
                refreshLayout.destroyDrawingCache();
                refreshLayout.clearAnimation();
            }
        }catch (Exception e){

        }
    }


    /**
     * 进入下一个Activity
     *
     * @param mcontext
     * @param cls
     */
    public void toNextActivity(Context mcontext, Class<?> cls) {

        // A null context or class makes both overloads return without starting anything.
        if (mcontext == null || cls == null) {
            return;
        }
        toNextActivity(mcontext, cls, null);
    }


    /**
     * 进入下一个Activity
     *
     * @param mcontext
     * @param cls
     * @param bundle
     */
    public void toNextActivity(Context mcontext, Class<?> cls, Bundle bundle) {

        if (mcontext == null || cls == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(mcontext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mcontext.startActivity(intent);
    }

}
