/*
 * Shows a page of server-built components by first fetching a navigation description and then
 * either one page or a bottom navigation bar built from it. requestData picks the step:
 * loadNavigation until a navigation response succeeds and sets loaded, then loadPage, whose
 * success sets ready. Both responses are handed as raw JSON to a ComponentViewDispatcher that
 * builds the views, while showErrorView and showContentError show failures with a retry that calls
 * requestData again. Navigation updates arrive as sticky EventBus events and are applied on the UI
 * thread only once ready is set, and a true "getNav" LiveEventBus value forces the navigation to
 * be fetched again.
 */
package com.dalrotia.commoncomponent.view.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.dalrotia.commoncomponent.R;
import com.dalrotia.commoncomponent.R2;
import com.dalrotia.commoncomponent.event.ChangeClassNavigationEvent;
import com.dalrotia.commoncomponent.util.SdkUtil;
import com.dalrotia.cp_product.communication.BaseProductCommuniaction;
import com.dalrotia.data.bean.DefaultChildren;
import com.dalrotia.data.bean.DefaultHasSpecifiChildren;
import com.dalrotia.data.bean.RNavigationDataBean;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Scheduler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiCaller;
import unnamed.AppConstants4;
import unnamed.AppPrefs;
import unnamed.ComponentViewDispatcher;
import unnamed.ErrorViewConfig;
import com.jeremyliao.liveeventbus.LiveEventBus;
import unnamed.ResponseCallback;
import unnamed.SchedulerProvider;
import unnamed.ServiceGenerator;

import landaria.zjbase.BaseLazyFragment;
import landaria.zjwidget.emptyview.CommonViewErrorView;

public class OpenClassSdkFragment extends BaseLazyFragment {

    /**
     * Shared instance: newInstance returns the same fragment on every call until release clears
     * this field, so its fields and flags carry over from one use to the next.
     */
    private static OpenClassSdkFragment sInstance = null;
    public static OpenClassSdkFragment newInstance() {
        if(sInstance == null) {
            sInstance = new OpenClassSdkFragment();
        }
        return sInstance;
    }

    @BindView(R2.id.emptyView)
    CommonViewErrorView emptyView;
    @BindView(R2.id.contentEmptyView)
    CommonViewErrorView contentEmptyView;
    @BindView(R2.id.mViewLayout)
    LinearLayout mViewLayout;
    @BindView(R2.id.mViewLayoutNav)
    LinearLayout mViewLayoutNav;
    @BindView(R2.id.srlRefresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R2.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R2.id.topFrameLayout)
    ViewGroup topFrameLayout;

    /**
     * Scheduler from SchedulerProvider, passed to the dispatcher with every build call.
     */
    Scheduler scheduler;
    /**
     * Ids of the page last requested; requestData passes them back to loadPage when refreshing.
     */
    String shopId;
    String stationId;
    String pageId;
    /**
     * Taken from the navigation response and sent with every page request.
     */
    String examId;
    String navPath;
    String pageName;

    /**
     * Builds the navigation bar and component views from raw response JSON; a new instance is
     * created each time initView runs.
     */
    ComponentViewDispatcher navHelper;
    /**
     * Page id of the previous loadPage call, compared to decide whether paging starts over.
     */
    String lastPageId;
    /**
     * Keeps the "getNav" observer from being added twice on the same lifecycle.
     */
    boolean navObserverAdded = false;

    boolean loaded = false;//是否已请求首次数据（system/navigation  首次请求导航接口）  结束状态
    /**
     * Volatile because the background thread in awaitReadyLoop polls it while loadPage's success
     * callback sets it.
     */
    volatile boolean ready = false; // 是否可以拉取第二页数据

    @Override
    public int getLayout() {
        return R.layout.appearance_zj_sdk_home_fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // Needs the fragment attached, since the application context comes from getActivity().
        AppPrefs.instance.init(getActivity().getApplication());
        scheduler = SchedulerProvider.INSTANCE.getScheduler();
    }

