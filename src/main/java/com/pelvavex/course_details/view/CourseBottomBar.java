/*
 * Builds the course page's bottom action bar in one of three layouts, chosen from the shared
 * CourseData singleton: purchased, not purchased, or coin exchange. The constructor clears the
 * container and inflates the bar immediately. Click handlers then route to dialogs, EventBus
 * events, a consult popup or the order confirm screen. A purchase runs through checkAndBuy, then
 * handleSpikePurchase, then either a free sign-up event or goToOrderConfirm, each reading the
 * spike status from CourseData. Popups dim the activity window through setWindowAlpha and restore
 * it on dismiss.
 */
package com.pelvavex.course_details.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.pelvavex.course_details.R;
import com.pelvavex.course_details.activity.WebViewActivity;
import com.pelvavex.course_details.bean.CourseDataEntity;
import com.pelvavex.course_details.bean.OrderConfirmBean;
import com.pelvavex.course_details.utils.CourseCache;
import com.pelvavex.course_details.utils.CourseData;
import com.pelvavex.course_details.utils.ToastHelper;
import com.pelvavex.itc_wx.core.account.AccountUtil;
import com.pelvavex.router.navigation.OrderConfirmNavigator;
import com.pelvavex.zhibo.aboutcourse.event.AdviceContactEvent;
import com.pelvavex.zhibo.aboutcourse.event.DownloadClickEvent;
import com.pelvavex.zhibo.aboutcourse.event.ExchangeCourseEvent;
import com.pelvavex.zhibo.aboutcourse.event.FreeSignUpEvent;
import com.pelvavex.zhibo.aboutcourse.dialogs.AggeDialog;
import com.pelvavex.zhibo.aboutcourse.enums.SpikeStatusEnum;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：底部栏管理类
 */
public class CourseBottomBar {

    // ==================== 常量 ====================

    public static final String SIGNUP_COURSEID_KEY = "SIGNUP_KEY_COURSEID";

    // ==================== 成员变量 ====================

    public FragmentActivity activity;
    public FrameLayout container;
    public CourseDataEntity courseData;

    // 未购买状态的控件
    public Button signUpButton;
    /**
     * Together with signUpButton, these views are assigned only when the not-purchased layout is
     * inflated and stay null otherwise; refreshPriceView checks spikePriceLayout for exactly that
     * reason.
     */
    public TextView priceTv;
    public LinearLayout spikePriceLayout;
    public TextView spikeTv;

    // ==================== 构造方法 ====================

    /**
     * 构造方法：在底部栏容器中填充对应的布局
     *
     * @param activity 所在的 Activity
     * @param container 底部栏容器
     * @param courseData 课程数据
     */
    public CourseBottomBar(FragmentActivity activity, FrameLayout container, CourseDataEntity courseData) {
        this.activity = activity;
        this.container = container;
        this.courseData = courseData;
        // 清理容器中已有的视图
        if (container.getChildCount() > 0) {
            // Clearing first means a new CourseBottomBar built on the same container replaces the
            // old bar instead of stacking a second one under it.
            container.removeAllViews();
        }
        // 设置底部栏视图
        setupBottomView();
    }

    // ==================== 构建底部栏视图 ====================

