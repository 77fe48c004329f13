package com.dalrotia.commoncomponent.view.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.xiaoneng.uiapi.Ntalker;
import cn.xiaoneng.uiapi.OnUnreadmsgListener;

import com.dalrotia.commoncomponent.R;
import com.dalrotia.commoncomponent.R2;
import com.dalrotia.commoncomponent.event.ChangeHomeNavigationEvent;
import com.dalrotia.commoncomponent.util.SdkUtil;
import com.dalrotia.cp_product.communication.BaseProductCommuniaction;
import com.dalrotia.data.bean.RNavigationDataBean;
import com.dalrotia.data.bean.XiaoNSettingIDBean;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Scheduler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiCaller;
import unnamed.AppPrefs;
import unnamed.ComponentViewDispatcher;
import unnamed.ErrorViewConfig;
import unnamed.MapLocationManager;
import unnamed.ResponseCallback;
import unnamed.SchedulerProvider;
import unnamed.ServiceGenerator;
import unnamed.SettingsNavigator;

import landaria.zjbase.BaseLazyFragment;
import landaria.zjwidget.emptyview.CommonViewErrorView;

public class HomeSdkFragment extends BaseLazyFragment implements OnUnreadmsgListener {
    @BindView(R2.id.emptyView)
    CommonViewErrorView emptyView;
    @BindView(R2.id.contentEmptyView)
    CommonViewErrorView contentEmptyView;
    @BindView(R2.id.mViewLayout)
    LinearLayout mViewLayout;
    @BindView(R2.id.mViewLayoutNav)
    LinearLayout mViewLayoutNav;
    @BindView(R2.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R2.id.srlRefresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R2.id.topFrameLayout)
    ViewGroup topFrameLayout;
    private ComponentViewDispatcher navigationHelper;
    private Scheduler scheduler;

    private String shopId;
    private String lastPageId;//上一次的pageId,相同的不需要刷新列表 刷新的时候再置为当前pageId
    private String stationId;
    private String pageId;
    private String examId;
    /** The exam the home shows (the navigation's exam_id) and its type, read by the hosts' tiku links. */
    public String tikuExamId = "";
    public int tikuExamType;
    private String pageName;//当前页面名称

    private static HomeSdkFragment instance;
    private boolean loaded = false;//是否加载过数据,请求成功后则必须在此fragment onDestroy时才重置
    private String navPath;

    /**
     * Every caller gets the same instance until releaseInstance clears it.
     */
    public static HomeSdkFragment newInstance() {
        if (null == instance) {
            instance = new HomeSdkFragment();
        }
        return instance;
    }

    public ComponentViewDispatcher getNavigationHelper() {
        return navigationHelper;
    }

