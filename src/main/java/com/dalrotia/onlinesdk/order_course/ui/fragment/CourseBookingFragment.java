/*
 * Hosts an H5 booking table in a WebView and turns booking status strings into
 * AppointmentPresenter calls and dialogs. A SelectCourseEvent supplies the course and the page
 * URL, which is loaded with the measured container height appended. onAppointmentStatus hands a
 * JSON status to handleAppointmentStatus, which collects user info, checks, cancels or shows a
 * tip; presenter results come back through showAppointmentResult, onAddAppointmentSuccess and
 * onEditAppointment. Those push the new cell state to the page through jsBridge and post EventBus
 * events that SyllabusFragment reloads on. tableId, appointmentTime, period and utilName hold the
 * last reported cell, and later dialogs and calls read them.
 */
package com.dalrotia.onlinesdk.order_course.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseCommonListFragment;
import com.dalrotia.onlinesdk.course.live.ui.TestLiveActivity;
import com.dalrotia.onlinesdk.order_course.bean.AddAppointmentBean;
import com.dalrotia.onlinesdk.order_course.bean.AppointDetailBean;
import com.dalrotia.onlinesdk.order_course.bean.AppointmentCourseDetailBean;
import com.dalrotia.onlinesdk.order_course.bean.AppointmentStatusBean;
import com.dalrotia.onlinesdk.order_course.bean.HtmlAppointmentResultBean;
import com.dalrotia.onlinesdk.order_course.ui.MakeAnAppointmentActivity;
import com.dalrotia.onlinesdk.order_course.ui.UserSureTestInfoActivity;
import com.dalrotia.onlinesdk.weiget.SimpleAlertDialog;

import common.utils.NetUtils;

import java.util.List;
import java.util.Objects;

import lib_smart_http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AddAppointmentEvent;
import unnamed.AddAppointmentView;
import unnamed.AppointmentPresenter;
import unnamed.BasePresenter3;
import unnamed.CancelAppointmentEvent;
import unnamed.CancelSuccessEvent;
import unnamed.DateTimeUtils;
import unnamed.DensityUtil;
import unnamed.JsBridge;
import unnamed.JsonUtils;
import unnamed.SelectCourseEvent;
import unnamed.SpanUtils2;
import unnamed.ToastUtils5;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 网页预约
 */
public class CourseBookingFragment extends BaseCommonListFragment implements AddAppointmentView, JsBridge.Listener {
    public AppointmentPresenter presenter = new AppointmentPresenter(this);
    public WebView webView;
    public SimpleAlertDialog dialog;
    public AppointmentCourseDetailBean courseDetail;
    /**
     * Overwritten by every status JSON in handleAppointmentStatus and sent with each check, add
     * and the JSON pushed back to the page.
     */
    public String tableId;//表格id
    public long appointmentTime;//预约时间
    public String period;//预约时段
    public String utilName;//单元名称
    public JsBridge jsBridge;
    public String templateId;
    public String orderId;//订单ID
    public String h5Url;//H5URL
    public int tableHeight; // webview 容器高度
    public ProgressBar progressBar; // 加载条
    /**
     * 0 means the info form was not filled; once onActivityResult sets MESSAGE_RECORDED it is no
     * longer overwritten from courseDetail.
     */
    public int userMessageRecord; // 是否填写过报名信息
    public static final int MESSAGE_RECORDED = 0x01;
    /**
     * Request code for UserSureTestInfoActivity; onActivityResult acts only on this code together
     * with resultCode 1.
     */
    public static final int REQUEST_CODE_TEST_INFO = 0x02;
    /**
     * Name under which jsBridge is exposed to the page's scripts as a global object.
     */
    public static final String JS_BRIDGE_NAME = "androidJS";