    /**
     * 根据不同状态加载不同的底部栏
     */
    private void setupBottomView() {
        View view = null;
        // 已购买
        if (CourseData.getInstance().isBuy()) {
            // The purchased check comes first, so a bought course gets this layout whatever its
            // coin price or status.
            view = LayoutInflater.from(activity).inflate(R.layout.course_details_layout_bottom_buy, null);
            view.findViewById(R.id.adviceBt).setOnClickListener(v -> onAdviceClick(v));
            view.findViewById(R.id.evaluateBt).setOnClickListener(v -> onEvaluateClick(v));
            view.findViewById(R.id.downloadBt).setOnClickListener(v -> onDownloadClick(v));
            view.findViewById(R.id.serveBt).setOnClickListener(v -> onServeClick(v));
            // 打印群组 id
            LogUtils.e(courseData.getTencent_group_id());
            List<String> parameter = new ArrayList<>();
            parameter.add(courseData.getTencent_group_id());
        } else if (TextUtils.isEmpty(CourseData.getInstance().getIconNum())) {
            // 未购买且不可兑换
            view = LayoutInflater.from(activity).inflate(R.layout.course_details_layout_bottom_nobuy, null);
            // Reached only when the course is not bought and getIconNum() is empty; a non-empty
            // coin count selects the exchange layout instead.
            view.findViewById(R.id.adviceBt).setOnClickListener(v -> onNoBuyAdviceClick(v));
            signUpButton = view.findViewById(R.id.signUpBt);
            signUpButton.setOnClickListener(v -> onSignUpClick(v));

            spikePriceLayout = view.findViewById(R.id.spikePriceLayout);
            priceTv = view.findViewById(R.id.textViewjiage);
            spikeTv = view.findViewById(R.id.spikeTv);

            // Status "0" marks the course as taken down: the price is cleared, and the button is
            // relabelled and made unclickable. refreshPriceView is skipped in this case, so no
            // spike price is shown.
            if (TextUtils.equals("0", courseData.getStatus())) {
                priceTv.setText("");
                signUpButton.setText("已下架");
                // Must come after setOnClickListener above, because attaching a listener makes a
                // view clickable again.
                signUpButton.setClickable(false);
                signUpButton.setBackgroundResource(R.drawable.course_details_shape_signup_down);
            } else {
                refreshPriceView();
            }
        } else {
            // 金币兑换
            view = LayoutInflater.from(activity).inflate(R.layout.course_details_layout_bottom_exchange, null);
            view.findViewById(R.id.couser_exchange).setOnClickListener(v -> {
                // The exchange is left to whatever subscribes to ExchangeCourseEvent; nothing here
                // checks login or the coin balance.
                EventBus.getDefault().post(new ExchangeCourseEvent());
            });
            TextView iconTv = view.findViewById(R.id.iconTv);
            // For example, an icon number of "200" displays as "200金币".
            iconTv.setText(CourseData.getInstance().getIconNum() + "金币");
        }
        container.addView(view);
    }

    // ==================== 点击事件处理 ====================

    // ----- 已购买状态的点击事件 -----

    /** 课程评价点击 */
    private void onEvaluateClick(View view) {
        showEvaluateDialog();
    }

    /** 课程咨询点击 */
    private void onAdviceClick(View view) {
        showAdvicePopup();
    }

    /** 课程服务点击 */
    private void onServeClick(View view) {
        submitSignUp();
    }

    /** 客户端下载点击 */
    private void onDownloadClick(View view) {
        postDownloadEvent();
    }

    // ----- 未购买状态的点击事件 -----

    /** 报名点击 */
    private void onSignUpClick(View view) {
        checkAndBuy();
    }

    /** 未购买状态的咨询点击 */
    private void onNoBuyAdviceClick(View view) {
        showAdvicePopup();
    }

    // ==================== 业务方法 ====================

    /**
     * 显示评价对话框
     */
    private void showEvaluateDialog() {
        // Uses the course id held by the CourseData singleton, not courseData.getId().
        EvaluateDialog evaluateDialog = new EvaluateDialog(activity, CourseData.getInstance().getCourseId());
        evaluateDialog.show(activity.getSupportFragmentManager(), "evaluateDialog");
    }

    /**
     * 显示服务弹窗
     */
    private void submitSignUp() {
        // Opens ServeGroupDialog with this course's data; restoreSignUpState also reaches it.
        ServeGroupDialog dialog = new ServeGroupDialog(activity, courseData);
        dialog.show();
    }

    /**
     * 发送下载事件
     */
    private void postDownloadEvent() {
        EventBus.getDefault().post(new DownloadClickEvent());
    }

    /**
     * 检查是否可以购买
     * 检查登录状态，处理课程包逻辑，调用 handleSpikePurchase 处理秒杀购买
     */
    private void checkAndBuy() {
        // A null courseData turns the sign-up tap into a no-op with no message shown.
        if (courseData == null) {
            return;
        }

        // 检查登录
        if (!AccountUtil.isLogin()) {
            // Login is checked before every purchase path, including a free sign-up.
            ToastHelper.getInstance().showToast("请登录");
            return;
        }
        // 检查课程包
        if (courseData.getAgge_package() != null &&
                courseData.getAgge_package().size() > 0 &&
                TextUtils.equals(courseData.getAgge_type(), "1") &&
                TextUtils.isEmpty(CourseCache.getInstance().getId())) {
            // This dialog appears only when the agge package list is non-empty, agge_type is "1"
            // and CourseCache holds no id. Once CourseCache has an id, the tap goes straight to
            // the purchase logic.
            new AggeDialog().showDialog(activity, container, courseData.getAgge_package());
        } else {
            // 调用秒杀购买逻辑
            handleSpikePurchase();
        }
    }

