package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.share.M_SHARE_PLATFORM;
import com.dalrotia.onlinesdk.share.ShareActionAdapter;
import com.dalrotia.view.widget.ShapeTextView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3}, d1 = {"\0N\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0010\u0011\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001:\u0001\u001bB\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\f\u001a\u00020\rH\u0002J\u0018\u0010\u000e\u001a\u00020\u000f2\u0006\u0010\u0010\u001a\u00020\u00112\u0006\u0010\u0012\u001a\u00020\u0013H\u0002J\u000e\u0010\u0014\u001a\u00020\u00002\u0006\u0010\n\u001a\u00020\u000bJ1\u0010\u0015\u001a\u00020\r2\u0006\u0010\u0010\u001a\u00020\u00112\b\b\u0002\u0010\u0016\u001a\u00020\u00132\u0012\u0010\u0017\u001a\n\u0012\u0006\b\u0001\u0012\u00020\u00190\u0018\"\u00020\u0019\u00a2\u0006\u0002\u0010\u001aR\u000e\u0010\u0003\u001a\u00020\u0004X\u0082.\u00a2\u0006\u0002\n\0R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\n\u001a\u0004\u0018\u00010\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001c"}, d2 = {"Lcom/dalrotia/onlinesdk/share/ShareActionNewBuilder;", "", "()V", "adapter", "Lcom/dalrotia/onlinesdk/share/ShareActionAdapter;", "bottomSheetDialog", "Lcom/google/android/material/bottomsheet/BottomSheetDialog;", "shareInfoList", "", "Lcom/dalrotia/onlinesdk/share/ShareInfoBean;", "sharePlatformListener", "Lcom/dalrotia/onlinesdk/share/ShareActionNewBuilder$SharePlatformListener;", "initBottomDialog", "", "isInstall", "", "context", "Landroid/content/Context;", "packageName", "", "setSharePlatformListener", "show", "dialogTitle", "shareInfo", "", "Lcom/dalrotia/onlinesdk/share/M_SHARE_PLATFORM;", "(Landroid/content/Context;Ljava/lang/String;[Lcom/dalrotia/onlinesdk/share/M_SHARE_PLATFORM;)V", "SharePlatformListener", "onlineclass_release"}, k = 1, mv = {1, 4, 1})
public final class ShareActionNewBuilder {
    public BottomSheetDialog dialog;
    public ShareActionAdapter adapter;
    public List<ShareInfoBean> shareInfoList = new ArrayList();
    public SharePlatformListener listener;

    @NotNull
    public final ShareActionNewBuilder setSharePlatformListener(@NotNull SharePlatformListener sharePlatformListener) {
        Intrinsics.checkNotNullParameter(sharePlatformListener, "sharePlatformListener");
        this.listener = sharePlatformListener;
        return this;
    }

    public interface SharePlatformListener {
        void onPlatformSelected(@NotNull M_SHARE_PLATFORM m_share_platform);
    }

    // Default-argument entry point: bit 1 of the mask selects the default dialog title.
    public static void show$default(ShareActionNewBuilder shareActionNewBuilder, Context context, String str, M_SHARE_PLATFORM[] m_share_platformArr, int i, Object obj) {
        if ((i & 2) != 0) {
            str = "分享至";
        }
        shareActionNewBuilder.show(context, str, m_share_platformArr);
    }

