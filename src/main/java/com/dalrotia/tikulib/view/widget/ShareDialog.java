/*
 * Builds a bottom action-sheet dialog that lists share targets in a horizontal row and reports the
 * tapped target to a listener supplied by the caller. The dialog keeps the platform list and
 * listener given to its constructor. When the content view is created, onCreateContentView
 * inflates the layout, and onCreateInvoked wires a horizontal RecyclerView to a
 * SharePlatformsAdapter over that same list and adds a cancel button that dismisses the dialog.
 * Each adapter row shows the platform's display name and an icon picked by enum value.
 */
package com.dalrotia.tikulib.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.utils.UIUtils;
import com.dalrotia.view.widget.ActionSheetDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * @Describe 多平台分享
 */
public class ShareDialog extends ActionSheetDialog {

    /**
     * The order of this list is the order of the icons in the row; it is handed to the adapter by
     * reference.
     */
    public ArrayList<SharePlatform> sharePlatforms = new ArrayList<>();

    public OnSharePlatformClickListener onSharePlatformClickListener;

    public static class PlatformVH extends RecyclerView.ViewHolder {
        public CircleImageView platformIcon;
        public TextView platformName;

        public PlatformVH(@NonNull View itemView) {
            super(itemView);
            platformIcon = itemView.findViewById(R.id.platform_icon);
            platformName = itemView.findViewById(R.id.platform_name);
        }
    }

    /**
     * A raw adapter type, so each bind casts the holder to PlatformVH, which onCreateViewHolder
     * always produces.
     */
    public static class SharePlatformsAdapter extends RecyclerView.Adapter {

        public ArrayList<SharePlatform> platforms = new ArrayList<>();
        public OnSharePlatformClickListener onSharePlatformClickListener;

        public SharePlatformsAdapter(ArrayList<SharePlatform> platforms, OnSharePlatformClickListener onSharePlatformClickListener) {
            this.platforms = platforms;
            this.onSharePlatformClickListener = onSharePlatformClickListener;
        }

        /**
         * Each of the three current constants has its own icon; any other value falls back to the
         * cup drawable.
         */
        private int getImgByPlatform(SharePlatform sharePlatform) {
            switch (sharePlatform) {
                case QQ:
                    return R.mipmap.ic_share_qq;
                case FRIEND_CIRCLE:
                    return R.mipmap.ic_share_friend_circle;
                case WECHAT:
                    return R.mipmap.ic_share_wechat;
            }
            return R.drawable.icon_main_cup;
        }

        @Override
        public int getItemCount() {
            return platforms.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final SharePlatform platform = platforms.get(position);
            ((PlatformVH) holder).platformName.setText(platform.getPlatformName());
            ((PlatformVH) holder).platformIcon.setImageResource(getImgByPlatform(platform));
            // The listener is read at tap time and may be null, in which case taps do nothing; the
            // dialog is not dismissed here.
            holder.itemView.setOnClickListener(v -> {
                if (onSharePlatformClickListener != null) {
                    onSharePlatformClickListener.onSharePlatformClick(platform);
                }
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.itemview_share_platforms, viewGroup, false);
            // Three items fit the screen width after a 30 dp margin. For example, a 1080 px screen
            // with 30 dp as 90 px gives (1080 - 90) / 3 = 330 px per item, rounded down by integer
            // division.
            int itemWidth = (UIUtils.getScreenWidth() - UIUtils.dip2px(30.0F)) / 3;
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = itemWidth;
            view.setLayoutParams(layoutParams);
            return new PlatformVH(view);
        }
    }

    public interface OnSharePlatformClickListener {
        void onSharePlatformClick(SharePlatform sharePlatform);
    }

    /**
     * Each constant carries the label shown under its icon.
     */
    public enum SharePlatform {
        QQ("QQ"),
        FRIEND_CIRCLE("朋友圈"),
        WECHAT("微信");

        public String platformName;


        SharePlatform(String platformName) {
            this.platformName = platformName;
        }

        public String getPlatformName() {
            return platformName;
        }
    }


    public ShareDialog(@NonNull Context context, ArrayList<SharePlatform> sharePlatforms, OnSharePlatformClickListener onSharePlatformClickListener) {
        super(context);
        this.sharePlatforms = sharePlatforms;
        this.onSharePlatformClickListener = onSharePlatformClickListener;
    }


    @Override
    public View onCreateContentView() {
        final View content = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share_to,
                null, false);
        onCreateInvoked(content);
        return content;
    }

    @Override
    public void onCreateInvoked(View contentView) {
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        TextView cancel = contentView.findViewById(R.id.cancel);
        // Horizontal and not reversed, so items run left to right.
        recyclerView.setLayoutManager(new LinearLayoutManager(
                getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new SharePlatformsAdapter(sharePlatforms, onSharePlatformClickListener));
        cancel.setOnClickListener(v -> dismiss());
    }
}
