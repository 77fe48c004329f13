/*
 * Binds teacher rows: a circular avatar loaded with Glide, a question button reported as a child
 * click, and a nested RecyclerView of the teacher's subjects laid out as wrapping chips. Each bind
 * builds a new chips layout manager and, when subjects exist, a new SubjectAdapter for the nested
 * list. The spacing decoration is added only when the nested list has none yet.
 */
package com.dalrotia.onlinesdk.qa.adapter;

import android.view.Gravity;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.qa.bean.QATeacherListBeanItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.DensityUtil;
import kotlin.jvm.internal.Intrinsics;

public final class QATeacherAdapter extends BaseQuickAdapter<QATeacherListBeanItem, BaseViewHolder> {
    public QATeacherAdapter(int resId, @NotNull List<QATeacherListBeanItem> data) {
        super(resId, data);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable QATeacherListBeanItem item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        ImageView ivTeacherHeader = (ImageView)helper.getView(R.id.iv_teacher_header);
        RequestOptions requestOptions = RequestOptions.circleCropTransform();
        Intrinsics.checkNotNullExpressionValue(requestOptions, "RequestOptions.circleCropTransform()");
        // The same mipmap serves as the placeholder while loading and as the error image. Glide
        // falls back to the error drawable when the model is null, so a null item or avatar shows
        // that image.
        Glide.with(this.mContext).load(item != null ? item.getAvatar() : null).error(R.mipmap.user_header_bg).placeholder(R.mipmap.user_header_bg).apply(requestOptions).into(ivTeacherHeader);
        helper.addOnClickListener(R.id.tv_question);
        RecyclerView rvSubject = (RecyclerView)helper.getView(R.id.rv_subject);
        // The later setScrollingEnabled(false) is the one in effect, so the chips never scroll
        // inside the row. Each row holds at most 20 chips, centered.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(this.mContext).setChildGravity(Gravity.CENTER).setScrollingEnabled(true).setMaxViewsInRow(20).setScrollingEnabled(false).setOrientation(ChipsLayoutManager.HORIZONTAL).setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT).build();
        Intrinsics.checkNotNullExpressionValue(rvSubject, "rvSubject");
        int decorationCount = rvSubject.getItemDecorationCount();
        // Spacing is 5dp both horizontally and vertically, converted to pixels for the decoration.
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(DensityUtil.dp2px(5), DensityUtil.dp2px(5));
        // add the spacing decoration only once per recycled view
        if (decorationCount <= 0) {
            rvSubject.addItemDecoration((RecyclerView.ItemDecoration)itemDecoration);
        }

        // A fresh layout manager replaces the previous one on every bind.
        rvSubject.setLayoutManager((RecyclerView.LayoutManager)chipsLayoutManager);
        if (item != null) {
            List<MultiItemEntity> subjects;
            if ((subjects = item.getSubjects()) != null) {
                // A new SubjectAdapter wraps the item's subject list directly on each bind.
                rvSubject.setAdapter(new SubjectAdapter(subjects));
                return;
            }
        }

    }
}
