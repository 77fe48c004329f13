/*
 * Abstract base fragment that wraps a subclass layout inside a shared refresh layout and acts as
 * its own refresh and load-more listener. onCreateView inflates the wrapper, finds the refresh
 * view and the content frame, and inflates getLayout() into the frame. When the lazy-init hook
 * fires, initView, initData, a one-time autoRefresh and initListener run in that order. The
 * autoRefresh starts onRefresh, which resets pageIndex and calls requestData(true); load-more
 * increments pageIndex and calls requestData(false). Results come back through finishRefreshA or
 * finishWithNoLoadMore, which close the spinners.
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
import unnamed.LoadingView3;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import landaria.zjconstruction.common.widget.dialog.LoadingDialog;

public abstract class BaseLazyRefreshFragment extends UmengFragment implements OnRefreshListener, OnLoadMoreListener, LoadingView3 {

    /**
     * Content layout inflated into the wrapper's content frame; -1 leaves the frame empty.
     */
    public abstract int getLayout();

    public SmartRefreshLayout refreshLayout;

    public Activity activity;

    public FrameLayout contentLayout;

    /**
     * Footer created in initHeaderAndFooter; it stays null if a subclass override does not set it.
     */
    public ClassicsFooter footer;

    //UI加载动画
    public LoadingDialog loadingDialog;

    public int pageSize = 20;

    public int pageIndex = 1;

    public boolean hasMoreData = true;

    /**
     * Cleared by firstInit, which limits the automatic refresh to once per fragment instance.
     */
    public boolean isFirstInit = true;


    public void initView() {

    }


    //首次进入时自动刷新一次
    private void firstInit(){
        if(isFirstInit){
            isFirstInit = false;
            // Plays the refresh animation and fires onRefresh through the listener set in
            // initRefresh, which issues the first requestData(true).
            refreshLayout.autoRefresh();
        }
    }

    public void initData() {

    }

    public void initListener() {

    }


    /**
     * 获取刷新数据，如果布局里面有recycleview,注意要不要notifyDataChange
     * @param isRefresh
     */
    public abstract void requestData(boolean isRefresh);

    /**
     * 显示加载动画
     * @param content
     */
    @Override
    public void showLoadingDialog(@Nullable String content) {
        // Failures are swallowed, including the NullPointerException from a null getActivity()
        // after detach.
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(activity);
            }

            if (!getActivity().isFinishing() && !loadingDialog.isShowing()) {

                loadingDialog.resumeAnimation();
                loadingDialog.show();
            }
        } catch (Exception f) {
        }
    }


    public void showLoadingDialog() {
        showLoadingDialog("");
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
        // Reached on pull-down or through autoRefresh; requestData(true) then always sees
        // pageIndex 1. The shown code closes the spinners only in finishRefreshA and
        // finishWithNoLoadMore.
        pageIndex = 1;
        // Cleared before requesting, so a short first page can set it again in finishRefreshA.
        pullToRefreshLayout.setNoMoreData(false);
        requestData(true);


    }

    @Override
    public void onLoadMore(RefreshLayout pullToRefreshLayout) {
        // Advances with no network check; e.g. after page 2 this requests page 3 through
        // requestData(false).
        pageIndex++;
        requestData(false);

    }


    /**
     * With pageSize 20, count 7 ends the list and shows the no-more footer, while count 20 keeps
     * load-more available.
     */
    public void finishRefreshA(int count) {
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
     * Closes both spinners and marks the list finished, but leaves hasMoreData unchanged.
     */
    public void finishWithNoLoadMore() {
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(true);
        refreshLayout.finishLoadMoreWithNoMoreData();
    }


    /**
     * 初始化刷新控件
     */
    private void initRefresh(View view) {
        // Both ids are looked up in the wrapper layout, not in the subclass layout.
        contentLayout = (FrameLayout) view.findViewById(R.id.fl_content);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.srl_refresh);
        // -1 means the subclass adds no content layout; otherwise it is inflated and attached
        // inside fl_content.
        if(getLayout() != -1){
            View.inflate(activity, getLayout(), contentLayout);
        }
        // The fragment itself handles both gestures, routing them to onRefresh and onLoadMore.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        //设置头部尾部
        initHeaderAndFooter();
    }

    /**
     * Uses activity, which onAttach sets before onCreateView reaches this; override to change the
     * header or footer.
     */
    public void initHeaderAndFooter() {
        //设置刷新头部
        refreshLayout.setRefreshHeader(new MaterialHeader(activity).setColorSchemeColors(getResources().getColor(R.color.skin_main_color)));
        footer = new ClassicsFooter(activity);
        refreshLayout.setRefreshFooter(footer.setSpinnerStyle(SpinnerStyle.FixedFront));
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new wrapper is inflated on every call; no view is cached between creations.
        View root = inflater.inflate(R.layout.zjgcommon_fragment_base_refresh,container,false);
        initRefresh(root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // initData runs before firstInit, so whatever it prepares is in place when the automatic
        // refresh requests data.
        initView();
        initData();
        firstInit();
        initListener();
    }

    /**
     * 进入下一个Activity
     *
     * @param mcontext
     * @param cls
     */
    public void toNextActivity(Context mcontext, Class<?> cls) {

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
        // Starts the activity with the given context and no extra Intent flags.
        mcontext.startActivity(intent);
    }

}
