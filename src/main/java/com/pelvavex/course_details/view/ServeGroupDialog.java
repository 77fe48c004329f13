/*
 * Shows a dialog that offers a QQ group number and a fixed WeChat id to copy, then opens the
 * matching app. Once its text is copied, each row swaps its copy button for a done text and an add
 * button. The add buttons launch QQ or WeChat and close the dialog. When the clipboard already
 * holds a row's text, the constructor and show() replay that row's copy click so it opens as
 * copied. Cancel asks for confirmation through a remind panel only while neither row has been
 * copied.
 */
package com.pelvavex.course_details.view;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvavex.course_details.R;
import com.pelvavex.course_details.activity.CourseDetailActivity;
import com.pelvavex.course_details.bean.CourseDataEntity;
import com.pelvavex.course_details.utils.ClipboardUtils;
import com.pelvavex.course_details.utils.ToastHelper;

public class ServeGroupDialog {

    /**
     * Package names used to resolve each app's launch intent.
     */
    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    /**
     * The WeChat text put on the clipboard, and the value autoCopyOnStart compares the clipboard
     * against.
     */
    public static final String APP_NAME = "sample_wechat_id";
    public ViewGroup rootView;
    public Dialog dialog;

    public CourseDetailActivity activity;
    public Button qqCopyButton;
    public Button wechatCopyButton;
    public Button qqAddButton;
    public Button wechatAddButton;
    public LinearLayout addLayout;
    public LinearLayout remindLayout;
    public TextView qqTitleText;
    public TextView wechatDoneText;
    public RelativeLayout qqGroupLayout;
    public TextView qqDoneText;
    private CourseDataEntity entity;

    /**
     * The context must be a CourseDetailActivity, as it is cast directly. setContentView runs
     * before initViews so that the root already has a parent whose background initViews can clear.
     */
    public ServeGroupDialog(@NonNull Context context, CourseDataEntity entity) {
        dialog = new Dialog(context, 0);
        activity = (CourseDetailActivity) context;
        this.entity = entity;
        rootView = new RelativeLayout(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(rootView);
        initViews(entity);
        autoCopyOnStart(entity);
    }

    /**
     * 打开dialog时，剪贴板中已有对应内容的直接显示为已复制
     */
    private void autoCopyOnStart(CourseDataEntity entity) {
        // performClick runs the copy handler, so the row is marked copied and the same text is
        // written to the clipboard again. An empty QQ group number skips this check, so a hidden
        // QQ row is never marked copied.
        if (!TextUtils.isEmpty(entity.getQq_group()) && TextUtils.equals(entity.getQq_group(), ClipboardUtils.getClipboardText(activity))) {//已经复制过
            qqCopyButton.performClick();
        }
        if (TextUtils.equals(APP_NAME, ClipboardUtils.getClipboardText(activity))) {//已经复制过
            wechatCopyButton.performClick();
        }
    }

    private void hideSystemUi(View rootView) {
        // SYSTEM_UI_FLAG_IMMERSIVE_STICKY exists from API 19, hence the KitKat check; older
        // versions get no flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
            rootView.setSystemUiVisibility(uiOptions);
        }
    }