    @Override
    public void initView() {

        initRefreshLayout(srlRefresh);

        navHelper = new ComponentViewDispatcher();

        // The observer is bound to this fragment's lifecycle; a true value clears loaded so
        // requestData fetches navigation again rather than reloading the current page, and false
        // does nothing.
        if (!navObserverAdded) {
            navObserverAdded = true;
            LiveEventBus.get("getNav", Boolean.class).observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean value) {
                    if (value) {
                        loaded = false;
                        requestData();
                    }

                }
            });
        }

        // Registering makes EventBus deliver the latest sticky ChangeClassNavigationEvent at once,
        // and later ones as posted, to pushEventUpateNav.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Nulled so late network callbacks and the error views see the view is gone and return
        // early.
        contentLayout = null;

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
            // Clears every sticky event on the default bus, not only this fragment's, so a later
            // registration does not replay an old navigation update.
            EventBus.getDefault().removeAllStickyEvents();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The "getNav" observer ends with this lifecycle, so a reused instance adds it again.
        navObserverAdded = false;
    }

    /**
     * Runs on the posting thread (EventBus default mode) and hands off at once to a background
     * wait, since the page may not be ready yet.
     */
    @Subscribe(sticky = true)
    public void pushEventUpateNav(ChangeClassNavigationEvent event) {
        System.out.println("-----open class sdk frg receive update navigation event.");
        postNavigationUpdate(event);
    }

    @Override
    public void showErrorView(int errorCode) {
        // After onDestroyView contentLayout is null, so nothing is shown.
        if (contentLayout == null) {
            return;
        }

        // Calls finishRefreshA with 0, as for an empty result, before switching to the full-screen
        // error.
        finishRefreshA(0);

        emptyView.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);

        // Retry repeats requestData, which fetches navigation while loaded is false and reloads
        // the current page otherwise.
        ErrorViewConfig.Builder builder = new ErrorViewConfig.Builder()
                .setImage(R.mipmap.zicon_tip_ques_zixun)
                .setErrorCode(errorCode)
                .setMessage("   ")
                .setRetryListener(v -> requestData());
        emptyView.setConfig(builder.build());
    }


    @Override
    public void requestData() {
        // Example: before any navigation success this calls loadNavigation; after one, the same
        // call reloads shopId, stationId and pageId with showLoading false.
        if (loaded) {
            loadPage(shopId, stationId, pageId, false);
        } else {
            loadNavigation();
        }
    }

    /**
     * Drops the shared instance so the next newInstance creates a new fragment.
     */
    public void release() {
        sInstance = null;
    }

    /**
     * Polls ready once a second; count rises by one per pass, and by two when the sleep is
     * interrupted. Traced with ready never set: passes run at count 0, 1, 2 and 3, the loop exits
     * at 4 after about four seconds and returns false. It blocks, so it must not run on the UI
     * thread.
     */
    private boolean awaitReadyLoop() {
        int count = 0;
        while (!ready && count <= 3) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                count++;
            }
            count++;
        }
        return ready;
    }

    public void loadNavigation() {
        // On the no-global-nav path the dialog stays up because loadPage's callback closes it;
        // every other branch closes it here.
        showLoadingDialog();
        final int type = 2;
        ApiCaller.enqueue(ServiceGenerator.getDefaultService().getNavigationData(type,
                SdkUtil.getUserInfo() .getUserId(),
                SdkUtil.getUserInfo() .getUserPhone()),
                new ResponseCallback() {

                    @Override
                    public void onSuccess(String content) {

                        // The response can arrive after the fragment has left its activity or lost
                        // its view; then only the dialog is closed.
                        if (getActivity() == null || getActivity().isFinishing() || contentLayout == null) {
                            dismissLoadingDialog();
                            return;
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(content);
                            AppConstants4 constants = AppConstants4.instance;
                            // A non-zero code leaves loaded unchanged and shows the full-screen
                            // error with code 3.
                            if (jsonObject.optInt("code") == 0) {

                                // 页面内请求成功.
                                loaded = true;


                                emptyView.setVisibility(View.GONE);
                                contentLayout.setVisibility(View.VISIBLE);

                                // Removes any previous navigation bar before one may be built
                                // again.
                                mViewLayoutNav.removeAllViews();

                                Gson gson = new Gson();
                                JSONObject dataJson = jsonObject.optJSONObject("data");

                                if (dataJson != null) {
                                    // Gson maps the data object onto RNavigationDataBean; examId
                                    // and navPath are read from it before branching.
                                    RNavigationDataBean dataObj = gson.fromJson(dataJson.toString(), RNavigationDataBean.class);

                                    if (dataObj != null) {
                                        examId = String.valueOf(dataObj.getExam_id());
                                        if (dataObj.getGlobalNav() != null) {
                                            if (dataObj.getGlobalNav().getDefaultHasSpecifiChildren() != null) {
                                                navPath = dataObj.getGlobalNav().getDefaultHasSpecifiChildren().getPath();
                                            }
                                        }
                                    }


                                    // Without a global navigation the response names a single
                                    // page, whose ids are stored and loaded at once with the
                                    // dialog shown; with one, the whole response string goes to
                                    // the dispatcher to build the bottom bar and no page is loaded
                                    // here.
                                    if (!dataObj.getHas_globalNav()) { // 没有底部导航
                                        shopId = String.valueOf(dataObj.getShop_id());
                                        stationId = String.valueOf(dataObj.getStation_id());
                                        pageId = String.valueOf(dataObj.getPage_id());
                                        loadPage(shopId, stationId, pageId, true); // 要显示loading
                                    } else {
                                        dismissLoadingDialog();
                                        // 创建底部导航
                                        navHelper.addNavigation(getActivity(), scheduler, mViewLayoutNav, content, SdkUtil.getUserInfo() .isVisitor());
                                    }
                                }
                                else {
                                    // A success code with no data object counts as a failure, so
                                    // the next requestData fetches navigation again.
                                    loaded = false;
                                    showErrorView(3);
                                    dismissLoadingDialog();
                                }
                            }
                            else {
                                showErrorView(3);
                                dismissLoadingDialog();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showErrorView(3);
                            dismissLoadingDialog();
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Transport or server failures pass their own code to the full-screen
                        // error.
                        super.onError(code, msg);
                        showErrorView(code);
                        dismissLoadingDialog();
                    }
                });
    }

    public void loadPage(String shopId, String stationId, String pageId, boolean showLoading) {

        // Pages are requested only after a navigation response has succeeded; before that the call
        // does nothing, not even closing the dialog.
        if (!loaded) {
            return;
        }

        // An empty page id ends refreshing and closes the dialog without sending a request.
        if (TextUtils.isEmpty(pageId)) {
            finishRefreshA(0);
            dismissLoadingDialog();
            return;
        }
        if (showLoading) {
            showLoadingDialog();
        }

        this.shopId = shopId;
        this.stationId = stationId;
        this.pageId = pageId;
        // Paging restarts at 1 when the page changes: with lastPageId "7", a call for "12" sets
        // pageIndex to 1, while a repeat call for "12" keeps the current index.
        if (!pageId.equals(lastPageId)) {
            pageIndex = 1;
        }
        lastPageId = pageId;
        ApiCaller.enqueue(ServiceGenerator.getDefaultService().getPageData(shopId,
                stationId,
                pageId,
                examId,
                SdkUtil.getUserInfo() .getUserPhone(),
                pageIndex,
                pageSize),
                new ResponseCallback() {

                    @Override
                    public void onSuccess(String content) {
                        // Closed first so every later return path leaves the dialog closed.
                        dismissLoadingDialog();

                        if (getActivity() == null || getActivity().isFinishing() || contentLayout == null) {
                            return;
                        }

                        // 刷新lazy渲染
                        if (pageIndex == 1) {
                            // Only the first page clears the rendered components; later indexes
                            // add to them.
                            mViewLayout.removeAllViews();
                        }



                        try {
                            JSONObject jsonObject = new JSONObject(content);
                            AppConstants4 constants = AppConstants4.instance;
                            if (jsonObject.optInt("code") == 0) {


                                JSONObject dataJson = jsonObject.optJSONObject("data");
                                if (dataJson != null) {
                                    JSONArray listArr = dataJson.optJSONArray("list");
                                    // Reports how many list items came back, 0 when the list is
                                    // absent.
                                    finishRefreshA(listArr != null ? listArr.length() : 0);
                                    // opt gives null when pageConfig is missing, and pageName then
                                    // keeps its previous value.
                                    JSONObject pageConfigObj = (JSONObject) dataJson.opt("pageConfig");
                                    if (pageConfigObj != null) {
                                        // getString throws when page_name is absent, which reaches
                                        // the catch below and shows the content error.
                                        pageName = pageConfigObj.getString("page_name");
                                    }
                                }

                                emptyView.setVisibility(View.GONE);
                                contentLayout.setVisibility(View.VISIBLE);

                                // Passes showLoading inverted: true for requestData refreshes,
                                // false for the first load started from loadNavigation.
                                navHelper.addViewList(getActivity(), scheduler, mViewLayout, topFrameLayout, content, !showLoading, BaseProductCommuniaction.Companion.createViewMap(1, 9));

                                // Set only here, so queued navigation updates wait until a page
                                // has rendered.
                                ready = true;
                            }
                            else {
                                // Page failures keep the navigation visible and show the error
                                // inside the content area.
                                showContentError(true, 1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showContentError(true, 1);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        showContentError(true, code);
                        dismissLoadingDialog();
                    }
                });
    }


    /**
     * Applies a navigation change at once on the calling thread, unlike the event path, which
     * waits for ready.
     */
    public void updateNavigation(int hasSpecifi, DefaultChildren defaultChildren, DefaultHasSpecifiChildren defaultHasSpecifiChildren) {
        navHelper.updateNavigation(hasSpecifi, defaultChildren, defaultHasSpecifiChildren);
    }

    /**
     * Unlike showErrorView, keeps contentLayout visible and toggles only contentEmptyView; with
     * isShow false it is hidden, though its retry config is still set.
     */
    public void showContentError(boolean isShow, int errorCode) {
        if (contentLayout == null) {
            return;
        }

        finishRefreshA(0);
        emptyView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        contentEmptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);

        ErrorViewConfig.Builder builder = new ErrorViewConfig.Builder()
                .setImage(R.mipmap.zicon_tip_ques_zixun)
                .setErrorCode(errorCode)
                .setMessage("   ")
                .setRetryListener(v -> requestData());
        contentEmptyView.setConfig(builder.build());
    }


    /**
     * Null until a page response carries pageConfig.page_name.
     */
    public String getPageName() {
        return pageName;
    }

    /**
     * Delegates to the dispatcher's refreshFloatViews.
     */
    public void resetNavigation() {
        navHelper.refreshFloatViews();
    }




    /**
     * Waits on a new thread so the posting thread is not blocked; the update runs on the UI thread
     * only if ready turned true within about four seconds and the fragment is still attached,
     * otherwise the event is dropped.
     */
    private void postNavigationUpdate(ChangeClassNavigationEvent event) {
        new Thread() {
            @Override
            public void run() {
                Activity activity = awaitReadyLoop() ? getActivity() : null;
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            System.out.println("-----open class update nav-----");
                            navHelper.updateNavigation(event.getHasSpecifi(), event.getDefaultChildren(), event.getHasSpecifiChildren());
                        }
                    });
                }
            }
        }.start();
    }


}
