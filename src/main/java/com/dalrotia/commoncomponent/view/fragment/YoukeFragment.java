/*
 * Builds a home screen from server JSON. requestData first fetches a navigation descriptor. When
 * that descriptor has no global navigation, its shop, station and page ids are used to fetch page
 * data, which ComponentViewDispatcher renders into mViewLayout. Otherwise the dispatcher renders a
 * navigation bar into mViewLayoutNav. isDataLoaded records that the navigation call succeeded, so
 * later refreshes go straight to loadPage with the remembered ids. clickListener is registered
 * with SdkUtil and turns component clicks into a HomeUrlBean that handleLink dispatches to
 * AppNavigator, an in-place page reload or the host's JsInterfaceCallBack.
 */
package com.dalrotia.commoncomponent.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.dalrotia.commoncomponent.R;
import com.dalrotia.commoncomponent.R2;
import com.dalrotia.commoncomponent.util.SdkUtil;
import com.dalrotia.commoncomponent.view.activity.UiModelActivity;
import com.dalrotia.component_articlelist.bean.ArticleListItemBean;
import com.dalrotia.component_exercise_book.ExerciseBookViewWithCatalog;
import com.dalrotia.component_exercise_book.bean.DoBookArgument;
import com.dalrotia.component_exercise_book.bean.ExerciseBookBean;
import com.dalrotia.component_exercise_book.bean.catalog.BookScoreReportArgument;
import com.dalrotia.cp_product.communication.BaseProductCommuniaction;
import com.dalrotia.cp_product.data.WhitePaperUrlBean;
import com.dalrotia.data.bean.BuyStatus;
import com.dalrotia.data.bean.CommonUrlBean;
import com.dalrotia.data.bean.HomeUrlBean;
import com.dalrotia.data.bean.ItemBean;
import com.dalrotia.data.bean.LiveBean;
import com.dalrotia.data.bean.RNavigationDataBean;
import com.dalrotia.data.bean.RoomInfo;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Scheduler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import unnamed.AdUrlEntity;
import unnamed.ApiCaller;
import unnamed.AppNavigator;
import unnamed.AppPrefs;
import unnamed.BaseResponseCallback2;
import unnamed.BookCatalogInfo;
import unnamed.CommonParams;
import unnamed.ComponentViewDispatcher;
import unnamed.ErrorViewConfig;
import unnamed.ExerciseBookNavigator;
import unnamed.JsInterfaceCallBack;
import unnamed.ResponseCallback;
import unnamed.SchedulerProvider;
import unnamed.ServiceGenerator;
import unnamed.ToastUtils6;

import landaria.zjbase.BaseLazyFragment;
import landaria.zjwidget.emptyview.CommonViewErrorView;

/**
 * 首页
 */

public class YoukeFragment extends BaseLazyFragment {
    /**
     * Defaults used until the navigation response supplies real ids. loadPage overwrites all three
     * whenever it gets past its early returns, so after navigation has loaded they track the page
     * last requested.
     */
    private String shopId = "4";
    private String stationId = "169";
    private String pageId = "432";
    /**
     * Page id from the previous loadPage call. Comparing against it resets paging to the first
     * page when a different page is opened, while the same id keeps the current pageIndex for
     * load-more.
     */
    private String lastPageId;
    /**
     * Set only by a navigation response with code 0 and cleared in onDestroy. loadPage does
     * nothing while it is false, and requestData uses it to choose between the full navigation
     * request and a plain page reload.
     */
    private boolean isDataLoaded = false;

    private ComponentViewDispatcher pageRenderer; //页面渲染
    private Scheduler scheduler; //Rxjava 调度器

    /**
     * Taken from data.pageConfig.page_name of the latest page response. It is passed along when
     * handleLink opens product screens.
     */
    private String pageName;

    @BindView(R2.id.emptyView)
    CommonViewErrorView emptyView;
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
    /**
     * Cached fragment handed out by newInstance until clearInstance sets it back to null.
     */
    private static YoukeFragment instance;