    public final void show(@NotNull Context context, @NotNull String dialogTitle, @NotNull M_SHARE_PLATFORM... shareInfo) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dialogTitle, "dialogTitle");
        Intrinsics.checkNotNullParameter(shareInfo, "shareInfo");
        this.shareInfoList.clear();
        if (this.dialog == null) {
            this.dialog = new BottomSheetDialog(context);
        }
        for (M_SHARE_PLATFORM m_share_platform : shareInfo) {
            switch (m_share_platform) {
                case SHARE_WEI_XIN:
                    if (isAppInstalled(context, "com.tencent.mm")) {
                        this.shareInfoList.add(new ShareInfoBean("微信", R.drawable.share_weixin, m_share_platform));
                        break;
                    } else {
                        break;
                    }
                case SHARE_WEI_XIN_CIRCLE:
                    if (isAppInstalled(context, "com.tencent.mm")) {
                        this.shareInfoList.add(new ShareInfoBean("朋友圈", R.drawable.share_weixin_circle, m_share_platform));
                        break;
                    } else {
                        break;
                    }
                case SHARE_SINA:
                    this.shareInfoList.add(new ShareInfoBean("微博", R.drawable.share_sina, m_share_platform));
                    break;
                case SHARE_QQ:
                    if (isAppInstalled(context, "com.tencent.mobileqq")) {
                        this.shareInfoList.add(new ShareInfoBean("QQ", R.drawable.share_qq, m_share_platform));
                        break;
                    } else {
                        break;
                    }
                case SHARE_POSTER:
                    this.shareInfoList.add(new ShareInfoBean("生成海报", R.drawable.ic_share_poster, m_share_platform));
                    break;
                case SHARE_SAVE_IMAGE:
                    this.shareInfoList.add(new ShareInfoBean("保存图片", R.drawable.ic_share_save_image, m_share_platform));
                    break;
                case SHARE_COPY:
                    this.shareInfoList.add(new ShareInfoBean("复制链接", R.drawable.share_copy_link, m_share_platform));
                    break;
            }
        }
        this.adapter = new ShareActionAdapter(this.shareInfoList);
        BottomSheetDialog bottomSheetDialog = this.dialog;
        if (bottomSheetDialog != null) {
            bottomSheetDialog.setContentView(R.layout.layout_share_panel);
            AppCompatDelegate listDelegate = bottomSheetDialog.getDelegate();
            RecyclerView shareRcyItem = listDelegate != null ? (RecyclerView) listDelegate.findViewById(R.id.rcy_share_item) : null;
            Intrinsics.checkNotNull(shareRcyItem);
            Intrinsics.checkNotNullExpressionValue(shareRcyItem, "it.delegate?.findViewByI…w>(R.id.rcy_share_item)!!");
            shareRcyItem.setLayoutManager(new LinearLayoutManager(context, 0, false));
            ShareActionAdapter shareActionAdapter = this.adapter;
            if (shareActionAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }
            shareRcyItem.setAdapter(shareActionAdapter);
            AppCompatDelegate titleDelegate = bottomSheetDialog.getDelegate();
            TextView tvTitle = titleDelegate != null ? (TextView) titleDelegate.findViewById(R.id.tv_title) : null;
            Intrinsics.checkNotNull(tvTitle);
            Intrinsics.checkNotNullExpressionValue(tvTitle, "it.delegate?.findViewByI…extView>(R.id.tv_title)!!");
            tvTitle.setText(dialogTitle);
            AppCompatDelegate cancelDelegate = bottomSheetDialog.getDelegate();
            ShapeTextView shapeTextView = cancelDelegate != null ? (ShapeTextView) cancelDelegate.findViewById(R.id.tv_share_cancel) : null;
            if (shapeTextView != null) {
                shapeTextView.setOnClickListener(new DismissOnClickListener(bottomSheetDialog));
            }
            setItemClickListener();
            bottomSheetDialog.show();
        }
    }

    private final void setItemClickListener() {
        ShareActionAdapter shareActionAdapter = this.adapter;
        if (shareActionAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        shareActionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                List list;
                list = ShareActionNewBuilder.this.shareInfoList;
                ShareInfoBean bean = (ShareInfoBean) list.get(position);
                ShareActionNewBuilder.SharePlatformListener platformListener = ShareActionNewBuilder.this.listener;
                if (platformListener != null) {
                    platformListener.onPlatformSelected(bean.getPlatform());
                }
            }
        });
    }

    private final boolean isAppInstalled(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (Exception e) {
            return false;
        }
    }
}