    private void initViews(CourseDataEntity entity) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.course_details_dialog_servegroup, null);
        rootView.addView(contentView);
        // Clears the background of the dialog's content frame. If the parent is missing or is not
        // a ViewGroup, the exception is caught and the background stays.
        try {
            ((ViewGroup) rootView.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.setCanceledOnTouchOutside(false);

        qqCopyButton = contentView.findViewById(R.id.btn_qq_copy);
        wechatCopyButton = contentView.findViewById(R.id.btn_wechat_copy);
        qqAddButton = contentView.findViewById(R.id.btn_qq_add);
        wechatAddButton = contentView.findViewById(R.id.btn_wechat_add);
        addLayout = contentView.findViewById(R.id.layout_add);
        remindLayout = contentView.findViewById(R.id.layout_remind);
        qqTitleText = contentView.findViewById(R.id.text_qq_title);
        wechatDoneText = contentView.findViewById(R.id.text_wechat_done);
        qqGroupLayout = contentView.findViewById(R.id.qqLayout);
        qqDoneText = contentView.findViewById(R.id.text_qq_done);
        // Must follow the findViewById calls, since it sets the visibility of those fields.
        resetButtons();

        // With no QQ group number, the whole QQ row is hidden, leaving only the WeChat row.
        if (TextUtils.isEmpty(entity.getQq_group())) {
            qqTitleText.setVisibility(View.GONE);
            qqGroupLayout.setVisibility(View.GONE);
        } else {
            qqTitleText.setVisibility(View.VISIBLE);
            qqGroupLayout.setVisibility(View.VISIBLE);
            qqTitleText.setText("学员服务QQ群，群号：" + entity.getQq_group());
        }

        qqCopyButton.setOnClickListener((v) -> onCopyQqGroup(entity, v));

        wechatCopyButton.setOnClickListener((v) -> onWechatCopy(v));

        qqAddButton.setOnClickListener((v) -> openQq(v));

        wechatAddButton.setOnClickListener((v) -> openWechat(v));

        //取消
        contentView.findViewById(R.id.text_cancel).setOnClickListener((v) -> onCancelClick(v));

        //提醒窗的取消按钮
        contentView.findViewById(R.id.text_remind_cancel).setOnClickListener((v) -> onRemindCancel(v));

        //提醒窗的确定按钮
        contentView.findViewById(R.id.text_remind_sure).setOnClickListener((v) -> onRemindSure(v));

    }

    private void onCopyQqGroup(CourseDataEntity entity, View v) {
        // Hides the clicked copy button and shows the done text and add button; onCancelClick
        // reads this state as the row being copied.
        qqDoneText.setVisibility(View.VISIBLE);
        v.setVisibility(View.GONE);
        qqAddButton.setVisibility(View.VISIBLE);
        ClipboardUtils.copyToClipboard(activity, entity.getQq_group());
    }

    private void resetButtons() {
        qqCopyButton.setVisibility(View.VISIBLE);
        qqAddButton.setVisibility(View.GONE);
        qqDoneText.setVisibility(View.GONE);
        wechatCopyButton.setVisibility(View.VISIBLE);
        wechatAddButton.setVisibility(View.GONE);
        wechatDoneText.setVisibility(View.GONE);
    }

    private void onRemindSure(View v) {
        dismissDialog();
    }

    private void dismissDialog() {
        // dismiss hides the window, and cancel also fires any cancel listener set on the dialog.
        dialog.dismiss();
        dialog.cancel();
    }

    private void onRemindCancel(View v) {
        addLayout.setVisibility(View.VISIBLE);
        remindLayout.setVisibility(View.GONE);
    }

    private void onCancelClick(View v) {
        // Both copy buttons still visible means nothing was copied, so the remind panel replaces
        // the add panel instead of closing. After any copy, cancel closes the dialog directly.
        if (qqCopyButton.getVisibility() == View.VISIBLE && wechatCopyButton.getVisibility() == View.VISIBLE) {
            addLayout.setVisibility(View.GONE);
            remindLayout.setVisibility(View.VISIBLE);
        } else {
            dismissDialog();
        }
    }

    private void openWechat(View v) {
        try {
            PackageManager pkgManager = activity.getPackageManager();
            // getLaunchIntentForPackage returns null when WeChat has no launchable entry, which
            // makes getComponent throw; the catch turns that into the install toast. Otherwise a
            // new MAIN/LAUNCHER intent aimed at that component is started in a new task.
            Intent resolveIntent = pkgManager.getLaunchIntentForPackage(WECHAT_PACKAGE);
            Intent enterIntent = new Intent(Intent.ACTION_MAIN);
            enterIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            enterIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName cn = resolveIntent.getComponent();
            enterIntent.setComponent(cn);
            activity.startActivity(enterIntent);
            dismissDialog();
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.getInstance().showToast("请检查是否安装微信");
        }
    }

    private void openQq(View v) {
        try {
            PackageManager pkgManager = activity.getPackageManager();
            // The launch intent is started as returned. Any failure to start it shows the install
            // toast, and the dialog stays open.
            Intent intent = pkgManager.getLaunchIntentForPackage(QQ_PACKAGE);
            activity.startActivity(intent);
            dismissDialog();
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.getInstance().showToast("请检查是否安装QQ");
        }
    }

    private void onWechatCopy(View v) {
        wechatDoneText.setVisibility(View.VISIBLE);
        v.setVisibility(View.GONE);
        wechatAddButton.setVisibility(View.VISIBLE);
        ClipboardUtils.copyToClipboard(activity, APP_NAME);
    }

    public void show() {
        // Nothing is shown once the activity is finishing or destroyed.
        if (dialog == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Every show starts from the uncopied state, whatever earlier clicks set, then rows whose
        // text is already on the clipboard are marked copied again.
        resetButtons();
        autoCopyOnStart(entity);
        Window window = dialog.getWindow();
        // The window is not focusable while show() adds it and becomes focusable again right
        // after, so it is added without taking input focus.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.show();
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
