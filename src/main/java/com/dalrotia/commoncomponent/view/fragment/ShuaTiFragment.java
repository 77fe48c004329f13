/*
 * Loads a navigation description and then a page of server-built components in the same two steps
 * as OpenClassSdkFragment, without event-driven navigation updates. ready marks a successful
 * navigation response: requestData calls loadNavigation until it is set and loadPage afterwards,
 * and loadPage does nothing while it is false. The navigation type sent depends on the configured
 * app id, and failures in either step switch to the full-screen error view, whose retry calls
 * requestData.
 */
package com.dalrotia.commoncomponent.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dalrotia.commoncomponent.R;
import com.dalrotia.commoncomponent.R2;
import com.dalrotia.commoncomponent.util.SdkUtil;
import com.dalrotia.cp_product.communication.BaseProductCommuniaction;
import com.dalrotia.data.bean.RNavigationDataBean;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Scheduler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiCaller;
import unnamed.AppPrefs;
import unnamed.ComponentViewDispatcher;
import unnamed.ErrorViewConfig;
import unnamed.ResponseCallback;
import unnamed.SchedulerProvider;
import unnamed.SdkGlobals;
import unnamed.ServiceGenerator;

import landaria.zjbase.BaseLazyFragment;
import landaria.zjwidget.emptyview.CommonViewErrorView;

/**
 * 刷题页面
 */
public class ShuaTiFragment extends BaseLazyFragment {

    /**
     * Shared instance: newInstance returns the same fragment on every call until release clears
     * this field, so state carries over between uses.
     */
    private static ShuaTiFragment sInstance = null;
    public static ShuaTiFragment newInstance() {
        if(sInstance == null) {
            sInstance = new ShuaTiFragment();
        }
        return sInstance;
    }

    @BindView(R2.id.emptyView)
    CommonViewErrorView emptyView;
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
     * Scheduler from SchedulerProvider, passed with each dispatcher build call.
     */
    Scheduler scheduler;
    /**
     * Ids of the last requested page; requestData hands them back to loadPage once ready is set.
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
    String navTitle;

    /**
     * Created in initData rather than initView, so it is replaced only when data is initialised
     * again.
     */
    ComponentViewDispatcher navHelper;
    /**
     * Previous page id, used to restart paging when the page changes.
     */
    String lastPageId;

    /**
     * Set true when a navigation response succeeds, false in onDestroy or when that response has
     * no data; it gates loadPage.
     */
    boolean ready = false; // 是否可以拉取第二页数据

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
        navHelper = new ComponentViewDispatcher();
    }

    @Override
    public void initView() {
        initRefreshLayout(srlRefresh);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clearing ready makes the next requestData on this reused instance fetch navigation
        // first.
        ready = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Nulled so late callbacks and showErrorView see the view is gone and return early.
        contentLayout = null;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();


    }

    @Override
    public void showErrorView(int errorCode) {
        // After onDestroyView contentLayout is null, so nothing is shown.
        if (contentLayout == null) {
            return;
        }

        // Calls finishRefreshA with 0, as for an empty result, before showing the full-screen
        // error.
        finishRefreshA(0);

        emptyView.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);

        // Retry repeats requestData, fetching navigation or the current page depending on ready.
        ErrorViewConfig.Builder builder = new ErrorViewConfig.Builder()
                .setImage(R.mipmap.zicon_tip_ques_zixun)
                .setErrorCode(errorCode)
                .setMessage("   ")
                .setRetryListener(v -> requestData());

        emptyView.setConfig(builder.build());
    }

    @Override
    public void requestData() {
        // Example: before any navigation success this calls loadNavigation; after one, it reloads
        // the stored ids with showLoading false.
        if (ready) {
            loadPage(shopId, stationId, pageId, false);
        } else {
            loadNavigation();
        }
    }

    public void loadNavigation() {
        showLoadingDialog();

        // Type 3 is sent by default and 2 when the configured app id is "tiku"; equals is called
        // on appid, so it must be non-null.
        int type = 3; // 刷题入口
        if (SdkGlobals.getUiParams().appid.equals("tiku")) {
            type = 2; // 题库入口
        }
        ApiCaller.enqueue(ServiceGenerator.getDefaultService().getNavigationData(type,
                SdkUtil.getUserInfo() .getUserId(),
                SdkUtil.getUserInfo() .getUserPhone()),
                new ResponseCallback() {

                    @Override
                    public void onSuccess(String content) {

                        // The response can arrive after the fragment has lost its activity or
                        // view; then only the dialog is closed.
                        if (getActivity() == null || getActivity().isFinishing() || contentLayout == null) {
                            dismissLoadingDialog();
                            return;
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(content);
                            // A non-zero code leaves ready unchanged and shows the error with code
                            // 3.
                            if (jsonObject.optInt("code") == 0) {
                                ready = true;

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

                                    // Without a global navigation the named page is stored and
                                    // loaded at once with the dialog shown; with one, the whole
                                    // response goes to the dispatcher to build the bottom bar and
                                    // no page is loaded here.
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
                                    // A success code without data counts as failure, so the next
                                    // requestData fetches navigation again.
                                    ready = false;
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
                            dismissLoadingDialog();
                            showErrorView(3);
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Transport or server failures pass their own code to the error view.
                        super.onError(code, msg);
                        showErrorView(code);
                        dismissLoadingDialog();
                    }
                });
    }

    public void loadPage(String shopId, String stationId, String pageId, boolean showLoading) {
        // Pages are requested only after navigation succeeded; before that the call does nothing,
        // not even closing the dialog.
        if (!ready) {
            return;
        }

        // An empty page id ends refreshing and closes the dialog without a request.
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
        // pageIndex to 1, while a repeat for "12" keeps the index.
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
                            if (jsonObject.optInt("code") == 0) {
                                JSONObject dataJson = jsonObject.optJSONObject("data");
                                if (dataJson != null) {
                                    JSONArray listArr = dataJson.optJSONArray("list");
                                    // Reports how many list items came back, 0 when the list is
                                    // absent.
                                    finishRefreshA(listArr == null ? 0 : listArr.length());
                                    // opt gives null when pageConfig is missing, leaving pageName
                                    // as it was.
                                    JSONObject pageConfigObj = (JSONObject) dataJson.opt("pageConfig");
                                    if (pageConfigObj != null) {
                                        // getString throws when page_name is absent, which reaches
                                        // the catch and shows the error with code 3.
                                        pageName = pageConfigObj.getString("page_name");
                                    }
                                }

                                emptyView.setVisibility(View.GONE);
                                contentLayout.setVisibility(View.VISIBLE);

                                // Passes showLoading inverted: true for requestData refreshes,
                                // false for the first load from loadNavigation.
                                navHelper.addViewList(getActivity(), scheduler, mViewLayout, topFrameLayout, content, !showLoading, BaseProductCommuniaction.Companion.createViewMap(1, 9));
                            }
                            else {
                                // Page failures replace the whole content with the full-screen
                                // error, code 3 for a bad code or unparsable JSON.
                                showErrorView(3);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showErrorView(3);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        showErrorView(code);
                        dismissLoadingDialog();
                    }
                });
    }


    /**
     * Null until a page response carries pageConfig.page_name.
     */
    public String getPageName() {
        return pageName;
    }


    /**
     * Drops the shared instance so the next newInstance creates a new fragment.
     */
    public void release() {
        sInstance = null;
    }
}