    /**
     * 处理秒杀购买
     * 检查课程秒杀状态，根据不同状态判断价格并发布事件或跳转
     */
    private void handleSpikePurchase() {
        // BEFORE_BEING and END use the regular preferential price, and every other status uses the
        // spike price. The free check is an exact string match: "0.00" posts FreeSignUpEvent,
        // while "0" or "0.0" go to order confirmation. A null price string throws on equals.
        if (CourseData.getInstance().getSpikeStatus() == SpikeStatusEnum.BEFORE_BEING ||
                CourseData.getInstance().getSpikeStatus() == SpikeStatusEnum.END) {
            // 未达到秒杀 或者 过了秒杀，按原价购买，免费立即报名
            if (courseData.getOld_preferential().equals("0.00")) {
                // The flag is false in this regular-price branch and true in the spike-price
                // branch below.
                EventBus.getDefault().post(new FreeSignUpEvent(false));
            } else {
                goToOrderConfirm();
            }
        } else {
            // 达到秒杀，按秒杀价购买，免费立即报名
            if (courseData.getSpikeprice().equals("0.00")) {
                EventBus.getDefault().post(new FreeSignUpEvent(true));
            } else {
                goToOrderConfirm();
            }
        }
    }

    /**
     * 跳转到订单确认页面
     * 组装订单传递给支付页面，根据秒杀状态设置价格
     */
    private void goToOrderConfirm() {
        // 组装订单传递给支付页面
        OrderConfirmBean item = new OrderConfirmBean();
        item.setCourseId(courseData.getId());
        item.setCourseImageUrl(courseData.getImage());
        // Uses the same status rule as handleSpikePurchase, so the order carries the price that
        // was just tested for free: END or BEFORE_BEING take getOld_preferential(), and any other
        // status takes getSpikeprice().
        item.setCoursePrice(
                (CourseData.getInstance().getSpikeStatus() == SpikeStatusEnum.END ||
                        CourseData.getInstance().getSpikeStatus() == SpikeStatusEnum.BEFORE_BEING)
                        ? courseData.getOld_preferential() : courseData.getSpikeprice());
        item.setCourseEndTime(courseData.getCourse_validity());
        item.setCourseMonthly(courseData.getCourse_monthly());
        item.setCourseName(courseData.getTitle());
        item.setCourseHour(courseData.getLesson_num());
        item.setComplimentaryBook(courseData.getComplimentary_book());
        Log.e("zzzz", "toBuy: " + item.toString());
        // The order bean travels to the order confirm screen as a JSON string built by
        // GsonUtils.toJson.
        OrderConfirmNavigator.openOrderConfirm(activity, GsonUtils.toJson(item), "");
    }

    /**
     * 显示咨询弹窗
     * 显示QQ、电话、在线咨询三个选项
     * 点击QQ打开QQ聊天，点击电话拨打电话，点击在线咨询打开WebView
     */
    // ==================== 弹窗方法 ====================

