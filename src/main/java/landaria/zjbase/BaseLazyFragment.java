/*
 * Abstract base fragment that inflates its subclass layout once, binds it with ButterKnife, and
 * drives paged loading through a SmartRefreshLayout and a shared loading dialog. onViewCreated
 * runs initView, initData and initListener in that order, and the lazy-init hook then makes the
 * first requestData call. A subclass passes its own refresh view to initRefreshLayout.
 * Pull-to-refresh resets pageIndex to 1 and load-more advances it, both ending in requestData,
 * whose result comes back through finishRefreshA or finishWithNoLoadMore. Methods touching
 * refreshLayout need initRefreshLayout to have run first, since the field is null until then.
 */
package landaria.zjbase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import common.utils.NetUtils;

public abstract class BaseLazyFragment extends UmengFragment implements LoadingView2{

    /**
     * Layout resource inflated into rootView on the first onCreateView only.
     */
    public abstract int getLayout();

    /**
     * Set in onAttach from getActivity(); the header, footer and loading dialog are built with it,
     * so they need the fragment attached.
     */
    public Activity activity;
    public boolean isViewCreated;
    //UI加载动画
    public LoadingDialog loadingDialog;

    public SmartRefreshLayout refreshLayout;

    /**
     * Page length that finishRefreshA compares against; a shorter page counts as the last one.
     */
    public int pageSize = 20;

    public boolean pendingLoad = false;

    /**
     * 1-based page number for requestData: back to 1 after a refresh, plus one for each load-more
     * that finds a network.
     */
    public int pageIndex = 1;

    public boolean hasMoreData = true;

    /**
     * True for a pull-to-refresh request and false for load-more; it starts true, so the lazy
     * first request also reads as a refresh.
     */
    public boolean isRefreshing = true;

    public boolean isInitialized;


    /**
     * Kept across onDestroyView, so a recreated view reuses the same inflated tree.
     */
    public View rootView;
    public Unbinder unbinder;

    /**
     * True only while the latest request came from onLazyInitView; refresh and load-more clear it
     * before calling requestData.
     */
    public boolean isLazyInitDone;


    /**
     * Default does nothing; override to fetch page pageIndex and report the item count to
     * finishRefreshA.
     */
    public void requestData() {

    }

    /**
     * Toggles only load-more, leaving pull-to-refresh as it is; throws NullPointerException if
     * initRefreshLayout has not run.
     */
    public void setRefreshEnabled(boolean refreshEnabled) {
        refreshLayout.setEnableLoadMore(refreshEnabled);
    }

    /**
     * Stores the view first because initHeaderAndFooter reads the refreshLayout field.
     */
    public void initRefreshLayout(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        initHeaderAndFooter();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout pullToRefreshLayout) {
                isLazyInitDone = false;
                pageIndex = 1;
                isRefreshing = true;
                requestData();
                // Re-enables load-more after an earlier last page; finishRefreshA sets the flag
                // again if the new first page is short.
                pullToRefreshLayout.setNoMoreData(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout pullToRefreshLayout) {
                isLazyInitDone = false;
                isRefreshing = false;
                // Offline, pageIndex stays put and the footer just closes, so the next pull-up
                // retries the same page; e.g. on page 3 with no network, the next attempt still
                // asks for page 4.
                if (NetUtils.isNetworkAvailable(getActivity())) {
                    pageIndex++;
                    requestData();
                } else {
                    pullToRefreshLayout.finishLoadMore();
                }

            }
        });
    }


    public void autoRefresh() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }



    /**
     * Closes the refresh spinner and decides from count whether more pages exist: with pageSize
     * 20, count 12 (or 0) marks the end and shows the no-more footer, while count 20 keeps
     * load-more open.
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
     * Same closing as a short page but needs no count, for when no further page should be offered.
     */
    public void finishWithNoLoadMore() {
        refreshLayout.finishRefresh();
        hasMoreData = false;
        refreshLayout.setNoMoreData(true);
        refreshLayout.finishLoadMoreWithNoMoreData();
    }


    @Override
    public void showErrorView(int code) {

    }


    public void initImmersionBar() {

    }

    /**
     * Needs activity set, since the header and footer are constructed with it; a subclass may
     * override this to change the styles.
     */
    public void initHeaderAndFooter() {
        refreshLayout.setRefreshHeader(new MaterialHeader(activity).setColorSchemeColors(getResources().getColor(R.color.skin_main_color)));
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity).setSpinnerStyle(SpinnerStyle.FixedFront));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated only on the first call; later calls after onDestroyView return the same tree.
        if (rootView == null) {
            rootView = inflater.inflate(getLayout(), container, false);
        }
        // A reused root may still be attached to its old container; detaching it avoids the
        // exception Android throws when a view that already has a parent is added again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null)
            parent.removeView(rootView);
        // Rebound on every view creation because onDestroyView unbinds.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        // Releases the ButterKnife bindings, while rootView itself is kept for reuse.
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Set before requestData so the request can tell it is the lazy first load; on a fresh
        // instance pageIndex is still 1 and isRefreshing still true.
        isLazyInitDone = true;
        requestData();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after every view creation, so these three repeat when the view is rebuilt even
        // though rootView is reused.
        isViewCreated = true;
        initView();
        initData();
        initListener();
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
        // The new-task flag lets mcontext be a non-Activity context such as the application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mcontext.startActivity(intent);
    }

    /**
     * 初始化View的代码写在这个方法中
     */
    public void initView() {

    }

    /**
     * 初始化数据的代码写在这个方法中
     */
    public void initData() {

    }

    /**
     * 初始化监听事件
     */
    public void initListener() {

    }


    @Override
    public void showLoadingDialog() {
        showLoadingDialog("");

    }

    @Override
    public void showLoadingDialog(String content) {


        // Any failure is swallowed, e.g. the NullPointerException from getActivity() after detach,
        // and then nothing shows.
        try {
            // Created once and reused across later show and dismiss calls.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(activity);
            }
            //Activity正在结束时，不弹出
            if (!getActivity().isFinishing() && !loadingDialog.isShowing()) {

                // Reached only when the host is not finishing and the dialog is not already
                // showing, so repeated calls do not stack dialogs.
                loadingDialog.resumeAnimation();
                loadingDialog.show();
            }
        } catch (Exception f) {
        }
    }

    @Override
    public void dismissLoadingDialog() {
        // Does nothing before the first showLoadingDialog; errors while dismissing are swallowed.
        try {
            if (loadingDialog != null) {
                loadingDialog.stopAndDismiss();
            }
        } catch (Exception e) {
        }
    }
}
