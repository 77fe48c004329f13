/*
 * Builds a home screen from server data in two stages: loadNavigation fetches a navigation config,
 * then either hands it to a ComponentViewDispatcher to draw a navigation bar or switches straight
 * to loadPage, which fetches one page's component list and renders it into viewLayout. The loaded
 * flag and the subjectId/stationId/pageId trio are the state shared between these stages, so
 * requestData can reload the current page or restart from navigation. Clicks inside the rendered
 * components come back through clickListener, which most often routes them to handleLink to open a
 * page, web view, product or course screen. Network replies are checked against a finishing
 * activity or a destroyed view before touching any view.
 */
package com.pelvavex.mini.view.main;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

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
import com.pelvavex.mini.R;
import com.pelvavex.mini.helper.utils.AccountUtils;
import com.pelvavex.mini.model.data.TikuExam;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Scheduler;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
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
import unnamed.ComponentLinkBean;
import unnamed.ComponentViewDispatcher;
import unnamed.ErrorViewConfig;
import unnamed.ExerciseBookNavigator;
import unnamed.MainListRefreshEvent2;
import unnamed.OnlineClassSdkManager;
import unnamed.ProductNavigator;
import unnamed.ResponseCallback;
import unnamed.SchedulerProvider;
import unnamed.ServiceGenerator;
import unnamed.ToastUtils;

import landaria.zjbase.BaseLazyFragment;
import landaria.zjwidget.emptyview.CommonViewErrorView;

public class MainFragment extends BaseLazyFragment {

    /**
     * Created in initData; both loadNavigation and loadPage pass their raw response strings to it,
     * so initData must have run before either reply arrives.
     */
    private ComponentViewDispatcher dataHelper;
    private LinearLayout navLayout, viewLayout;
    SmartRefreshLayout refreshLayout2;
    String pageName;
    private Scheduler scheduler;
    private LinearLayout contentLayout;
    private CommonViewErrorView errorView;
    /**
     * Set by bindCatalogView and used by onRefreshExerciseBook; stays null until the catalog view
     * binds itself.
     */
    private ExerciseBookViewWithCatalog exerciseBookView = null;
    /**
     * Last practice id seen by openDoBook; starts empty, and onRefreshExerciseBook passes it to
     * restoreExpanded.
     */
    private String practiceId = "";
    private ViewGroup topFrameLayout;
    /**
     * Page id of the previous loadPage call; when the next call asks for a different page,
     * pageIndex restarts at 1.
     */
    private String lastPageId;

