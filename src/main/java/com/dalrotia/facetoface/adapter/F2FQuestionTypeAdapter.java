package com.dalrotia.facetoface.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.bean.FeedbackChildrenBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3}, d1 = "\0.\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010!\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0002\n\u0002\b\u0005\u0018\u00002\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001B\u001b\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\f\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\u0018\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u00032\u0006\u0010\u000e\u001a\u00020\u0002H\u0014J\u000e\u0010\u000f\u001a\u00020\f2\u0006\u0010\u0010\u001a\u00020\nR\u0010\u0010\t\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0011", d2 = {"Lcom/dalrotia/facetoface/adapter/F2FQuestionTypeAdapter;", "Lcom/chad/library/adapter/base/BaseQuickAdapter;", "Lcom/dalrotia/onlinesdk/course/bean/FeedbackChildrenBean;", "Lcom/chad/library/adapter/base/BaseViewHolder;", "resId", "", "data", "", "(ILjava/util/List;)V", "selectQuestion", "", "convert", "", "helper", "item", "setSelectQuestion", "question", "onlineclass_release"}, k = 1, mv = {1, 4, 1})
public final class F2FQuestionTypeAdapter extends BaseQuickAdapter<FeedbackChildrenBean, BaseViewHolder> {
    public String selectQuestion = "";

    public F2FQuestionTypeAdapter(int resId, @NotNull List<FeedbackChildrenBean> list) {
        super(resId, list);
        Intrinsics.checkNotNullParameter(list, "data");
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull FeedbackChildrenBean feedbackChildrenBean) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(feedbackChildrenBean, "item");
        // The selected question is highlighted, all others use the default colors
        if (Intrinsics.areEqual((Object) this.selectQuestion, (Object) feedbackChildrenBean.getName())) {
            int backgroundViewId = R.id.tv_question;
            Context backgroundContext = this.mContext;
            Intrinsics.checkNotNullExpressionValue(backgroundContext, "mContext");
            baseViewHolder.setBackgroundColor(backgroundViewId, backgroundContext.getResources().getColor(R.color.cfce5e7));
            int textViewId = R.id.tv_question;
            Context textContext = this.mContext;
            Intrinsics.checkNotNullExpressionValue(textContext, "mContext");
            baseViewHolder.setTextColor(textViewId, textContext.getResources().getColor(R.color.ce60012));
        } else {
            int backgroundViewId = R.id.tv_question;
            Context backgroundContext = this.mContext;
            Intrinsics.checkNotNullExpressionValue(backgroundContext, "mContext");
            baseViewHolder.setBackgroundColor(backgroundViewId, backgroundContext.getResources().getColor(R.color.cf5f5f5));
            int textViewId = R.id.tv_question;
            Context textContext = this.mContext;
            Intrinsics.checkNotNullExpressionValue(textContext, "mContext");
            baseViewHolder.setTextColor(textViewId, textContext.getResources().getColor(R.color.c333333));
        }
        baseViewHolder.setText(R.id.tv_question, feedbackChildrenBean.getName());
    }

    public final void setSelectQuestion(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "question");
        this.selectQuestion = str;
    }
}
