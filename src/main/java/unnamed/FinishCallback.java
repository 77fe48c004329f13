/*
 * Shows a confirm dialog for booking or cancelling an old-style live lesson. On confirm it shows a
 * loading dialog and hands the request, with the caller's subscriber, to OrderOrCancelPresenter.
 * Both dialogs are kept in fields so later calls can close them. The caller must call onFinish or
 * handleNetworkData when the request ends, because no code here closes the loading dialog once the
 * request completes.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.dalrotia.onlinesdkold.oldline.presenter.OrderOrCancelPresenter;

import lib_smart_http.subsciber.BaseSubscriber;
import ui.easydialog.LoadingDialog;

/**
 * 旧版直播课预约的对话框和加载框：确认预约（mode 1）/取消预约（mode 0）后经 OrderOrCancelPresenter 发请求，
 * mode 其他值只是提示；加载结束（onFinish、数据来自网络）时关掉加载框
 */
public class FinishCallback {
    private final OrderOrCancelPresenter presenter;
    private final Activity activity;
    private Dialog dialog;
    private Dialog loadingDialog;

    /**
     * Uses the fragment's activity, which is null for a detached fragment. In that case every show
     * method returns without showing anything.
     */
    public FinishCallback(Fragment fragment) {
        this(new OrderOrCancelPresenter(fragment.getActivity()), fragment.getActivity());
    }

    public FinishCallback(OrderOrCancelPresenter presenter, Activity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    public void showDialog(String title, String message, String okText, String cancelText, final int mode,
                           final String dateId, final String courseId, final String platformId, final String totalSegments,
                           final BaseSubscriber<String> subscriber) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Closes any earlier confirm dialog and loading dialog first, so only one confirm dialog
        // is open at a time.
        dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(Html.fromHtml(message == null ? "" : message.replace("\n", "<br>")));
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(okText)) {
            builder.setPositiveButton(okText, (d, which) -> {
                // Any mode other than 1 or 0 sends nothing, so the positive button only closes the
                // dialog.
                if (mode == 1) {
                    showLoading();
                    presenter.order(dateId, platformId, totalSegments, courseId, subscriber);
                } else if (mode == 0) {
                    showLoading();
                    presenter.cancel(dateId, platformId, totalSegments, courseId, subscriber);
                }
            });
        }
        if (!TextUtils.isEmpty(cancelText)) {
            builder.setNegativeButton(cancelText, (d, which) -> d.dismiss());
        }
        // builder.show() both creates and shows the dialog. It is stored so that dismiss() can
        // close it later.
        dialog = builder.show();
    }

    public void dismiss() {
        dismissLoading();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showLoading() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The loading dialog is created once and reused for later requests.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(activity).setMessage("正在加载").dialog;
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Both end hooks close only the loading dialog and leave the confirm dialog as it is.
     */
    public void onFinish() {
        dismissLoading();
    }

    public void handleNetworkData() {
        dismissLoading();
    }
}
