/*
 * Reacts to taps reported through OnMsgUrlClickListener for the given activity. Position 1 opens
 * the tapped text as a web page. Position 3 shows a dialog asking whether to call the number and,
 * on confirm, opens the dialer. Any other position does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.xiaoneng.uiapi.OnMsgUrlClickListener;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class UrlClickHandler implements OnMsgUrlClickListener {

    @NotNull
    public final Activity activity;

    public UrlClickHandler(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    @NotNull
    public final Activity getActivity() {
        return this.activity;
    }

    @Override
    public void onClickUrlorEmailorNumber(int position, @Nullable String text) {
        switch (position) {
            case 1:
                // A null text opens nothing.
                if (text != null) {
                    WebPageLauncher.open(this.activity, text, "", "", "");
                }
                break;
            case 3:
                (new QMUIDialog.MessageDialogBuilder(this.activity)).a((CharSequence) ("要拨打电话" + text + "吗？")).a("取消", (dialog, which) -> {
                    unnamed.UrlClickHandler.dismissDialog(dialog, which);
                }).a("拨打", (dialog, which) -> {
                    unnamed.UrlClickHandler.callPhone(this, text, dialog, which);
                }).a().show();
        }

    }


    public static final void callPhone(UrlClickHandler this$0, String text, QMUIDialog dialog, int which) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        dialog.dismiss();
        // The dialer opens only when NetworkUtils2 reports that the device can dial; otherwise a
        // toast says calling is not supported.
        if (NetworkUtils2.canDial(this$0.getActivity())) {
            // ACTION_DIAL fills in the number without placing the call, so no call permission is
            // needed.
            Intent intent = new Intent("android.intent.action.DIAL");
            intent.setData(Uri.parse(Intrinsics.stringPlus("tel:", (Object) text)));
            this$0.getActivity().startActivity(intent);
        } else {
            ToastUtils4.showToast(this$0.getActivity(), (CharSequence) "您的设备暂不支持打电话！", 0, 0, 6, (Object) null);
        }
    }

    public static final void dismissDialog(QMUIDialog dialog, int whichButton) {
        dialog.dismiss();
    }
}
