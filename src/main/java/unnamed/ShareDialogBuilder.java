package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelvavex.mini.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\u00002\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0004\u0018\u00002\u00020\u0001:\u0001\u0011B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0007\u001a\u00020\bH\u0002J\u0018\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u000eH\u0002J\u000e\u0010\u000f\u001a\u00020\u00002\u0006\u0010\u0005\u001a\u00020\u0006J\u000e\u0010\u0010\u001a\u00020\b2\u0006\u0010\u000b\u001a\u00020\fR\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0012"}, d2 = {"Lcom/pelvavex/mini/view/widget/share/ShareActionBuilder;", "", "()V", "bottomSheetDialog", "Lcom/google/android/material/bottomsheet/BottomSheetDialog;", "sharePlatformListener", "Lcom/pelvavex/mini/view/widget/share/ShareActionBuilder$SharePlatformListener;", "initBottomDialog", "", "isInstall", "", "context", "Landroid/content/Context;", "packageName", "", "setSharePlatformListener", "show", "SharePlatformListener", "app_institutionRelease"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class ShareDialogBuilder {

    @Nullable
    public BottomSheetDialog dialog;

    @Nullable
    public SharePlatformListener listener;

    @NotNull
    public final ShareDialogBuilder setSharePlatformListener(@NotNull SharePlatformListener sharePlatformListener) {
        Intrinsics.checkParameterIsNotNull(sharePlatformListener, "sharePlatformListener");
        this.listener = sharePlatformListener;
        return this;
    }

    public final void show(@NotNull final Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (dialog == null) {
            dialog = new BottomSheetDialog(context);
        }
        BottomSheetDialog bottomSheetDialog = dialog;
        if (bottomSheetDialog != null) {
            bottomSheetDialog.setContentView(R.layout.dialog_bottom_sheet_share);
            // Clear the sheet container's background so the layout's own background shows
            AppCompatDelegate delegate = bottomSheetDialog.getDelegate();
            if (delegate != null) {
                View viewFindViewById = delegate.findViewById(com.quanoto.base.R.id.design_bottom_sheet);
                if (viewFindViewById != null) {
                    viewFindViewById.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
                }
            }
            bindShareActions();
            bottomSheetDialog.show();
        }
    }

    private final void bindShareActions() {
        BottomSheetDialog bottomSheetDialog = dialog;
        if (bottomSheetDialog != null) {
            ((TextView) bottomSheetDialog.findViewById(R.id.tv_weixin)).setOnClickListener(view -> onWeixinClick(this, bottomSheetDialog, view));
            ((TextView) bottomSheetDialog.findViewById(R.id.tv_weixin_circle)).setOnClickListener(view -> onWeixinCircleClick(this, bottomSheetDialog, view));
            ((TextView) bottomSheetDialog.findViewById(R.id.tv_qq)).setOnClickListener(view -> onQqClick(this, bottomSheetDialog, view));
            ((TextView) bottomSheetDialog.findViewById(R.id.tv_sina)).setOnClickListener(view -> onSinaClick(this, bottomSheetDialog, view));
            ((TextView) bottomSheetDialog.findViewById(R.id.tv_copy_link)).setOnClickListener(view -> onCopyLinkClick(this, bottomSheetDialog, view));
            ((TextView) bottomSheetDialog.findViewById(R.id.tv_cancel)).setOnClickListener(view -> onCancelClick(bottomSheetDialog, view));
            TextView textView = (TextView) bottomSheetDialog.findViewById(R.id.tv_qq);
            Context context = bottomSheetDialog.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            textView.setVisibility(isInstall(context, "com.tencent.mobileqq") ? View.VISIBLE : View.GONE);
            Context context2 = bottomSheetDialog.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context2, "context");
            if (isInstall(context2, "com.tencent.mm")) {
                ((TextView) bottomSheetDialog.findViewById(R.id.tv_weixin)).setVisibility(View.VISIBLE);
                ((TextView) bottomSheetDialog.findViewById(R.id.tv_weixin_circle)).setVisibility(View.VISIBLE);
            } else {
                ((TextView) bottomSheetDialog.findViewById(R.id.tv_weixin)).setVisibility(View.GONE);
                ((TextView) bottomSheetDialog.findViewById(R.id.tv_weixin_circle)).setVisibility(View.GONE);
            }
        }
    }

    private final boolean isInstall(Context context, String packageName) {
        try {
            if (context.getPackageManager().getPackageInfo(packageName, 0) != null) {
                return true;
            }
            return false;
        } catch (Exception ignored) {
            return false;
        }
    }

    public interface SharePlatformListener {
        void onCopyLink();

        void onPlatformSelected(@NotNull SHARE_MEDIA platform);
    }

    public static final void onSinaClick(ShareDialogBuilder builder, BottomSheetDialog bottomSheetDialog, View view) {
        Intrinsics.checkParameterIsNotNull(builder, "this$0");
        Intrinsics.checkParameterIsNotNull(bottomSheetDialog, "$this_run");
        SharePlatformListener sharePlatformListener = builder.listener;
        if (sharePlatformListener != null) {
            sharePlatformListener.onPlatformSelected(SHARE_MEDIA.SINA);
        }
        if (bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
    }

    public static final void onCancelClick(BottomSheetDialog bottomSheetDialog, View view) {
        Intrinsics.checkParameterIsNotNull(bottomSheetDialog, "$this_run");
        if (bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
    }

    public static final void onWeixinCircleClick(ShareDialogBuilder builder, BottomSheetDialog bottomSheetDialog, View view) {
        Intrinsics.checkParameterIsNotNull(builder, "this$0");
        Intrinsics.checkParameterIsNotNull(bottomSheetDialog, "$this_run");
        SharePlatformListener sharePlatformListener = builder.listener;
        if (sharePlatformListener != null) {
            sharePlatformListener.onPlatformSelected(SHARE_MEDIA.WEIXIN_CIRCLE);
        }
        if (bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
    }

    public static final void onCopyLinkClick(ShareDialogBuilder builder, BottomSheetDialog bottomSheetDialog, View view) {
        Intrinsics.checkParameterIsNotNull(builder, "this$0");
        Intrinsics.checkParameterIsNotNull(bottomSheetDialog, "$this_run");
        SharePlatformListener sharePlatformListener = builder.listener;
        if (sharePlatformListener != null) {
            sharePlatformListener.onCopyLink();
        }
        if (bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
    }

    public static final void onQqClick(ShareDialogBuilder builder, BottomSheetDialog bottomSheetDialog, View view) {
        Intrinsics.checkParameterIsNotNull(builder, "this$0");
        Intrinsics.checkParameterIsNotNull(bottomSheetDialog, "$this_run");
        SharePlatformListener sharePlatformListener = builder.listener;
        if (sharePlatformListener != null) {
            sharePlatformListener.onPlatformSelected(SHARE_MEDIA.QQ);
        }
        if (bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
    }

    public static final void onWeixinClick(ShareDialogBuilder builder, BottomSheetDialog bottomSheetDialog, View view) {
        Intrinsics.checkParameterIsNotNull(builder, "this$0");
        Intrinsics.checkParameterIsNotNull(bottomSheetDialog, "$this_run");
        SharePlatformListener sharePlatformListener = builder.listener;
        if (sharePlatformListener != null) {
            sharePlatformListener.onPlatformSelected(SHARE_MEDIA.WEIXIN);
        }
        if (bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
    }
}
