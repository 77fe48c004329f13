package unnamed;

import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.pelvavex.itc_wx.lib.wiget.R;

/**
 * 吐司助手
 */
public class ToastHelper {

    public static void showLongToast(CharSequence content) {
        ToastUtils.setGravity(-1, -1, -1);
        TextView contentView = (TextView) ToastUtils.showCustomLong(R.layout.toast).findViewById(R.id.toastText);
        contentView.setText(content);
    }

    public static void showShortToast(CharSequence content) {
        ToastUtils.setGravity(-1, -1, -1);
        TextView contentView = (TextView) ToastUtils.showCustomShort(R.layout.toast).findViewById(R.id.toastText);
        contentView.setText(content);
    }

    public static void showCenteredLongToast(CharSequence content) {
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        TextView contentView = (TextView) ToastUtils.showCustomLong(R.layout.toast).findViewById(R.id.toastText);
        contentView.setText(content);
    }

    public static void showCenteredShortToast(CharSequence content) {
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        TextView contentView = (TextView) ToastUtils.showCustomShort(R.layout.toast).findViewById(R.id.toastText);
        contentView.setText(content);
    }

    public static void showLongToastRes(@StringRes int resId) {
        ToastUtils.setGravity(-1, -1, -1);
        TextView contentView = (TextView) ToastUtils.showCustomLong(R.layout.toast).findViewById(R.id.toastText);
        contentView.setText(Utils.getApp().getResources().getText(resId));
    }

    public static void showShortToastRes(@StringRes int resId) {
        ToastUtils.setGravity(-1, -1, -1);
        TextView contentView = (TextView) ToastUtils.showCustomShort(R.layout.toast).findViewById(R.id.toastText);
        contentView.setText(Utils.getApp().getResources().getText(resId));
    }

    public static void showCenteredLongToastRes(@StringRes int resId) {
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        TextView contentView = (TextView) ToastUtils.showCustomLong(R.layout.toast).findViewById(R.id.toastText);
        contentView.setText(Utils.getApp().getResources().getText(resId));
    }

    public static void showCenteredShortToastRes(@StringRes int resId) {
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        TextView contentView = (TextView) ToastUtils.showCustomShort(R.layout.toast).findViewById(R.id.toastText);
        contentView.setText(Utils.getApp().getResources().getText(resId));
    }
}
