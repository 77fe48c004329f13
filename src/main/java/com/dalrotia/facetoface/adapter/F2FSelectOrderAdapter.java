package com.dalrotia.facetoface.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.bean.ShopOrderInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import unnamed.DateUtils2;
import unnamed.PageType;

@Metadata(bv = {1, 0, 3}, d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010!\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\u0018\u00002\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001B\u001b\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\f\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\u0018\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\u00032\u0006\u0010\f\u001a\u00020\u0002H\u0014\u00a8\u0006\r", d2 = {"Lcom/dalrotia/facetoface/adapter/F2FSelectOrderAdapter;", "Lcom/chad/library/adapter/base/BaseQuickAdapter;", "Lcom/dalrotia/onlinesdk/course/bean/ShopOrderInfo;", "Lcom/chad/library/adapter/base/BaseViewHolder;", "resId", "", "data", "", "(ILjava/util/List;)V", "convert", "", "helper", "item", "onlineclass_release"}, k = 1, mv = {1, 4, 1})
public final class F2FSelectOrderAdapter extends BaseQuickAdapter<ShopOrderInfo, BaseViewHolder> {
    public F2FSelectOrderAdapter(int resId, @NotNull List<ShopOrderInfo> list) {
        super(resId, list);
        Intrinsics.checkNotNullParameter(list, "data");
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull ShopOrderInfo shopOrderInfo) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(shopOrderInfo, "item");
        baseViewHolder.setText(R.id.tv_order_name, shopOrderInfo.getName());
        // The currently chosen order is shown in the main color
        if (TextUtils.equals(shopOrderInfo.getSystem_order_num(), PageType.current.getSystemOrderNum())) {
            baseViewHolder.setTextColor(R.id.tv_order_name, ContextCompat.getColor(this.mContext, R.color.onlineclass_color_main));
        } else {
            baseViewHolder.setTextColor(R.id.tv_order_name, ContextCompat.getColor(this.mContext, R.color.common_black_333333));
        }
        // Start time is given in seconds
        baseViewHolder.setText(R.id.tv_buy_time, DateUtils2.format(shopOrderInfo.getStart_time() * 1000, "yyyy.MM.dd HH:mm:ss"));
    }
}