    /**
     * Tip types for buildTipText; the code passes the same values as literals, and
     * showAppointmentResult maps server codes 80002 to 80006 onto 1 to 5 in that order.
     */
    public static final int TIP_FULL = 1;
    public static final int TIP_TIME_TAKEN = 2;
    public static final int TIP_DEADLINE = 3;
    public static final int TIP_NO_TIMES_LEFT = 4;
    public static final int TIP_ALREADY_BOOKED = 5;


    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_course_booking;
    }

    @Override
    public void initView4(View view, ViewGroup container) {
        super.initView4(view, container);
        RelativeLayout webContainer = view.findViewById(R.id.rl_web);
        webView = view.findViewById(R.id.web_view);
        progressBar = view.findViewById(R.id.web_view_progressbar);
        // 获取 webview 容器的高度，作为表格高度传给 H5
        webContainer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removes itself on the first pre-draw so the height is read once, after layout;
                // returning true lets that frame draw.
                webContainer.getViewTreeObserver().removeOnPreDrawListener(this);
                // Until this runs tableHeight stays 0, so a URL built earlier carries a height
                // converted from 0.
                tableHeight = webContainer.getHeight();
                return true;
            }
        });
        initWebView();
        refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh reloads the same page; the refresh indicator is ended in
        // onProgressChanged when progress reaches 100. The "&" means h5Url is expected to already
        // carry a query part.
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> {
            webView.loadUrl(h5Url +"&table_height="+ DensityUtil.px2dp(tableHeight));
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    /**
     * 选中当前课程，加载预约表格
     * @param cancelSucceedEvent 选中课程事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectCurrentCourse(SelectCourseEvent cancelSucceedEvent) {
        // courseDetail is replaced even by a null course; only the templateId and URL updates and
        // the load are skipped then.
        courseDetail = cancelSucceedEvent.getCourseDetail();
        if(courseDetail!=null) {
            // Appending "" turns the template id into the string later passed to
            // UserSureTestInfoActivity.
            templateId = courseDetail.getTemplate_id()+"";
            h5Url = courseDetail.getTable_h5_url();
            webView.loadUrl(h5Url+"&table_height="+ DensityUtil.px2dp(tableHeight));
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webView.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
        webView.setVerticalScrollBarEnabled(false);//垂直不显示滚动条
        WebSettings webSettings = webView.getSettings();
        // 支持图片
        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//设置加载http和https混合链接图片
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //是否可以访问本地文件
        webSettings.setAllowFileAccess(true);
        //设置布局方式
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //支持viewport
        webSettings.setUseWideViewPort(true);
        //不支持多窗口
        webSettings.setSupportMultipleWindows(false);
        // 关闭APP缓存
        webSettings.setAppCacheEnabled(false);
        // DOM storage is on so the page can keep local data; onDestroy wipes it again with
        // WebStorage.deleteAllData.
        webSettings.setDomStorageEnabled(true);
        // 开启 JavaScript 支持
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // 缩放至屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        //支持缩放
        webSettings.setSupportZoom(true);
        //使用内置缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        //文字缩放比例100%
        webSettings.setTextZoom(100);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // 设置关联JS接口类
        jsBridge = new JsBridge(webView);
        // This fragment receives the bridge's listener callbacks.
        jsBridge.setListener(this);
        //设置js交互接口
        webView.addJavascriptInterface(jsBridge, JS_BRIDGE_NAME);
        //处理JS弹窗和加载进度
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Shows the alert text as a toast and completes the JsResult, so no dialog follows.
                ToastUtils5.show(message);
                result.confirm();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    // 100 marks a finished load: refreshing ends and the bar is hidden; lower
                    // values show the bar and advance it.
                    if (newProgress == 100) {
                        refreshLayout.finishRefresh();
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // cancel() refuses the load, so a page whose certificate fails simply does not
                // load.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Empty URLs and non-http schemes are consumed by returning true and never loaded.
                // Example: a "tel:" URL returns true and the page stays; an https URL matches the
                // "http" prefix and goes to the default handling.
                if (TextUtils.isEmpty(url)) {
                    return true;
                } else if (url.startsWith("http") || url.startsWith("https")) {
                    return super.shouldOverrideUrlLoading(view, url);
                } else {
                    return true;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1 from the info form counts, and data is expected to be non-null and
        // carry is_deduction.
        if(1==resultCode&& REQUEST_CODE_TEST_INFO==requestCode){
            if(courseDetail==null){
                return;
            }
            // Marks the form as filled so handleAppointmentStatus stops taking the value from
            // courseDetail, then continues booking with the check call, using the tableId saved
            // before the form opened.
            userMessageRecord = MESSAGE_RECORDED;
            String isDeduction = data.getStringExtra("is_deduction");
            presenter.checkAppointment(courseDetail.getPackage_id(), courseDetail.getSystem_order_num(), courseDetail.getCoding(), tableId,isDeduction);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // orderId is read before super.onCreate; with no arguments it stays null and is passed as
        // null to the info form.
        Bundle bundle = getArguments();
        if (bundle == null) {
            super.onCreate(savedInstanceState);
            return;
        }
        orderId = bundle.getString("orderID");
        super.onCreate(savedInstanceState);
    }

    /**
     * 删除H5资料
     */
    @Override
    public void onDestroy() {
        // The WebView is detached from its parent, stopped, has JavaScript turned off and all
        // WebStorage data deleted before destroy(); any exception is swallowed so super.onDestroy
        // in finally still runs.
        try {
            if (webView != null) {
                ViewParent parent = webView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(webView);
                }
                webView.stopLoading();
                if (webView.getSettings() != null) {
                    webView.getSettings().setJavaScriptEnabled(false);
                }
                WebStorage.getInstance().deleteAllData();
                webView.clearHistory();
                webView.removeAllViews();
                webView.setVisibility(View.GONE);
                webView.destroy();
            }
        } catch (Exception e) {
        } finally {
            super.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes a dialog still showing once the view is destroyed.
        if(dialog!=null&& dialog.isShowing()){
            dialog.dismissIfAlive();
        }
    }

    @Override
    public List<BasePresenter3> getPresenters() {
        // Adds to the base class's items list on each call and returns that list.
        items.add(presenter);
        return items;
    }

    @Override
    public void showLoading() {
        showDefaultLoading();
    }

    @Override
    public void showMessage(String errorMessage) {
        ToastUtils5.show(errorMessage);
    }

    /**
     * 询问是否再次预约的dialog
     */
    private void showHasOrderDialog(String stringBuilder,final String is_deduction) {
        // Returns with no dialog when the unit name is empty; the caller passes utilName here.
        if(TextUtils.isEmpty(stringBuilder)){
            return;
        }
        SpannableStringBuilder stringBuilder1 = SpanUtils2.create("已经预约过 ").foregroundColor(Color.parseColor("#353c49"))
                .append(stringBuilder).foregroundColor(getResources().getColor(R.color.onlineClassPrimary))
                .append("\n确定再次预约吗？").build();
        // The click lambdas read the dialog field when clicked, after it is assigned here. The
        // right button rebooks the same tableId without closing; onEditAppointment and
        // onDestroyView dismiss whatever dialog the field holds.
        dialog = new SimpleAlertDialog.Builder(context)
                .setContentViewLayout(R.layout.order_lesson_has_order_layout)
                .setSpannableText(R.id.tv_big_title,stringBuilder1)
                .setOnClickListener2(R.id.iv_close_dialog, v -> dialog.dismissIfAlive())//关闭弹窗
                .setOnClickListener2(R.id.btn_left, v -> dialog.dismissIfAlive())//关闭弹窗
                .setOnClickListener2(R.id.btn_right, v -> {
                    // 重新预约
                    if(NetUtils.isNetworkAvailable(context)) {
                        presenter.addAppointment(courseDetail.getPackage_id(), courseDetail.getSystem_order_num(), courseDetail.getCoding(), tableId,is_deduction);
                    } else {
                        ToastUtils5.show(getString(R.string.net_error));
                    }
                })
                .build();
        dialog.showIfAlive();
    }

    /**
     * 判断预约状态 (json)
     */
    private void handleAppointmentStatus(String appointmentStatusBeanJson) {
        // The JSON must parse to a non-null bean; its fields overwrite the cell state that later
        // dialogs and calls read.
        AppointmentStatusBean appointmentStatusBean = JsonUtils.fromJson(appointmentStatusBeanJson, AppointmentStatusBean.class);
        String appointment_id = appointmentStatusBean.getAppointment_id();//预约单id
        tableId = appointmentStatusBean.getTable_id();//表格id
        int status = appointmentStatusBean.getTable_appointment_status();//单元预约状态
        appointmentTime = appointmentStatusBean.getAppointment_time();//预约时间
        period = appointmentStatusBean.getPeriod();//预约时段
        utilName = appointmentStatusBean.getUtil_name();//单元名称
        // Only taken from courseDetail while not yet MESSAGE_RECORDED, so courseDetail must be
        // non-null when a status arrives.
        if (userMessageRecord != MESSAGE_RECORDED) {//判断用户是否填写过资料
            userMessageRecord = courseDetail.getUser_message_record();
        }
        // Status 0 books, 1 cancels, and 2, 3 and 4 show tip types 2 (time taken), 1 (full) and 3
        // (deadline); any other value does nothing. Example: status 3 with utilName set shows the
        // full-unit text.
        switch (status) {
            case 0:
                // 0x00 sends the user to the form first; onActivityResult then resumes with the
                // check call.
                if (userMessageRecord == 0x00) {
                    //如果没有填写过 再去填写
                    startTestInfoActivity(appointmentStatusBean.getIs_deduction());
                } else {
                    //如果填写过 走check接口分支
                    presenter.checkAppointment(courseDetail.getPackage_id(), courseDetail.getSystem_order_num(), courseDetail.getCoding(), tableId,appointmentStatusBean.getIs_deduction());
                }
                break;
            case 1://取消预约
                presenter.cancelAppointment(appointment_id,appointmentStatusBean.getIs_deduction());
                break;
            case 2:
                showTipDialog("", utilName, DateTimeUtils.formatDateDot(appointmentTime),2,period);
                break;
            case 3://已约满
                showTipDialog("", utilName, DateTimeUtils.formatDateDot(appointmentTime),1,period);
                break;
            case 4:
                showTipDialog("", utilName, DateTimeUtils.formatDateDot(appointmentTime),3,period);
                break;
        }

    }

    /**
     * 跳转资料填写页
     */
    private void startTestInfoActivity(String is_deduction) {
        // The form gets these extras and must return resultCode 1 with is_deduction for
        // onActivityResult to continue.
        Intent orderLessonIntent = new Intent(context, UserSureTestInfoActivity.class);
        orderLessonIntent.putExtra("exam_id", courseDetail.getExam_id()+"");
        orderLessonIntent.putExtra("year", courseDetail.getYear()+"");
        orderLessonIntent.putExtra("templateId", templateId);
        orderLessonIntent.putExtra("orderId", orderId);
        orderLessonIntent.putExtra("is_deduction", is_deduction);
        startActivityForResult(orderLessonIntent, REQUEST_CODE_TEST_INFO);
    }

    /**
     * 收到取消预约记录的消息，重新加载表格
     *
     * @param addAppointmentBean 取消事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void appointmentRecordCancelEvent(CancelSuccessEvent addAppointmentBean) {
        // Reloads the table with the current URL and height; SyllabusFragment reloads its outline
        // on the same event.
        if (addAppointmentBean != null) {
            webView.loadUrl(h5Url+"&table_height="+ DensityUtil.px2dp(tableHeight));
        }
    }

    /**
     * Returns null for an unknown type, for type 1 without a unit name and for type 2 without a
     * unit name or time; types 3 and 4 ignore every argument. Example: code 80005 arrives as type
     * 4 with all nulls and still gets its fixed text.
     */
    private SpannableStringBuilder buildTipText(int reesultCode,String message, String utilName, String appointmentTime,String period) {
        switch (reesultCode){
            case 1:
                if (TextUtils.isEmpty(utilName)) {
                    return null;
                } else {
                    return SpanUtils2.create(utilName)
                            .foregroundColor(getResources().getColor(R.color.onlineClassPrimary))
                            .append(" 已约满，请选择其他时段预约本课程")
                            .foregroundColor(Color.parseColor("#353c49"))
                            .build();
                }
            case 2:
                if (TextUtils.isEmpty(utilName) || TextUtils.isEmpty(appointmentTime)) {
                    return null;
                } else {
                    // Type 2 reads as the time with the period, then message, then the unit name.
                    return SpanUtils2.create(appointmentTime +" "+period)
                            .foregroundColor(Color.parseColor("#353c49"))
                                .append("已经预约 ")
                                .append(message)
                                .foregroundColor(getResources().getColor(R.color.onlineClassPrimary))
                                .append("， 请选择其他时间预约 ")
                                .foregroundColor(Color.parseColor("#353c49"))
                                .append(utilName)
                                .foregroundColor(getResources().getColor(R.color.onlineClassPrimary))
                                .build();

                }
            case 3:
                return SpanUtils2.create("请在课程开始前一天的12点之前进行课程预约")
                        .foregroundColor(Color.parseColor("#353c49"))
                        .build();
            case 4:
                return SpanUtils2.create("预约次数已使用完，请去学习其他内容")
                        .foregroundColor(Color.parseColor("#353c49"))
                        .build();
            case 5:
                return SpanUtils2.create("已经预约过 ")
                    .foregroundColor(Color.parseColor("#353c49"))
                    .append(utilName)
                    .foregroundColor(getResources().getColor(R.color.onlineClassPrimary))
                    .append(" 不可重复预约")
                    .foregroundColor(Color.parseColor("#353c49"))
                    .build();
        }
        return null;
    }
    /**
     * 展示提示dialog
     *
     * @param message 文本1
     * @param utilName 单元名称
     * @param appointmentTime 显示时间
     * @param reesultCode 提示类型
     */
    private void showTipDialog(String message, String utilName, String appointmentTime,int reesultCode,String period) {
        // The dialog is built with whatever buildTipText returns, null included; the close buttons
        // read the dialog field at click time.
        SimpleAlertDialog.Builder builder = new SimpleAlertDialog.Builder(context)
                .setContentViewLayout(R.layout.order_lesson_tip_layout)
                 .setOnClickListener2(R.id.iv_close_dialog, v -> dialog.dismissIfAlive())//关闭弹窗
                .setOnClickListener2(R.id.btn_left, v -> dialog.dismissIfAlive())//关闭弹窗
                .setSpannableText(R.id.tv_big_title,buildTipText(reesultCode,message,utilName,appointmentTime,period));
        dialog = builder.build();
        dialog.showIfAlive();
    }

    @Override
    public void onAppointmentStatus(final String result) {
        // With no network the status is dropped and only a toast shows, posted through
        // runOnUiThread so it runs on the main thread whichever thread calls this; requireNonNull
        // throws if the fragment has no activity. handleAppointmentStatus runs on the calling
        // thread.
        if(NetUtils.isNetworkAvailable(context)){
            handleAppointmentStatus(result);
        } else {
            Objects.requireNonNull(getActivity()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils5.show(getString(R.string.net_error));
                }
            });

        }
    }

    /**
     * 显示返回信息
     */
    @Override
    public void showAppointmentResult(int code, String msg, String str,String is_deduction) {
        // 80001 asks whether to book again, 2 is raised as an ApiException through onApiError, and
        // any other unlisted code shows str as a toast.
        dismissLoadingDialog();
        switch (code) {
            case 0:
                // Code 0 shows the confirm dialog with the host's hourTimeLeft; the host must be
                // MakeAnAppointmentActivity for this cast.
                showMakeSureDialog(((MakeAnAppointmentActivity) _mActivity).hourTimeLeft, DateTimeUtils.formatDateDot(appointmentTime), period, utilName,is_deduction);
                break;
            case 80002:
                // Type 1 reads only utilName, so the other arguments are null.
                showTipDialog(null, utilName, null, 1,null);
                break;
            case 80003:
                showTipDialog(msg, utilName, DateTimeUtils.formatDateDot(appointmentTime),2,period);
                break;
            case 80004:
                showTipDialog(msg, utilName, DateTimeUtils.formatDateDot(appointmentTime),3,period);
                break;
            case 80005:
                showTipDialog(null, null, null,4,null);
                break;
            case 80006:
                showTipDialog(msg, utilName, DateTimeUtils.formatDateDot(appointmentTime),5,period);
                break;
            case 80001:
                showHasOrderDialog(utilName,is_deduction);
                break;
            case 2:
                Throwable throwable = new Throwable(str);
                onApiError(new ApiException(throwable, code));
                break;
            default:
                ToastUtils5.show(str);
                break;
        }
    }

    /******************添加预约确定选择对话框***********************/

    private void showMakeSureDialog(int leftTime, String formatDateTime, String period, String utilName,final String is_deduction) {
        // No dialog is shown if the formatted date, period or unit name is empty.
        if (TextUtils.isEmpty(formatDateTime) || TextUtils.isEmpty(period) || TextUtils.isEmpty(utilName)) {
            return;
        }
        String oneKeyName = "";
        // is_deduction "1" formats lesson_num with leftTime and 1, "0" formats lesson_no_num with
        // leftTime, and any other value leaves the tip empty. Example: leftTime 3 with "1" fills
        // lesson_num with 3 and 1.
        if(TextUtils.equals(is_deduction,"1")) {
            oneKeyName = String.format(getResources().getString(R.string.lesson_num), leftTime, 1);
        } else if(TextUtils.equals(is_deduction,"0")) {
            oneKeyName = String.format(getResources().getString(R.string.lesson_no_num), leftTime);
        }
        String orderInfo = String.format(getResources().getString(R.string.lesson_order_data_time), formatDateTime, period, utilName);
        dialog = new SimpleAlertDialog.Builder(context)
                .setContentViewLayout(R.layout.order_lesson_make_sure_layout)
                .setOnClickListener2(R.id.iv_close_dialog, v -> dialog.dismissIfAlive())
                .setText(R.id.tv_small_tip, oneKeyName)
                .setText(R.id.tv_order_info, orderInfo)
                .setOnClickListener2(R.id.btn_left, v -> {
                    // The left button declines: it shows order_lesson_fail and closes.
                    ToastUtils5.show(getString(R.string.order_lesson_fail));
                    dialog.dismissIfAlive();
                })
                .setOnClickListener2(R.id.btn_right, v -> {
                    // Books only with a network; the dialog stays open until a later dismiss.
                    if(NetUtils.isNetworkAvailable(context)) {
                        presenter.addAppointment(courseDetail.getPackage_id(), courseDetail.getSystem_order_num(), courseDetail.getCoding(), tableId,is_deduction);
                    } else {
                        ToastUtils5.show(getString(R.string.net_error));
                    }
        }).build();
        dialog.showIfAlive();
    }

    @Override
    public void onAddAppointmentSuccess(AddAppointmentBean appointmentBean,String is_deduction) {
        // Loading ends first even when appoint_detail is missing. Otherwise the new cell status
        // and tableId go to the page as JSON, a CancelAppointmentEvent makes SyllabusFragment
        // reload, and a fixed toast shows.
        dismissLoadingDialog();
        AppointDetailBean appoint_detail = appointmentBean.getAppoint_detail();
        if (appoint_detail == null) {
            return;
        }
        HtmlAppointmentResultBean hrs = new HtmlAppointmentResultBean();
        hrs.setTable_appointment_status(appoint_detail.getTable_appointment_status());
        hrs.setTable_id(tableId);
        String json = JsonUtils.toJson(hrs);
        jsBridge.callJs(json);
        EventBus.getDefault().post(new CancelAppointmentEvent(is_deduction));
        ToastUtils5.show("取消成功");
    }

    @Override
    public void onEditAppointment(AddAppointmentBean appointmentBean, String is_deduction) {

        // The loading and any open dialog close even when appoint_detail is missing; otherwise the
        // page gets the status, appointment id and tableId as JSON before the success dialog.
        dismissLoadingDialog();

        //取消弹窗
        if(dialog!=null){
            dialog.dismissIfAlive();
        }
        AppointDetailBean appoint_detail = appointmentBean.getAppoint_detail();
        if (appoint_detail == null) {
            return;
        }
        HtmlAppointmentResultBean hrs = new HtmlAppointmentResultBean();
        hrs.setTable_appointment_status(appoint_detail.getTable_appointment_status());
        hrs.setAppointment_id(appoint_detail.getAppointment_id());
        hrs.setTable_id(tableId);
        String json = JsonUtils.toJson(hrs);
        jsBridge.callJs(json);
        //加预约
        showOrderSuccessDialog(is_deduction);
    }
    private void showOrderSuccessDialog(String is_deduction) {
        // Posted before the dialog is built, so listeners such as SyllabusFragment reload
        // whichever button is chosen.
        EventBus.getDefault().post(new AddAppointmentEvent(is_deduction));
        dialog = new SimpleAlertDialog.Builder(context)
                .setContentViewLayout(R.layout.order_lesson_success_layout)
                .setOnClickListener2(R.id.iv_close_dialog, v -> dialog.dismissIfAlive())
                .setOnClickListener2(R.id.btn_left, v -> dialog.dismissIfAlive())
                .setOnClickListener2(R.id.btn_right, v -> {
                    // Opens TestLiveActivity with test_type 2, then closes the dialog.
                    Intent liveIntent = new Intent(context, TestLiveActivity.class);
                    liveIntent.putExtra("test_type",2);
                    startActivity(liveIntent);
                    dialog.dismissIfAlive();
                })
                .build();
        dialog.showIfAlive();

    }
}