    private void showAdvicePopup() {
        View popView = LayoutInflater.from(activity).inflate(R.layout.course_details_layout_advice, null);
        // -1 and -2 give a full-width, content-height popup, anchored below to the bottom-left of
        // the container's root view.
        PopupWindow popupWindow = new PopupWindow(popView, -1, -2);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(container.getRootView(), Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        setWindowAlpha(0.5f);
        // 设置PopupWindow关闭监听，弹出时背景变暗，关闭时背景恢复
        popupWindow.setOnDismissListener(() -> restoreWindowAlpha());

        popView.findViewById(R.id.qqAdviceTv).setOnClickListener(v -> contactQq(popupWindow, v));
        popView.findViewById(R.id.phoneAdviceTv).setOnClickListener(v -> callPhone(popupWindow, v));
        // Unlike the phone and chat options, online consult leaves the popup open.
        popView.findViewById(R.id.onlineAdviceTv).setOnClickListener(v -> openInformationLink(v));
        popView.findViewById(R.id.cancelBt).setOnClickListener(v -> popupWindow.dismiss());
    }

    /**
     * 跳转WebView
     * 打开课程详情中配置的图文咨询链接
     */
    private void openInformationLink(View view) {
        // An empty or null information link makes this tap do nothing.
        if (!TextUtils.isEmpty(courseData.getInformation_link())) {
            Intent intent = new Intent();
            intent.putExtra("URL", courseData.getInformation_link());
            intent.setClass(activity, WebViewActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 拨打电话
     * 判断是否为平板，非平板则发起拨号
     */
    private void callPhone(PopupWindow popupWindow, View view) {
        // Devices that NetworkUtils.isPad reports as tablets get a toast instead of the dialer.
        if (!NetworkUtils.isPad(activity)) {
            if (!TextUtils.isEmpty(courseData.getInformation_tel())) {
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // has to place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + courseData.getInformation_tel()));
                    // The contact event is posted before launching, so it fires even if
                    // startActivity then throws. The exception is only logged, and the popup is
                    // dismissed either way.
                    EventBus.getDefault().post(new AdviceContactEvent());
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                popupWindow.dismiss();
            } else {
                ToastHelper.getInstance().showToast("电话号码为空");
            }
        } else {
            ToastHelper.getInstance().showToast("设备不支持通话功能!");
        }
    }

    /**
     * 拉起 QQ
     * 判断是否安装QQ或QQLite，已安装则跳转QQ聊天
     */
    private void contactQq(PopupWindow popupWindow, View view) {
        if (!TextUtils.isEmpty(courseData.getQq())) {
            if (isQqInstalled(Utils.getApp().getApplicationContext())) {
                // 调起QQ聊天界面
                String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + courseData.getQq() + "&version=1";
                Uri uri = Uri.parse(url);
                EventBus.getDefault().post(new AdviceContactEvent());
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } else {
                // 未安装QQ
                ToastHelper.getInstance().showToast("您的手机未安装QQ，请先安装");
            }
            // The popup closes whether or not the app is installed, but stays open when the number
            // is empty.
            popupWindow.dismiss();
        } else {
            ToastHelper.getInstance().showToast("QQ号码为空");
        }
    }

    /**
     * 判断是否安装了QQ应用
     */
    public static boolean isQqInstalled(Context context) {
        // Flag 0 asks for plain package info. The loop returns at the first package that matches
        // either name, ignoring case, and returns false when none match or the list is null.
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String packageName = packages.get(i).packageName;
                if (packageName.equalsIgnoreCase("com.tencent.qqlite") || packageName.equalsIgnoreCase("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    // ==================== 工具方法 ====================

    /**
     * 恢复报名状态
     * 记录的报名课程 id 与当前课程一致时显示服务弹窗，并清除记录
     */
    public void restoreSignUpState() {
        // When the stored course id equals the current one, the service dialog opens, then writing
        // "" clears the marker so a later call does nothing. A stored id for a different course is
        // left in place.
        if (TextUtils.equals(CourseData.getInstance().getCourseId(), SPStaticUtils.getString(SIGNUP_COURSEID_KEY, ""))) {
            submitSignUp();
            SPStaticUtils.put(SIGNUP_COURSEID_KEY, "");
        }
    }

    /**
     * 恢复窗口透明度
     */
    private void restoreWindowAlpha() {
        setWindowAlpha(1f);
    }

    /**
     * 设置窗口透明度
     * 用于弹窗时背景变暗效果
     *
     * @param alpha 透明度值 (0-1)
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 刷新价格视图
     * 秒杀中：显示秒杀价，按钮文字为"立即抢购"
     * 非秒杀：显示报名价格，按钮文字为"立即报名"
     */
    public void refreshPriceView() {
        // spikePriceLayout is set only by the not-purchased layout, so this returns early for the
        // purchased and exchange bars.
        if (spikePriceLayout == null) {
            return;
        }
        switch (CourseData.getInstance().getSpikeStatus()) {
            // Only BEING and BEFORE_END show the spike price; every other status, including
            // BEFORE_BEING and END, falls to the regular price.
            case BEING:
            case BEFORE_END:
                priceTv.setVisibility(View.GONE);
                spikePriceLayout.setVisibility(View.VISIBLE);
                spikeTv.setText(courseData.getSpikeprice());
                signUpButton.setText("立即抢购");
                break;
            default:
                priceTv.setVisibility(View.VISIBLE);
                spikePriceLayout.setVisibility(View.GONE);
                // An exact "0.00" shows 免费 in the accent colour; any other value, such as
                // "199.00", shows as "¥ 199.00".
                if (TextUtils.equals(courseData.getOld_preferential(), "0.00")) {
                    priceTv.setText("免费");
                    priceTv.setTextColor(activity.getResources().getColor(R.color.course_details_color_00d4a8));
                } else {
                    priceTv.setText("¥ " + courseData.getOld_preferential());
                }
                signUpButton.setText("立即报名");
                break;
        }
    }
}
