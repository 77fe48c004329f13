/*
 * Base dialog that slides its content view up from the bottom on show and back down before
 * closing, but only when animEnabled is set and the device runs an API level above M. show and
 * dismiss notify an optional ShowListener after they start the animation or close the dialog. The
 * animating flag is set by hideAnimation and cleared when the slide-out ends, so repeated dismiss
 * calls during the slide return early. It also checks runtime permissions and, when one is denied
 * for good, shows an alert that leads to the app settings screen.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;

import com.dalrotia.onlinesdk.R;

import java.util.List;

/**
 * 基础弹窗
 */

public abstract class BottomSheetDialog2 extends Dialog {
    /**
     * Length in milliseconds of both the slide-in and the slide-out.
     */
    public static final int ANIMATION_DURATION = 250;

    /**
     * Request code passed when the permission alert opens the app settings screen.
     */
    public static final int SETTINGS_REQUEST_CODE = 301;

    /**
     * View the slides run on; when it is null, show skips the animation and hideAnimation closes
     * the dialog at once.
     */
    public View contentView;
    public boolean animEnabled;
    public boolean cancelOnTouchOutside;
    /**
     * True from the start of the slide-out until it ends; dismiss ignores calls while it is set.
     */
    public boolean animating = false;
    public ShowListener bottomSheetListener;

    public BottomSheetDialog2(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }


    public interface ShowListener {
        void onShow();

        void disMiss();
    }

    /**
     * 显示动画
     */
    public void showAnimation() {
        if (null == contentView) return;
        // Y moves from one full view height below its place (1) back to its place (0), so the
        // content rises into view.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0
        );

        AnimationSet set = new AnimationSet(true);
        set.addAnimation(animation);
        set.setInterpolator(new DecelerateInterpolator());
        set.setDuration(ANIMATION_DURATION);
        set.setFillAfter(true);

        contentView.startAnimation(set);
    }


    /**
     * 关闭
     */
    @Override
    public void dismiss() {
        // With animation on, the real close waits for the end of hideAnimation's slide; a second
        // call during the slide returns here without notifying the listener.
        if (animEnabled && Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (animating) {
                return;
            }
            hideAnimation();
        } else {
            super.dismiss();
        }

        // The listener receives disMiss as soon as closing starts, before the slide-out has
        // finished.
        if (null != bottomSheetListener) bottomSheetListener.disMiss();
    }

    /**
     * 设置监听
     */
    public void setOnBottomSheetShowListener(ShowListener listener) {
        this.bottomSheetListener = listener;
    }

    /**
     * 展示
     */
    @Override
    public void show() {
        // The window is shown first so the content view is attached before its animation starts.
        super.show();
        if (animEnabled && Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            showAnimation();
        }
        if (null != bottomSheetListener) bottomSheetListener.onShow();
    }

    /**
     * 关闭动画
     */
    public void hideAnimation() {
        if (null == contentView) {
            super.dismiss();
            return;
        }
        // Reverse of the show slide: Y goes from 0 to 1 view height, moving the content down out
        // of view.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1
        );
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(animation);
        set.setInterpolator(new DecelerateInterpolator());
        set.setDuration(ANIMATION_DURATION);
        // Keeps the content off screen between the end of the slide and the posted close, so it
        // does not jump back.
        set.setFillAfter(true);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animating = false;
                // The close is posted to the view's queue instead of running inside the animation
                // callback, and any exception it throws is swallowed.
                contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Calls Dialog.dismiss directly, because this class's dismiss would
                            // start another slide.
                            BottomSheetDialog2.super.dismiss();
                        } catch (Exception e) {

                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Also set before starting, so a dismiss right after this call returns early even before
        // onAnimationStart runs.
        animating = true;
        contentView.startAnimation(set);
    }

    /**
     * 请求权限
     */
    @SuppressLint("WrongConstant")
    public boolean requestPermissions(@NonNull final Context context, String... permissions) {
        // Returns true at once when the helper reports the permissions as granted; otherwise the
        // request runs asynchronously and false is returned, so the caller must not assume access.
        if (PermissionHelper.hasPermissions(context, permissions)) {
            /*允许权限*/
            return true;
        }

        PermissionHelper.with(context).runtime().permission(permissions).rationale(new PermissionRationaleDialog2()).onDenied(new PermissionCallback<List<String>>() {
            @Override
            public void onAction(@NonNull List<String> strings) {
                // The settings alert appears only for permissions the helper reports as always
                // denied; other denials show nothing.
                if (PermissionHelper.hasAlwaysDeniedPermission(context, strings)) {
                    /*显示权限提示弹窗*/
                    showPermissionDialog(context, strings);
                }
            }
        }).start();

        return false;
    }

    /**
     * 显示权限弹窗
     */
    public void showPermissionDialog(final Context context, @NonNull List<String> permissions) {
        List<String> permissionsName = PermissionNames.getNames(context, permissions);
        // Readable names of the denied permissions are joined one per line into the message.
        String message = context.getString(R.string.message_permission_always_failed, TextUtils.join("\n", permissionsName));
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.permission_title));
        builder.setMessage(message);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Confirm opens the app settings so the user can grant the permission by hand,
                // then closes the alert.
                openAppSettings(context);
                dialogInterface.dismiss();
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 打开配置项
     */
    private void openAppSettings(Context context) {
        try {
            // If no settings activity exists, the exception is ignored and nothing opens.
            PermissionHelper.with(context).runtime().setting().start(SETTINGS_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
        }
    }
}
