/*
 * Static helpers that show toasts using a custom layout inflated from the application context.
 * They choose default or centered gravity, short or long duration, and text given directly or as a
 * string resource id. Each show method inflates the layout, passes the view to ToastUtils, and
 * then sets the text on its toastText child. makeText differs: it returns a plain system toast and
 * leaves showing it to the caller.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.pelvavex.itc_wx.lib.wiget.R;

/**
 * 吐司助手
 */
public class ToastHelper {

    public static void showLongToast(CharSequence content) {
        // The view is passed to show before its text is filled in, and every show method here
        // follows this order. The eight methods differ only in gravity, duration and where the
        // text comes from.
        View toastView = View.inflate(Utils.getApp(), R.layout.toast, null); ToastUtils.make().setGravity(-1, -1, -1).setDurationIsLong(true).show(toastView);
        TextView contentView = (TextView) toastView.findViewById(R.id.toastText);
        contentView.setText(content);
    }

    /**
     * Shared single instance; every method is static, so the instance carries no state.
     */
    private static final ToastHelper INSTANCE = new ToastHelper();

    public static ToastHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Unlike every other method here, this uses the system Toast with its default look and does
     * not show it.
     */
    public static Toast makeText(Context context, CharSequence content) {
        return Toast.makeText(context, content, Toast.LENGTH_SHORT);
    }

    /**
     * Same as showShortToast.
     */
    public static void show(CharSequence content) {
        showShortToast(content);
    }

    public static void showShortToast(CharSequence content) {
        View toastView = View.inflate(Utils.getApp(), R.layout.toast, null); ToastUtils.make().setGravity(-1, -1, -1).setDurationIsLong(false).show(toastView);
        TextView contentView = (TextView) toastView.findViewById(R.id.toastText);
        contentView.setText(content);
    }

    public static void showCenteredLongToast(CharSequence content) {
        // Gravity.CENTER with zero offsets places the toast in the middle of the screen.
        View toastView = View.inflate(Utils.getApp(), R.layout.toast, null); ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(true).show(toastView);
        TextView contentView = (TextView) toastView.findViewById(R.id.toastText);
        contentView.setText(content);
    }

    public static void showCenteredShortToast(CharSequence content) {
        View toastView = View.inflate(Utils.getApp(), R.layout.toast, null); ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(false).show(toastView);
        TextView contentView = (TextView) toastView.findViewById(R.id.toastText);
        contentView.setText(content);
    }

    public static void showLongToastRes(@StringRes int resId) {
        View toastView = View.inflate(Utils.getApp(), R.layout.toast, null); ToastUtils.make().setGravity(-1, -1, -1).setDurationIsLong(true).show(toastView);
        TextView contentView = (TextView) toastView.findViewById(R.id.toastText);
        // The resource id is resolved to text through the application's resources; an unknown id
        // throws Resources.NotFoundException.
        contentView.setText(Utils.getApp().getResources().getText(resId));
    }

    public static void showShortToastRes(@StringRes int resId) {
        View toastView = View.inflate(Utils.getApp(), R.layout.toast, null); ToastUtils.make().setGravity(-1, -1, -1).setDurationIsLong(false).show(toastView);
        TextView contentView = (TextView) toastView.findViewById(R.id.toastText);
        contentView.setText(Utils.getApp().getResources().getText(resId));
    }

    public static void showCenteredLongToastRes(@StringRes int resId) {
        View toastView = View.inflate(Utils.getApp(), R.layout.toast, null); ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(true).show(toastView);
        TextView contentView = (TextView) toastView.findViewById(R.id.toastText);
        contentView.setText(Utils.getApp().getResources().getText(resId));
    }

    public static void showCenteredShortToastRes(@StringRes int resId) {
        View toastView = View.inflate(Utils.getApp(), R.layout.toast, null); ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(false).show(toastView);
        TextView contentView = (TextView) toastView.findViewById(R.id.toastText);
        contentView.setText(Utils.getApp().getResources().getText(resId));
    }
}