    /**
     * Creates the fragment lazily on the first call and returns that same object on later calls.
     */
    public static YoukeFragment newInstance() {
        if (null == instance) {
            instance = new YoukeFragment();
        }
        return instance;
    }

    @Override
    public int getLayout() {
        return R.layout.appearance_zj_sdk_home_fragment;
    }

    /**
     * Preferences are initialised here because fetchNavigation later writes exam ids into them.
     * The scheduler and dispatcher created here are reused for every render.
     */
    @Override
    public void initData() {
        super.initData();
        AppPrefs.instance.init(getActivity().getApplication());
        scheduler = SchedulerProvider.INSTANCE.getScheduler();
        pageRenderer = new ComponentViewDispatcher();
    }

    @Override
    public void initView() {
        // Hands srlRefresh to the base class's refresh setup; the request paths below end its
        // refresh state through finishRefreshA.
        initRefreshLayout(srlRefresh);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting the flag makes the next requestData repeat the navigation call instead of
        // reloading a page with ids from the previous run.
        isDataLoaded = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The response callbacks and showErrorView test contentLayout for null to detect a
        // destroyed view, so late network results skip all UI work.
        contentLayout = null;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Registers clickListener with SdkUtil each time the fragment becomes visible again, not
        // only when it is first created.
        SdkUtil.setOnBtnClickListener(clickListener);
    }

