package com.dalrotia.cp_banner.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalrotia.cp_banner.R;
import com.dalrotia.cp_banner.bean.BannerDataBean;
import com.dalrotia.cp_banner.holder.BannerHolder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import q.rorbin.badgeview.QBadgeView;

import unnamed.AppPrefs;
import unnamed.DensityUtils2;
import unnamed.DimenConstants;
import unnamed.SettingsNavigator;

/**
 * banner数据适配器类
 */
public class BannerViewAdapter extends BannerAdapter<BannerDataBean, BannerHolder> {

    public Context context;

    /**
     * 图片遮罩
     */
    public boolean maskVisible;
    /**
     * 方案一：文字水平位置（0左侧1居中2右侧）
     */
    public int horizontalAlign = 1;

    /**
     * 方案一：文字垂直位置（3顶部4居中5底部）
     */
    public int verticalAlign = 4;

    /**
     * 方案二：文字颜色样式（1白色2自定义颜色）
     */
    public int textColorStyle = 1;


    public void setMaskVisible(boolean maskVisible) {
        this.maskVisible = maskVisible;
    }

    //设置文字颜色样式
    public void setTextColorStyle(int textColorStyle) {
        this.textColorStyle = textColorStyle;
    }

    public void setHorizontalAlign(int horizontalAlign) {
        this.horizontalAlign = horizontalAlign;
    }

    public void setVerticalAlign(int verticalAlign) {
        this.verticalAlign = verticalAlign;
    }



    /**
     * The key is the link resolved from the item's link fields, not the item's position.
     */
    public HashMap<String,QBadgeView> badgeCache = new HashMap<>();

    /**
     * This uses the adapter's context, so the constructor must have set it first.
     */
    private QBadgeView buildBadge(View targetView, int number) {
        QBadgeView badgeView = new QBadgeView(context);
        badgeView.bindTarget(targetView);
        badgeView.setBadgeTextSize(10.0F, true);
        badgeView.setBadgePadding(6.0F, true);
        badgeView.setBadgeBackgroundColor(Color.parseColor("#e60012"));
        badgeView.setGravityOffset(10.0F, 10.0F, true);
        badgeView.setBadgeNumber(number);
        return badgeView;
    }

    private void detachStaleBadges(View targetView, String linkUrl) {
        Iterator<Map.Entry<String, QBadgeView>> it = badgeCache.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, QBadgeView> entry = it.next();
            QBadgeView badge = entry.getValue();
            if (badge != null && badge.getParent() != null && badge.getParent() == targetView.getParent() && !entry.getKey().equals(linkUrl)) {
                if (badge.getParent() instanceof ViewGroup) {
                    ((ViewGroup) badge.getParent()).removeView(badge);
                }
                it.remove();
            }
        }
    }

    public BannerViewAdapter(Context context, List<BannerDataBean> data) {
        super(data);
        this.context = context;
    }
    @Override
    public void onBindView(BannerHolder holder, BannerDataBean data, int position, int size) {
        // The cast fails if the context is not a FragmentActivity. When the activity is destroyed,
        // no image load starts and the view keeps whatever it last showed.
        FragmentActivity activity = (FragmentActivity)context;
        if (activity != null && !activity.isDestroyed()) {
            Glide.with(activity).load(data.getImgUrl()).fitCenter().apply(DimenConstants.imageOptions).placeholder(R.drawable.ic_banner_loading).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.bannerImage);
        }
        holder.maskView.setVisibility(maskVisible ? View.VISIBLE : View.GONE);
        holder.titleTextView.setText(data.getBannerTitle());
        holder.contentTextView.setText(data.getBannerContent());
        // Values other than 1 or 2 set no color, so a recycled holder keeps the colors from its
        // previous bind.
        switch (textColorStyle) {
            case 1:
                holder.titleTextView.setTextColor(Color.WHITE);
                holder.contentTextView.setTextColor(Color.WHITE);
                break;
            case 2:
                holder.titleTextView.setTextColor(DimenConstants.titleColor);
                holder.contentTextView.setTextColor(DimenConstants.contentColor);
                break;
        }

        // The cast needs titleLayout's parent to be a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.titleLayout.getLayoutParams();
        // BOTTOM|LEFT only survives when horizontalAlign is outside 0–2. Any valid value replaces
        // it.
        params.gravity = Gravity.BOTTOM | Gravity.LEFT;
        switch (horizontalAlign) {
            case 0:
                params.gravity = Gravity.LEFT;
                break;
            case 1:
                params.gravity = Gravity.CENTER_HORIZONTAL;
                break;
            case 2:
                params.gravity = Gravity.RIGHT;
        }

        // The vertical bit is ORed onto the horizontal one. For example, horizontalAlign 1 with
        // verticalAlign 5 gives CENTER_HORIZONTAL|BOTTOM.
        switch (verticalAlign) {
            case 3:
                params.gravity = params.gravity | Gravity.TOP;
                break;
            case 4:
                params.gravity = params.gravity | Gravity.CENTER_VERTICAL;
                break;
            case 5:
                params.gravity = params.gravity | Gravity.BOTTOM;
        }
        holder.titleLayout.setLayoutParams(params);

        // A null link means no badge is shown or updated for this item.
        String linkUrl = SettingsNavigator.instance.resolveLink(data.internal_link,data.getLink_type(),data.getJump_type(),data.getLink_content());
        detachStaleBadges(holder.bannerImage, linkUrl);
        if (linkUrl != null){
            // The badge count is stored under the resolved link string in "sp_base" and defaults
            // to 0.
            int number = AppPrefs.instance.getInt(linkUrl, 0, "sp_base");
            // A badge is built once per link and then only gets its number refreshed. Items that
            // share a link share one cached badge.
            if (!badgeCache.containsKey(linkUrl) || badgeCache.get(linkUrl) == null) {
                //布局完成后再绑定角标
                holder.bannerImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        QBadgeView cached = badgeCache.get(linkUrl);
                        if (cached == null) {
                            badgeCache.put(linkUrl, buildBadge(holder.bannerImage, number));
                        } else {
                            cached.setBadgeNumber(number);
                        }
                        // The listener removes itself after the first layout pass, so each
                        // listener builds only one badge.
                        holder.bannerImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            } else {
                badgeCache.get(linkUrl).setBadgeNumber(number);
            }
        }
    }

    @Override
    public BannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_banner_item, parent, false);
        ImageView imageView = view.findViewById(R.id.image);
        View maskView =  view.findViewById(R.id.maskView);
        // Corner clipping is skipped below API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DensityUtils2.setClipRadius(imageView, DimenConstants.cornerRadius);
            DensityUtils2.setClipRadius(maskView, DimenConstants.cornerRadius);
        }
        return new BannerHolder(view);
    }
}