    public void loadNavigation() {
        showLoadingDialog();
        //需要获取当前userId传递过来请求导航栏
        ApiCaller.request(ServiceGenerator.getApiService().getNavigation(1, SdkUtil.getUserInfo().getUserId(),
                SdkUtil.getUserInfo().getUserPhone()), new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                // The response can arrive after the user left or after onDestroyView cleared
                // contentLayout, so stop here but still close the dialog.
                if (getActivity() == null || getActivity().isFinishing() || contentLayout == null) {
                    dismissLoadingDialog();
                    return;
                }
                try {
                    JSONObject result = new JSONObject(response);
                    int responseCode = result.optInt("code");
                    if (responseCode == 0) {
                        loaded = true;
                        emptyView.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);
                        mViewLayoutNav.removeAllViews();
                        Gson gson = new Gson();
                        JSONObject data = result.optJSONObject("data");
                        if (data != null) {
                            RNavigationDataBean bean = null;
                            bean = gson.fromJson(data.toString(), RNavigationDataBean.class);
                            if (bean != null) {
                                // examId is kept as a string and sent later with every getPageData
                                // request.
                                examId = tikuExamId = String.valueOf(bean.getExam_id());
                                if (bean.getGlobalNav() != null && bean.getGlobalNav().getDefaultHasSpecifiChildren() != null) {
                                    navPath = bean.getGlobalNav().getDefaultHasSpecifiChildren().getPath();
                                }
                            }
                            // Without a global navigation, the page ids come from the bean and the
                            // page loads with a dialog. Otherwise the raw response is handed to
                            // navigationHelper to build the navigation bar.
                            if (!bean.getHas_globalNav()) {
                                shopId = String.valueOf(bean.getShop_id());
                                stationId = String.valueOf(bean.getStation_id());
                                pageId = String.valueOf(bean.getPage_id());
                                loadPage(shopId, stationId, pageId, true);
                            } else {
                                dismissLoadingDialog();
                                navigationHelper
                                        .addNavigation(getActivity(), scheduler, mViewLayoutNav, response, SdkUtil.getUserInfo().isVisitor());
                            }
                        } else {
                            // Missing data and a non-zero code both show the full-page error with
                            // code 3.
                            loaded = false;
                            showErrorView(3);
                            dismissLoadingDialog();
                        }
                    } else {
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
            public void onError(int errorCode, String message) {
                super.onError(errorCode, message);
                showErrorView(errorCode);
                dismissLoadingDialog();
            }
        });
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void refreshNavigation() {
        if (navigationHelper != null) {
            navigationHelper.refreshFloatViews();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.appearance_zj_sdk_home_fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // Prefs must be initialised before requestSettingId writes setting_id.
        AppPrefs.instance.init(getActivity().getApplication());
        scheduler = SchedulerProvider.INSTANCE.getScheduler();
    }

    @Override
    public void initView() {
        initRefreshLayout(srlRefresh);
        permissions = new RxPermissions(HomeSdkFragment.this);
        navigationHelper = new ComponentViewDispatcher();
        // Unread counts from Ntalker are passed to SettingsNavigator through onUnReadMsg.
        Ntalker.getExtendInstance().message().setOnUnreadmsgListener(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // loaded survives onDestroyView, so a recreated view goes straight to loadPage in
        // requestData. Only full destruction forces the navigation request again.
        loaded = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
            // This clears every sticky event on the default bus, not only
            // ChangeHomeNavigationEvent, so a later registration gets no stale replay.
            EventBus.getDefault().removeAllStickyEvents();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling contentLayout is the signal that async callbacks and the error views check
        // before touching views.
        contentLayout = null;
    }

    @Override
    public void onUnReadMsg(String from, String title, String content, int totalUnreadCount) {
        SettingsNavigator.instance.postSettingEvent(from, totalUnreadCount);
    }

    /**
     * Because the event is sticky, a ChangeHomeNavigationEvent posted before initView registered
     * is still delivered on registration.
     */
    @Subscribe(sticky = true)
    public void pushEventUpateNav(ChangeHomeNavigationEvent changeNavRefreshEvent) {
        navigationHelper
                .updateNavigation(changeNavRefreshEvent.getHasSpecifi(), changeNavRefreshEvent.getDefaultChildren(),
                        changeNavRefreshEvent.getHasSpecifiChildren());
    }

    /**
     * This replaces all content with the full-page error view. Retry goes through requestData, so
     * it reloads just the page once loaded is set.
     */
    @Override
    public void showErrorView(int errorCode) {
        if (contentLayout == null) {
            return;
        }
        finishRefreshA(0);
        emptyView.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        ErrorViewConfig.Builder configBuilder = new ErrorViewConfig.Builder()
                .setIcon(R.mipmap.zicon_tip_ques_zixun)
                .setErrorCode(errorCode)
                .setMessage("   ")
                .setOnRetryClickListener(v -> requestData());
        emptyView.setConfig(configBuilder.build());
    }

    @Override
    public void requestData() {
        // Once navigation has loaded, a retry or refresh reloads only the current page. Before
        // that it fetches the settings id and the navigation again.
        if (loaded) {
            loadPage(shopId, stationId, pageId, false);
        } else {//未加载过
            requestLocationAndSettings();
            loadNavigation();
        }
    }

    public void releaseInstance() {
        instance = null;
    }

    @SuppressLint({"AutoDispose", "CheckResult"})
    private void requestLocationAndSettings() {
        // Location is used only if fine location is already granted; no prompt is shown here.
        // isLocation is "1" only when an adcode came from a fix.
        if (permissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            MapLocationManager.getInstance().setCallback(
                    new MapLocationManager.LocationCallback() {
                        @Override
                        public void onLocated(String adcode, String province, String city, double
                                latitude, double longitude) {
                            // Releasing after the first fix means later fixes do not trigger more
                            // settings requests.
                            MapLocationManager.getInstance().release();
                            requestSettingId(adcode, "1");
                        }

                        @Override
                        public void onReady() {
                            // When location is not available, the settings id is requested without
                            // an adcode.
                            requestSettingId("", "0");
                        }
                    });

        } else {
            requestSettingId("", "0");
        }
    }

    private RxPermissions permissions;

    private void requestSettingId(String adcode, String isLocation) {
        ApiCaller.request(ServiceGenerator.getApiService().getSettingId(adcode, isLocation), new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    try {
                        Gson gson = new Gson();
                        XiaoNSettingIDBean settingBean = gson.fromJson(response, XiaoNSettingIDBean.class);
                        if (settingBean.getCode() == 0) {
                            String setting_id = settingBean.getData().getSettingId();
                            // The id is stored under "setting_id" in "sp_base". A non-zero code
                            // leaves any earlier value in place.
                            AppPrefs.instance.putValue("setting_id", (Object) setting_id, "sp_base");
                        }
                    } catch (Exception e) {
                        String errMessage = e.getMessage();
                    }
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                super.onError(errorCode, message);
                // A failed settings request shows the same full-page error as a failed navigation
                // request.
                showErrorView(errorCode);
                dismissLoadingDialog();
            }
        });
    }

    public void loadPage(String shopId, String stationId, String pageId, boolean showLoadingDialog) {
        // A page is never requested until a navigation response with code 0 has set loaded.
        if (!loaded) {
            return;
        }
        if (TextUtils.isEmpty(pageId)) {
            finishRefreshA(0);
            dismissLoadingDialog();
            return;
        }
        if (showLoadingDialog) {
            showLoadingDialog();
        }
        this.shopId = shopId;
        this.stationId = stationId;
        this.pageId = pageId;
        // Paging restarts at 1 only for a new page id. Reloading the same id keeps the current
        // pageIndex.
        if (!pageId.equals(lastPageId)) {//新导航，新pagID 更新列表
            pageIndex = 1;
        }
        lastPageId = pageId;
        ApiCaller.request(ServiceGenerator.getApiService()
                .getPageData(shopId, stationId, pageId, examId, SdkUtil.getUserInfo().getUserPhone(), pageIndex, pageSize),
                new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                dismissLoadingDialog();
                if (getActivity() == null || getActivity().isFinishing() || contentLayout == null) {
                    return;
                }
                // the first page replaces the views shown so far
                if (pageIndex == 1) {
                    mViewLayout.removeAllViews();
                }

                try {
                    JSONObject result = new JSONObject(response);
                    int responseCode = result.optInt("code");
                    if (responseCode == 0) {
                        JSONObject data = result.optJSONObject("data");
                        if (data != null) {
                            JSONArray list = data.optJSONArray("list");
                            // This receives the number of items in this page; the error paths pass
                            // 0.
                            finishRefreshA(list == null ? 0 : list.length());
                            JSONObject pageConfig = (JSONObject) data.opt("pageConfig");
                            if (pageConfig != null) {
                                pageName = pageConfig.getString("page_name");
                            }
                        }
                        emptyView.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);
                        // The flag is true when the call came without a loading dialog, as from
                        // requestData, and false for the first load after navigation.
                        navigationHelper.addViewList(getActivity(), scheduler, mViewLayout, topFrameLayout, response, !showLoadingDialog,
                                BaseProductCommuniaction.Companion.createViewMap(1, 9));
                    } else {
                        // Page errors keep the content visible and show the inline
                        // contentEmptyView with code 1, unlike navigation errors, which hide the
                        // content.
                        showContentError(true, 1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showContentError(true, 1);
                }

            }

            @Override
            public void onError(int errorCode, String message) {
                super.onError(errorCode, message);
                showContentError(true, 1);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * The inline error sits inside the content area, and showRefresh decides whether it is
     * visible.
     */
    public void showContentError(boolean showRefresh, int errorCode) {
        if (contentLayout == null) {
            return;
        }
        finishRefreshA(0);
        emptyView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        contentEmptyView.setVisibility(showRefresh ? View.VISIBLE : View.GONE);
        ErrorViewConfig.Builder configBuilder = new ErrorViewConfig.Builder()
                .setIcon(R.mipmap.zicon_tip_ques_zixun)
                .setErrorCode(errorCode)
                .setMessage("   ")
                .setOnRetryClickListener(v -> requestData());
        contentEmptyView.setConfig(configBuilder.build());
    }
}