    @Override
    public void showErrorView(int code) {

        // Skipped once the view is destroyed. Otherwise it ends any refresh with a count of zero
        // and swaps the content for emptyView. The retry button reruns requestData, which repeats
        // the navigation call unless isDataLoaded is already true.
        if (null != contentLayout) {
            finishRefreshA(0);
            emptyView.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);

            ErrorViewConfig.Builder config = new ErrorViewConfig.Builder()
                    .setIcon(R.mipmap.zicon_tip_ques_zixun)
                    .setErrorCode(code)
                    .setMessage("   ")
                    .setOnRetryClickListener(v -> requestData());
            emptyView.setConfig(config.build());
        }
    }


    @Override
    public void requestData() {
        // Example: on first load isDataLoaded is false, so the navigation request runs. Once it
        // succeeds, a later call reloads the stored shopId, stationId and pageId with needLoading
        // false, so no loading dialog is shown.
        if (isDataLoaded){
            loadPage(shopId, stationId, pageId, false);
        } else {
            requestHomeData();
        }
    }

    /**
     * 请求首页数据
     */
    public void requestHomeData() {
        SdkUtil.setOnBtnClickListener(clickListener);
        showLoadingDialog();
        ApiCaller.execute(ServiceGenerator.getDefaultService().getHomeNavigation(1, SdkUtil.getUserInfo().getUserId()), new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                // The callback can arrive after the activity has finished or the view is gone; in
                // that case only the loading dialog is closed.
                if (getActivity() == null || getActivity().isFinishing() || null == contentLayout) {
                    dismissLoadingDialog();
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    if (code == 0) {
                        // Must be set before loadPage below, which returns immediately while the
                        // flag is still false.
                        isDataLoaded = true;
                        emptyView.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);
                        // Clears any navigation bar left from an earlier response before deciding
                        // what to render.
                        mViewLayoutNav.removeAllViews();
                        Gson gson = new Gson();
                        JSONObject obj = jsonObject.optJSONObject("data");
                        if (null != obj){
                            RNavigationDataBean bean = gson.fromJson(obj.toString(), RNavigationDataBean.class);
                            // Without global navigation the response names a single page: its ids
                            // replace the defaults, and that page is loaded with a loading dialog,
                            // which loadPage's callback closes. With global navigation, the raw
                            // response goes to the dispatcher, which draws the navigation bar
                            // instead.
                            if (!bean.getHas_globalNav()) {
                                shopId = String.valueOf(bean.getShop_id());
                                stationId = String.valueOf(bean.getStation_id());
                                pageId = String.valueOf(bean.getPage_id());
                                loadPage(shopId, stationId, pageId,true);
                            } else {
                                dismissLoadingDialog();
                                //渲染导航
                                pageRenderer.addNavigation(getActivity(), scheduler, mViewLayoutNav, response, SdkUtil.getUserInfo().isVisitor());
                            }
                        }else {
                            // A code 0 response without a data object is handled like a server
                            // error and shown with error code 3.
                            showErrorView(3);
                            dismissLoadingDialog();
                        }

                    } else {
                        showErrorView(3);
                        dismissLoadingDialog();
                    }
                } catch (JSONException e) {
                    // Unparseable JSON produces the same error view as a non-zero code.
                    e.printStackTrace();
                    dismissLoadingDialog();
                    showErrorView(3);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Network or HTTP failures show the error view with the code that the callback
                // supplies.
                super.onFailure(code, msg);
                showErrorView(code);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 清除单例
     */
    public void clearInstance() {
        instance = null;
    }


    /**
     * Loads one page of components. needLoading true shows the dialog and is used for first loads
     * and link jumps; false is used by requestData and reaches addViewList as !needLoading.
     * Nothing happens before navigation has loaded, and an empty pageId only ends the refresh and
     * closes the dialog.
     */
    public void loadPage(String shopId, String stationId, String pageId, boolean needLoading) {
        if (!isDataLoaded){
            return;
        }
        if (TextUtils.isEmpty(pageId)){
            finishRefreshA(0);
            dismissLoadingDialog();
            return;
        }
        if (needLoading)
        showLoadingDialog();
        this.shopId = shopId;
        this.stationId = stationId;
        this.pageId = pageId;
        // Example: with lastPageId "432", a new pageId "500" resets pageIndex to 1. Passing "432"
        // again keeps the inherited pageIndex, so paging continues on that same page.
        if (!pageId.equals(lastPageId)){
            pageIndex = 1;
        }
        lastPageId = pageId;
        ApiCaller.execute(ServiceGenerator.getDefaultService().getPageData(shopId, stationId, pageId, pageIndex, pageSize), new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                // The dialog is closed before the lifecycle check, so it is closed even when the
                // view is already gone.
                dismissLoadingDialog();
                if (getActivity() == null || getActivity().isFinishing() || null == contentLayout) {
                    return;
                }
                // Only the first page replaces the existing views; later pages leave them in place
                // for the dispatcher to add to.
                if (pageIndex == 1) {
                    mViewLayout.removeAllViews();
                }

                try {
                    JSONObject jsonObject = new JSONObject(response);

                    int code = jsonObject.optInt("code");
                    if (code == 0) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        if (null != data){
                            JSONArray listArray = data.optJSONArray("list");
                            // The refresh state is ended with the size of data.list, or 0 when
                            // list is absent. A response without data skips this call altogether.
                            finishRefreshA(null != listArray ? listArray.length() : 0);
                            JSONObject objPageConfig = (JSONObject) data.opt("pageConfig");
                            // Without pageConfig, the name from the previous page stays in
                            // pageName.
                            if (null != objPageConfig){
                                pageName = objPageConfig.optString("page_name");
                            }
                        }
                        // Content is made visible again before rendering. The dispatcher receives
                        // the whole response string, not just data, together with topFrameLayout
                        // and the view map.
                        emptyView.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);
                        //根据JSON 页面渲染
                        pageRenderer.addViewList(getActivity(), scheduler, mViewLayout, topFrameLayout, response, !needLoading, BaseProductCommuniaction.Companion.createViewMap(1,9));

                    } else {
                        // A non-zero code shows error 3. The dialog was already closed at the top
                        // of the callback.
                        showErrorView(3);
                    }
                } catch (JSONException e){
                    e.printStackTrace();
                    showErrorView(3);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                // The failure path also closes the dialog after showing the error, the same order
                // the navigation request uses.
                showErrorView(code);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Name from the latest page response; it is null until a page with pageConfig has loaded.
     */
    public String getPageName() {
        return pageName;
    }

    /**
     * 上报学习记录
     */
    private void postStudyRecord(int resourceId, int resourceType, String resource_entity_id) {
        // Fire-and-forget upload signed with the user token and the CommonParams signature. The
        // numeric ids are sent as strings, and the response is ignored.
        ApiCaller.execute(ServiceGenerator.getDefaultService().postStudyRecord(CommonParams.getUserToken(), String.valueOf(resourceId), String.valueOf(resourceType), resource_entity_id, CommonParams.getSignature()), new BaseResponseCallback2() {
            @Override
            public void onResponse(Call<String> call, int code, String msg, String data) {
            }
        });
    }

    /**
     * 上报课程学习记录
     */
    private void postCourseRecord(String goodStartStr, String goodEndStr, String spuId){
        // Also fire-and-forget: the three strings are forwarded unchanged with the user token, and
        // the response body is ignored.
        ApiCaller.execute(ServiceGenerator.getDefaultService().postCourseRecord(goodStartStr, goodEndStr, spuId,CommonParams.getUserToken()), new BaseResponseCallback2() {
            @Override
            public void onResponse(Call<String> call, int code, String msg, String data) {
            }
        });
    }

    /**
     * Looks up a navigation link for the given values. It stores exam_id under shopId in the
     * sp_base preferences even when no url follows, then routes the url through handleLink with
     * nav set. A non-zero code shows the response message as a toast, and parse errors are only
     * logged.
     */
    private void fetchNavigation(String isShop, String shopId) {
        ApiCaller.execute(ServiceGenerator.getDefaultService().getNavigationUrl(isShop, shopId), new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    String message = jsonObject.optString("message");
                    if (code == 0) {
                        JSONObject jsonData = jsonObject.optJSONObject("data");
                        if (null == jsonData) {
                            return;
                        }
                        JSONObject jsonUrl = jsonData.optJSONObject("url");
                        // optInt yields 0 when exam_id is missing, and that 0 is still written to
                        // preferences.
                        int exam_id = jsonData.optInt("exam_id");
                        AppPrefs.instance.putValue(shopId, exam_id, "sp_base");
                        if (null == jsonUrl) {
                            return;
                        }
                        Gson gson = new Gson();
                        HomeUrlBean home = gson.fromJson(jsonUrl.toString(), HomeUrlBean.class);
                        home.setNav(true);
                        handleLink(home);
                    } else {
                        ToastUtils6.showToast(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 解析跳转
     */
    private void handleLink(HomeUrlBean item) {

        // Links come from network callbacks and click handlers, so nothing is opened once the
        // activity is finishing or destroyed.
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        // link_type selects the target. 2 is an internal link, further split by internal_link. 3
        // opens link_content in a web view with user parameters appended. 4, with internal_link 1,
        // goes to the host's JsInterfaceCallBack if one is set. Any other value does nothing.
        switch (item.getLink_type()) {
            case 2:
                // For internal links, 1 either reloads this fragment (jump_type 1) or opens a
                // product screen chosen by page_type (jump_type 2). 2, 5 and 6 go to AppNavigator,
                // and other values fall through to the outer break.
                switch (item.getInternal_link()) {
                    case 1:
                        if (item.getJump_type() == 1) {
                            // In-place reload: link_content is the page id, and loadPage also
                            // stores the new shop and station ids for later refreshes.
                            loadPage(item.getShop_id(), item.getStation_id(), item.getLink_content(), true);
                        } else if (item.getJump_type() == 2) {
                            String pageType = item.getPage_type();
                            if ("1".equals(pageType)) {//单商品页
                                UiModelActivity.Companion.start(getActivity(), item.getShop_id(), item.getStation_id(), item.getLink_content(), getPageName());
                            } else if ("2".equals(pageType)) {//小专页
                                AppNavigator.INSTANCE.openMoreProduct(getActivity(), item, getPageName());
                            }
                        }
                        break;
                    case 2:
                        AppNavigator.INSTANCE.openHomeUrl(item, getActivity());
                        break;
                    case 5:
                        AppNavigator.INSTANCE.openProductComponent(item, getActivity(),getPageName());
                        break;
                    // The web view URL is link_articel with link_content appended directly, with
                    // no separator added.
                    case 6:
                        //跳 咨询
                        AppNavigator.INSTANCE.openWebViewPlain(getActivity(), item.getLink_articel() + item.getLink_content(), item.getTitle());
                        break;
                }
                break;
            case 3:
                AppNavigator.INSTANCE.openWebView(getActivity(), AppNavigator.INSTANCE.appendUserParams(item.getLink_content()), item.getTitle());
                break;
            case 4:
                if (item.getInternal_link() == 1) {
                    JsInterfaceCallBack jsCallBack = SdkUtil.getJsInterfaceCallBack();
                    if (null != jsCallBack) {
                        jsCallBack.handleHomeUrl(getActivity(), item);
                    }
                }
                break;
        }

    }

    /**
     * Listener shared with SdkUtil. Its callbacks variously copy link data into a HomeUrlBean for
     * handleLink, forward to AppNavigator or the JsInterfaceCallBack, start background uploads or
     * show a short toast, and several have empty bodies.
     */
    public ExerciseBookNavigator clickListener = new ExerciseBookNavigator() {
        @Override
        public void onResultReceived(int totalScore, int useTime, String answerInfos) {
            postStudyRecord(totalScore, useTime, answerInfos);

        }


        @Override
        public void bindCatalogView(ExerciseBookViewWithCatalog exerciseBookView) {

        }

        @Override
        public void openExerciseBook(Context context) {
            Toast.makeText(context, "数据报告", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void openLiveRoom(ItemBean liveHomeShowInfo, LiveBean liveStatus, RoomInfo roomInfo) {

        }

        @Override
        public void startDoBook(DoBookArgument arg, int FACode, String FADesc) {
            Toast.makeText(getContext(), "数据报告", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void openUrl(String customUrl) {
            // requireActivity throws when the fragment is detached, unlike the getActivity null
            // checks used in handleLink.
            AppNavigator.INSTANCE.openOnlineService(requireActivity(), customUrl, 0);
        }

        @Override
        public void shareContent(String goodStartStr, String goodEndStr, String spuId, int shareId, String shareUrl) {
            // Starts two independent requests; neither waits for the other, and a failure in one
            // does not affect the other.
            fetchNavigation(goodStartStr, goodEndStr);
            postCourseRecord(String.valueOf(shareId),goodEndStr,spuId);
        }

        @Override
        public void openWhitePaper(WhitePaperUrlBean whitePaperUrlBean) {

        }

        @Override
        public void onImagesSelected(int code, String serialNum, ArrayList<String> imgUrls) {
            // Only code 4 is handled. Example: urls [a] give front a and an empty back; [a, b, c]
            // give a and b, and the rest are ignored; an empty list leaves both empty.
            if (code != 4) {
                return;
            }
            if (null == imgUrls) {
                return;
            }
            int length = imgUrls.size();
            String imgUrlFront = "";
            String imgUrlBack = "";
            if (length > 0) {
                imgUrlFront = imgUrls.get(0);
                if (imgUrls.size() > 1) {
                    imgUrlBack = imgUrls.get(1);
                }
            }
            // Results reach the host only when a JsInterfaceCallBack is registered; otherwise they
            // are dropped.
            JsInterfaceCallBack callBack = SdkUtil.getJsInterfaceCallBack();
            if (null != callBack) {
                callBack.onImagesResult(getActivity(), imgUrlFront, imgUrlBack);
            }
        }

        @Override
        public void onCancel() {
            Toast.makeText(getContext(), "数据报告", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onEvent(BookCatalogInfo catalogInfo) {
            // Null catalog info is ignored; otherwise the product detail opens with its url, name,
            // spu id and share url.
            if (null != catalogInfo) {
                AppNavigator.INSTANCE.openGoodsDetail(catalogInfo.productDetailUrl, catalogInfo.name, catalogInfo.getSpuId(), catalogInfo.shareUrl, requireActivity());
            }
        }

        @Override
        public void previewDoBook(Context context, DoBookArgument bookArgument) {
            Toast.makeText(getContext(), "数据报告", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void previewScoreReport(Context context, BookScoreReportArgument reportArgument) {
            Toast.makeText(getContext(), "数据报告", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void openCommonUrlWithStyle(CommonUrlBean item, int goodStartStr, int goodEndStr, int spuId) {
            // Copies the link fields of the CommonUrlBean into a HomeUrlBean, so that handleLink
            // alone decides where the click leads.
            if (null != item) {
                HomeUrlBean home = new HomeUrlBean();
                home.setGoods_shop_id(item.getGoods_shop_id());
                home.setId(item.getId());
                home.setInternal_link(item.getInternal_link());
                home.setJump_type(item.getJump_type());
                home.setLink_content(item.getLink_content());
                home.setLink_type(item.getLink_type());
                home.setSpu_id(item.getSpu_id());
                home.setLink_articel(item.getLink_articel());
                home.setLink_goods19(item.getLink_goods19());
                home.setLink_wxgoods(item.getLink_wxgoods());
                home.setPage_id(item.getPage_id());
                home.setPage_type(item.getPage_type());
                home.setShop_id(item.getShop_id());
                home.setStation_id(item.getStation_id());
                home.setTitle(item.getTitle());
                handleLink(home);
            }
        }

        @Override
        public void showExerciseBook(ExerciseBookBean book) {
        }

        @Override
        public void openItem(ItemBean item) {
        }

        @Override
        public void handleAction(String id, AdUrlEntity json) {
            // Same field-by-field copy from an AdUrlEntity. Fields that are not copied keep
            // HomeUrlBean defaults, and nav is not set here, unlike links from fetchNavigation.
            if (null != json) {
                HomeUrlBean home = new HomeUrlBean();
                home.setGoods_shop_id(json.getGoods_shop_id());
                home.setId(json.getId());
                home.setInternal_link(json.getInternal_link());
                home.setJump_type(json.getJump_type());
                home.setLink_content(json.getLink_content());
                home.setLink_type(json.getLink_type());
                home.setSpu_id(json.getSpu_id());
                home.setLink_articel(json.getLink_articel());
                home.setLink_goods19(json.getLink_goods19());
                home.setLink_wxgoods(json.getLink_wxgoods());
                home.setPage_id(json.getPage_id());
                home.setPage_type(json.getPage_type());
                home.setShop_id(json.getShop_id());
                home.setStation_id(json.getStation_id());
                home.setTitle(json.getTitle());

                handleLink(home);
            }
        }

        @Override
        public void openScoreReport(Context context, BookScoreReportArgument reportArgument) {
            Toast.makeText(getContext(), "数据报告", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void openArticle(ArticleListItemBean item) {
            AppNavigator.INSTANCE.openWebViewPlain(requireActivity(), item.getDetail_url(), item.getTitle());
        }

        @Override
        public void openItemWithBuyStatus(ItemBean liveHomeShowInfo, BuyStatus buyStatus) {

        }

        @Override
        public void openCommonUrl(CommonUrlBean item) {
            if (null != item) {
                HomeUrlBean home = new HomeUrlBean();
                home.setGoods_shop_id(item.getGoods_shop_id());
                home.setId(item.getId());
                home.setInternal_link(item.getInternal_link());
                home.setJump_type(item.getJump_type());
                home.setLink_content(item.getLink_content());
                home.setLink_type(item.getLink_type());
                home.setSpu_id(item.getSpu_id());
                home.setLink_articel(item.getLink_articel());
                home.setLink_goods19(item.getLink_goods19());
                home.setLink_wxgoods(item.getLink_wxgoods());
                home.setPage_id(item.getPage_id());
                home.setPage_type(item.getPage_type());
                home.setShop_id(item.getShop_id());
                home.setStation_id(item.getStation_id());
                home.setTitle(item.getTitle());
                handleLink(home);
            }
        }

        @Override
        public void openDoBook(Context context, DoBookArgument bookArgument) {
            Toast.makeText(getContext(), "数据报告", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void openLink(String url) {

        }
    };
}
