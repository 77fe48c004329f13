package com.dalrotia.cp_banner.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.cp_banner.R;

public class BannerHolder extends RecyclerView.ViewHolder {
    public ImageView bannerImage;
    public RelativeLayout titleLayout;
    public TextView titleTextView;
    public TextView contentTextView; //banner内容文字
    public TextView extraTextView;
    public View maskView;

    /**
     * The ids must exist in banner_banner_item. The adapter casts titleLayout's params, so its
     * parent must be a FrameLayout.
     */
    public BannerHolder(@NonNull View itemView) {
        super(itemView);
        maskView = itemView.findViewById(R.id.maskView);
        bannerImage = itemView.findViewById(R.id.image);
        titleLayout = itemView.findViewById(R.id.bannerTitleLayout);
        titleTextView = itemView.findViewById(R.id.inTitleTV);
        contentTextView = itemView.findViewById(R.id.bottomContentTV);
    }
}