    /**
     * Cached by newInstance and kept until clearInstance, so field state such as the ids below
     * carries over between uses of the same fragment.
     */
    private static MainFragment instance = null;
    // 科目Id
    private String subjectId = "4";
    /**
     * Start values for the request; a successful navigation reply without a global nav, or any
     * later loadPage call, overwrites all three.
     */
    private String stationId = "169";
    private String pageId = "432";
    /**
     * Set true only when the navigation request returns code 0; loadPage does nothing while it is
     * false, and requestData uses it to choose between reloading the page and reloading
     * navigation.
     */
    private boolean loaded = false;
    /**
     * Registered with SdkUtil in loadNavigation and onSupportVisible, so SDK components report
     * taps here; several callbacks only show a toast naming the event, while the rest open screens
     * or send requests.
     */
    private ExerciseBookNavigator clickListener = new ExerciseBookNavigator() {

        @Override
        public void showExerciseBook(ExerciseBookBean data) {
            Toast.makeText(getContext(), "exerciseBooksItemClick", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void startDoBook(DoBookArgument data, int adapterPositon, String orderNum) {
            Toast.makeText(getContext(), "answerSheetClick", Toast.LENGTH_SHORT).show();
        }

        // Keeps the practice id so a later MainListRefreshEvent2 can re-expand the same catalog
        // entry.
        @Override
        public void openDoBook(Context context, DoBookArgument data) {
            practiceId = data.getPractice_id();
            Toast.makeText(getContext(), "subjectiveClick", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(getContext(), "studyAgainClick", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void previewDoBook(Context context, DoBookArgument data) {
            Toast.makeText(getContext(), "objectiveClick", Toast.LENGTH_SHORT).show();
        }

        // Forwards the result to the score endpoint; the id arrives as the message argument of
        // submitScore.
        @Override
        public void onResultReceived(int pageType, int resultCode, String id) {
            submitScore(pageType, resultCode, id);
        }

        @Override
        public void bindCatalogView(ExerciseBookViewWithCatalog catalogView) {
            exerciseBookView = catalogView;
        }

        @Override
        public void openArticle(ArticleListItemBean articleBean) {
            AppNavigator.INSTANCE.openWebViewPlain(requireActivity(), articleBean.getDetail_url(), articleBean.getTitle());
        }

        public void openComponentLink(ComponentLinkBean link) {
            if (link != null) {
                AppNavigator.INSTANCE.openComponentLink(link.getLinkId(), link.getLinkType(), link.getLinkUrl(), link.getLinkTitle(), requireActivity());
            }
        }

        @Override
        public void previewScoreReport(Context context, BookScoreReportArgument data) {
            Toast.makeText(getContext(), "subjectiveReportClick", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void openScoreReport(Context context, BookScoreReportArgument data) {
            Toast.makeText(getContext(), "objectiveReportClick", Toast.LENGTH_SHORT).show();
        }

        // Copies the same link fields as openCommonUrl and handleAction into a HomeUrlBean, so all
        // three end up in handleLink with one shape.
        @Override
        public void openCommonUrlWithStyle(CommonUrlBean data, int shp, int dp107, int dp185) {
            if (data != null) {
                HomeUrlBean bean = new HomeUrlBean();
                bean.setGoods_shop_id(data.getGoods_shop_id());
                bean.setId(data.getId());
                bean.setInternal_link(data.getInternal_link());
                bean.setJump_type(data.getJump_type());
                bean.setLink_content(data.getLink_content());
                bean.setLink_type(data.getLink_type());
                bean.setSpu_id(data.getSpu_id());
                bean.setLink_articel(data.getLink_articel());
                bean.setLink_goods19(data.getLink_goods19());
                bean.setLink_wxgoods(data.getLink_wxgoods());
                bean.setPage_id(data.getPage_id());
                bean.setPage_type(data.getPage_type());
                bean.setShop_id(data.getShop_id());
                bean.setStation_id(data.getStation_id());
                bean.setTitle(data.getTitle());

                openHomeLink(bean);
            }
        }

        @Override
        public void openCommonUrl(CommonUrlBean data) {
            if (data != null) {
                HomeUrlBean bean = new HomeUrlBean();
                bean.setGoods_shop_id(data.getGoods_shop_id());
                bean.setId(data.getId());
                bean.setInternal_link(data.getInternal_link());
                bean.setJump_type(data.getJump_type());
                bean.setLink_content(data.getLink_content());
                bean.setLink_type(data.getLink_type());
                bean.setSpu_id(data.getSpu_id());
                bean.setLink_articel(data.getLink_articel());
                bean.setLink_goods19(data.getLink_goods19());
                bean.setLink_wxgoods(data.getLink_wxgoods());
                bean.setPage_id(data.getPage_id());
                bean.setPage_type(data.getPage_type());
                bean.setShop_id(data.getShop_id());
                bean.setStation_id(data.getStation_id());
                bean.setTitle(data.getTitle());

                openHomeLink(bean);
            }
        }

        @Override
        public void handleAction(String tag, AdUrlEntity data) {
            if (data != null) {
                HomeUrlBean bean = new HomeUrlBean();
                bean.setGoods_shop_id(data.getGoods_shop_id());
                bean.setId(data.getId());
                bean.setInternal_link(data.getInternal_link());
                bean.setJump_type(data.getJump_type());
                bean.setLink_content(data.getLink_content());
                bean.setLink_type(data.getLink_type());
                bean.setSpu_id(data.getSpu_id());
                bean.setLink_articel(data.getLink_articel());
                bean.setLink_goods19(data.getLink_goods19());
                bean.setLink_wxgoods(data.getLink_wxgoods());
                bean.setPage_id(data.getPage_id());
                bean.setPage_type(data.getPage_type());
                bean.setShop_id(data.getShop_id());
                bean.setStation_id(data.getStation_id());
                bean.setTitle(data.getTitle());

                openHomeLink(bean);
            }
        }

        // Starts two independent requests: the link lookup, which may navigate, and a record post;
        // neither waits for the other, so their replies can arrive in any order.
        @Override
        public void shareContent(String url, String typeId, String pageTitle, int typeA, String typeB) {
            loadLinkUrl(url, typeId);
            submitRecord(String.valueOf(typeA), typeId, pageTitle);
        }

        @Override
        public void onEvent(BookCatalogInfo catalogInfo) {
            if (catalogInfo != null) {
                ProductNavigator.INSTANCE.openGoodsDetail(requireActivity(), catalogInfo.getSpuId(), catalogInfo.shareUrl);
            }
        }

        @Override
        public void openUrl(String url) {
            AppNavigator.INSTANCE.openOnlineService(requireActivity(), url, 0);
        }

        @Override
        public void openLink(String url) {
            Toast.makeText(requireContext(), "onUpdatePageName", Toast.LENGTH_SHORT).show();
        }

        // Acts only for pageType 4 with a non-null list; a missing first or second image becomes
        // an empty string, so a one-image list sends that image and "" to showImages.
        @Override
        public void onImagesSelected(int pageType, String id, ArrayList<String> images) {
            if (pageType == 4 && images != null) {
                String imgUrl = "";
                if (images.size() > 0) {
                    imgUrl = images.get(0);
                }
                String imgUrl2 = "";
                if (images.size() > 1) {
                    imgUrl2 = images.get(1);
                }
                if (null != SdkUtil.getJsInterfaceCallBack()) {
                    SdkUtil.getJsInterfaceCallBack().showImages(getActivity(), imgUrl, imgUrl2);
                }
            }
        }

        // Jump type 2 opens goods detail by system serial; type 3 opens a course module only when
        // package id, order number and coding are non-empty and menu id is positive; other jump
        // types do nothing.
        @Override
        public void openWhitePaper(WhitePaperUrlBean data) {
            if (data.getJump_type() == 2) {
                ProductNavigator.INSTANCE.openGoodsDetail(getContext(), data.getSystemSn(), "");
            } else if (data.getJump_type() == 3) {
                if (!data.getPackageId().isEmpty() && data.getMenuId() > 0 && !data.getOrderNum().isEmpty() && !data.getCoding().isEmpty()) {
                    OnlineClassSdkManager.INSTANCE.openCourseModule(requireActivity(), data.getPackageId(), data.getMenuId() + "", data.getOrderNum(), data.getCoding(), true);
                }
            }
        }

        @Override
        public void openExerciseBook(Context context) {
            Toast.makeText(context, "onDataReportClick", Toast.LENGTH_SHORT).show();
        }

        // Items with a specification (has_specification 1) always open the detail screen; items
        // without one go straight to buying only when the user is logged in, otherwise to the
        // detail screen.
        @Override
        public void openItem(ItemBean data) {
            if (data != null) {
                if(data.getHas_specification()==1){
                    ProductNavigator.INSTANCE.openItemDetail(requireActivity(),data);
                }else{
                    if(!AccountUtils.INSTANCE.isLogin()){
                        ProductNavigator.INSTANCE.openItemDetail(requireActivity(),data);
                    }else{
                        ProductNavigator.INSTANCE.buyItem(requireActivity(),data);
                    }
                    
                }
            }
        }

        // Falls back to an empty name when the item or its name is null; the system serial is
        // turned into text by concatenation.
        @Override
        public void openItemWithBuyStatus(ItemBean item, BuyStatus buyStatus) {
            String buyStatusName = item != null && item.getName() != null ? item.getName() : "";
            OnlineClassSdkManager.INSTANCE.startCourseInfo(requireActivity(), buyStatus.getSystemSn() + "", buyStatusName, null);
        }

        // Only the room info is read; the item and live beans are not used to open the course
        // module.
        @Override
        public void openLiveRoom(ItemBean data, LiveBean data1, RoomInfo data2) {
            OnlineClassSdkManager.INSTANCE.openCourseModule(requireContext(), data2.getPackageId(), data2.getMenuId() + "", data2.getOrderNum(), data2.getCoding(), true);
        }
    };

    /**
     * Returns the cached instance when one exists, so repeated calls share one fragment until
     * clearInstance resets it.
     */
    public static MainFragment newInstance() {
        if (instance == null) {
            instance = new MainFragment();
        }
        return instance;
    }

    /**
     * Re-registers the click listener before the request so component taps reach this fragment;
     * the loading dialog shown here is dismissed on every reply path, in some cases only later by
     * loadPage.
     */
    public void loadNavigation() {
        SdkUtil.setOnBtnClickListener(clickListener);
        showLoadingDialog();

        Call<String> call = ServiceGenerator.getDefaultService().getNavigation(1, SdkUtil.getUserInfo().getUserId());

        ApiCaller.enqueue(call, new ResponseCallback() {
            @Override
            public void onSuccess(String s) {
                // contentLayout is nulled in onDestroyView, so this check stops a late reply from
                // touching views of a finished activity or destroyed view.
                if (getActivity() == null
                        || getActivity().isFinishing()
                        || MainFragment.this.contentLayout == null) {
                    dismissLoadingDialog();
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.optInt("code");
                    if (code == 0) {
                        // Must be set before loadPage is called below, because loadPage returns at
                        // once while loaded is false.
                        loaded = true;
                        errorView.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);
                        navLayout.removeAllViews();
                        Gson mGson = new Gson();
                        JSONObject data = jsonObject.optJSONObject("data");
                        if (data != null) {
                            RNavigationDataBean bean = mGson.fromJson(data.toString(), RNavigationDataBean.class);
                            // Without a global nav the reply names a single page, so its shop,
                            // station and page ids become the current ones and that page loads at
                            // once with the dialog kept up; otherwise the whole reply string draws
                            // the navigation bar.
                            if (!bean.getHas_globalNav()) {
                                subjectId = String.valueOf(bean.getShop_id());
                                stationId = String.valueOf(bean.getStation_id());
                                pageId = String.valueOf(bean.getPage_id());
                                loadPage(subjectId, stationId, pageId, true);
                            } else {
                                dismissLoadingDialog();
                                dataHelper.addNavigation(getActivity(), scheduler, navLayout,
                                        s, SdkUtil.getUserInfo().isVisitor());
                            }
                        } else {
                            // A code-0 reply with no data clears loaded again, so a retry through
                            // requestData repeats the navigation request instead of loading a
                            // page.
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

            // Network or server failures show the error view with the reported code, unlike parse
            // and bad-code failures above, which all use 3.
            @Override
            public void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                showErrorView(errorCode);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Looks up a link for the given url and type; on code 0 it stores the returned exam id, then
     * opens the returned url object like any home link.
     */
    private void loadLinkUrl(String url, String typeId) {
        Call<String> call = ServiceGenerator.getDefaultService().getLinkUrl(url, typeId);

        ApiCaller.enqueue(call, new ResponseCallback() {

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.optInt("code");
                    String message = jsonObject.optString("message");
                    if (code == 0) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        if (data == null) {
                            return;
                        }
                        JSONObject urlJsonObject = data.optJSONObject("url");
                        // Stored under typeId in the sp_base prefs before the url check, so the
                        // exam id is saved even when no url follows; optInt yields 0 when exam_id
                        // is absent.
                        int mExamId = data.optInt("exam_id");
                        AppPrefs.instance.putValue(typeId, mExamId, "sp_base");
                        if (urlJsonObject == null) {
                            return;
                        }

                        Gson gson = new Gson();
                        HomeUrlBean urlBean = gson.fromJson(urlJsonObject.toString(), HomeUrlBean.class);

                        // Marks the bean as coming from this lookup before it reaches handleLink.
                        urlBean.setNav(true);

                        openHomeLink(urlBean);
                    } else {
                        // A non-zero code only shows the server message; JSON errors are just
                        // printed, and neither case shows the error view.
                        ToastUtils.showToast(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Single entry point from the click callbacks and loadLinkUrl into handleLink.
     */
    private void openHomeLink(HomeUrlBean mLinkUrlBean) {
        handleLink(mLinkUrlBean);
    }

    @Override
    public void initData() {
        super.initData();
        // AppPrefs must be initialised before loadLinkUrl writes the exam id with putValue.
        AppPrefs.instance.init(getActivity().getApplication());

        // 实例化调度器
        scheduler = SchedulerProvider.INSTANCE.getScheduler();
        // 初始化数据加载
        dataHelper = new ComponentViewDispatcher();
    }

    @Override
    public int getLayout() {
        return R.layout.zj_sdk_main_fragment;
    }

    /**
     * Binds the views from the inflated layout; errorView and contentLayout are toggled as a pair,
     * one visible and the other gone.
     */
    @Override
    public void initView() {

        refreshLayout2 = rootView.findViewById(R.id.srlRefresh);
        topFrameLayout = rootView.findViewById(R.id.topFrameLayout);
        contentLayout = rootView.findViewById(R.id.contentLayout);
        navLayout = rootView.findViewById(R.id.mViewLayoutNav);
        viewLayout = rootView.findViewById(R.id.mViewLayout);
        errorView = rootView.findViewById(R.id.emptyView);

        initRefreshLayout(refreshLayout2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Clears loaded so that, since the static instance can outlive this lifecycle, the next
     * requestData starts again from navigation.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        loaded = false;
    }

    /**
     * A null contentLayout is the signal every reply callback and showErrorView check to tell that
     * the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentLayout = null;
    }

    /**
     * Runs on the main thread and re-expands the catalog entry last opened through openDoBook, if
     * a catalog view has been bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshExerciseBook(MainListRefreshEvent2 event) {
        if (exerciseBookView != null) {
            exerciseBookView.foldAdapter.restoreExpanded(practiceId);
        }
    }

    /**
     * Re-registers the listener each time this fragment becomes visible, so the SDK sends clicks
     * back here rather than to a screen shown in between.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        SdkUtil.setOnBtnClickListener(clickListener);
    }

    /**
     * 显示请求错误信息
     *
     * @param errorCode 错误码
     */
    @Override
    public void showErrorView(int errorCode) {
        // Returns when the view is destroyed, because errorView and contentLayout cannot be
        // updated then.
        if (contentLayout == null) {
            return;
        }
        // Ends any pending refresh with zero loaded items before switching to the error view.
        finishRefreshA(0);
        errorView.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        // The retry button calls requestData, which reloads the current page when navigation has
        // loaded and the navigation otherwise.
        ErrorViewConfig.Builder builder = new ErrorViewConfig.Builder()
                .setIcon(R.mipmap.zicon_tip_ques_zixun)
                .setErrorCode(errorCode)
                .setText("   ").setOnRetryClickListener(v -> requestData());
        this.errorView.setConfig(builder.build());
    }

    /**
     * A reload of a known page passes false for the dialog, so only the first load of a page shows
     * a blocking dialog.
     */
    @Override
    public void requestData() {
        if (loaded) {
            loadPage(subjectId, stationId, pageId, false);
        } else {
            loadNavigation();
        }
    }

    public String getPageName() {
        return pageName;
    }

    /**
     * 根据跳转参数 开启跳转
     */
    private void handleLink(HomeUrlBean bean) {
        // Links arriving after the fragment is detached or the activity is finishing or destroyed
        // are dropped, so no navigation starts from a dead activity.
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        // Link type 2 opens pages and internal screens, 4 hands off to the JS interface callback,
        // 3 opens a web view with user params, 6 opens an exam; other types do nothing.
        switch (bean.getLink_type()) {
            case 2:
                //跳转新页面
                switch (bean.getInternal_link()) {
                    // Internal link 1 with jump type 1 replaces the current page in place, using
                    // link_content as the page id; jump type 2 opens a new screen whose kind
                    // depends on page_type "1" or "2".
                    case 1:
                        if (bean.getJump_type() == 1) {
                            loadPage(bean.getShop_id(), bean.getStation_id(), bean.getLink_content(), true);
                        } else if (bean.getJump_type() == 2) {
                            if ("1".equals(bean.getPage_type())) {
                                UiModelActivity.Companion.start(getActivity(), bean.getShop_id(), bean.getStation_id(), bean.getLink_content(), getPageName());
                            } else if ("2".equals(bean.getPage_type())) {
                                AppNavigator.INSTANCE.openMoreProduct(getActivity(), bean, getPageName());
                            }


                        }
                        break;
                    case 2:
                        AppNavigator.INSTANCE.openHomeUrl(bean, getActivity());
                        break;
                    case 3:
                        break;
                    case 4:
                        break;
                    case 5:
                        AppNavigator.INSTANCE.openProductComponent(bean, getActivity(), getPageName());
                        break;
                    case 6:
                        // The web address is built by appending link_content to link_articel.
                        AppNavigator.INSTANCE.openWebViewPlain(getActivity(), bean.getLink_articel() + bean.getLink_content(), bean.getTitle());
                        break;
                    default:
                        break;
                }
                break;
            case 4:
                // Only internal link 1 is forwarded, and only when a JS interface callback has
                // been set.
                if (bean.getInternal_link() == 1) {
                    if (null != SdkUtil.getJsInterfaceCallBack()) {
                        SdkUtil.getJsInterfaceCallBack().jumpToLink(activity, bean);
                    }
                }
                break;
            case 3:
                AppNavigator.INSTANCE.openWebView(getActivity(), AppNavigator.INSTANCE.appendUserParams(bean.getLink_content()), bean.getTitle());
                break;
            case 6:
                // The exam id and type are read from the home SDK fragment at click time.
                ProductNavigator.INSTANCE.openTikuExam(requireActivity(), bean, new TikuExam(SdkUtil.getHomeSdkFragment().tikuExamId, SdkUtil.getHomeSdkFragment().tikuExamType));
                break;
            default:
                break;
        }

    }

    /**
     * Drops the cached instance so the next newInstance call builds a fresh fragment.
     */
    public void clearInstance() {
        instance = null;
    }


    /**
     * 回调数据
     *
     * @param pageType   类型
     * @param resultCode 错误码
     * @param message    信息
     */
    private void submitScore(int pageType, int resultCode, String message) {

        // Sends the client id and version with the page type, result code and id as text; the
        // callback below does nothing with the reply.
        Call<String> call = ServiceGenerator.getDefaultService().postScore(CommonParams.getClientId(), String.valueOf(pageType), String.valueOf(resultCode), message, CommonParams.getClientVersion());

        ApiCaller.enqueue(call, new BaseResponseCallback2() {
            @Override
            public void onResponse(Call<String> call, int code, String msg, String data) {

            }
        });
    }


    /**
     * Loads one page of components into viewLayout; it needs loaded to be true and a non-empty
     * page id, and stores the ids so a later requestData reloads the same page.
     */
    public void loadPage(String subjectId, String stationId, String pageId, boolean isShowLoading) {
        if (!loaded) {
            return;
        }
        // An empty page id ends any refresh and dialog without a request, so the screen keeps what
        // it already shows.
        if (TextUtils.isEmpty(pageId)) {
            finishRefreshA(0);
            dismissLoadingDialog();
            return;
        }
        if (isShowLoading) {
            showLoadingDialog();
        }
        // Saved before the request, so a retry after a failed reply targets this page.
        this.subjectId = subjectId;
        this.stationId = stationId;
        this.pageId = pageId;

        // pageIndex and pageSize are inherited fields; for example, moving from page 432 to
        // another page restarts at index 1, while repeating 432 keeps the current index.
        if (!pageId.equals(lastPageId)) {
            pageIndex = 1;
        }
        lastPageId = pageId;
        Call<String> call = ServiceGenerator.getDefaultService().getPageData(subjectId, stationId, pageId, pageIndex, pageSize);
        ApiCaller.enqueue(call, new ResponseCallback() {
            @Override
            public void onSuccess(String jsonStr) {
                // The dialog is dismissed before the view check, so it closes even when the reply
                // is dropped.
                dismissLoadingDialog();
                if (getActivity() == null
                        || getActivity().isFinishing()
                        || MainFragment.this.contentLayout == null) {
                    return;
                }
                // On the first page the old components are cleared; later pages are added below
                // them.
                if (pageIndex == 1) {
                    viewLayout.removeAllViews();
                }
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    if (jsonObject.optInt("code") == 0) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        if (data != null) {
                            JSONArray pc = data.optJSONArray("list");
                            // Reports how many list items came back, or 0 when the list is absent,
                            // to end the refresh.
                            finishRefreshA(pc == null ? 0 : pc.length());
                            // page_name is read with getString, so a pageConfig without it throws
                            // JSONException and shows the error view.
                            JSONObject mPc = (JSONObject) data.opt("pageConfig");
                            if (mPc != null) {
                                pageName = mPc.getString("page_name");
                            }
                        }
                        errorView.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);

                        // The whole reply string is handed over even when data is absent; the flag
                        // is true for reloads without the dialog.
                        dataHelper.addViewList(getActivity(), scheduler, viewLayout, topFrameLayout,
                                jsonStr, !isShowLoading, BaseProductCommuniaction.Companion.createViewMap(1, 9));
                    } else {
                        showErrorView(3);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showErrorView(3);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                showErrorView(errorCode);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * From shareContent, order_num receives typeA as text, goods_shop_id the typeId and
     * goods_systemSn the page title; the callback does nothing with the reply.
     */
    private void submitRecord(String order_num, String goods_shop_id, String goods_systemSn) {

        Call<String> call = ServiceGenerator.getDefaultService().postRecord(order_num, goods_shop_id, goods_systemSn, CommonParams.getClientId());

        ApiCaller.enqueue(call, new BaseResponseCallback2() {
            @Override
            public void onResponse(Call<String> call, int code, String msg, String data) {
            }
        });
    }
}
