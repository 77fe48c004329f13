/*
 * Binds one ListBean per row of a question list and forwards clicks on the action and evaluate
 * buttons as child clicks. The row always shows the question text. If the bean has appended asks,
 * the teacher-answer view shows the last one prefixed with 追问, with its time in tv_time, and
 * tv_ask_time is hidden. Otherwise that view is cleared and the original ask time is shown
 * instead. Flags on the bean then decide whether the evaluate button, the unread dot and the
 * action button appear, and whether the action button reads 删除 or 追问.
 */
package com.dalrotia.onlinesdk.qa.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.qa.bean.AskAppendBean;
import com.dalrotia.onlinesdk.qa.bean.ListBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ui.shape.ShapeTextView;

import kotlin.jvm.internal.Intrinsics;
import unnamed.RichTextHelper;

public final class QAAnswerDoNotAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {
    public QAAnswerDoNotAdapter(int resId, @NotNull List<ListBean> data) {
        super(resId, data);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable ListBean bean) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        // The bean may be null, so each derived value falls back to null; the later checks treat a
        // null flag as not set.
        Integer isRead = bean != null ? bean.is_read() : null;
        Integer enableEval = bean != null ? bean.getEnable_eval() : null;
        List<AskAppendBean> askAppendBeans = bean != null ? bean.getAsk_append() : null;
        TextView tvAsk = helper.getView(R.id.tv_ask);
        Intrinsics.checkNotNullExpressionValue(tvAsk, "helper.getView<TextView>(R.id.tv_ask)");
        tvAsk.setText(bean != null && bean.getAsk() != null ? bean.getAsk().getUser_ask() : null);

        boolean isEmpty = askAppendBeans == null || askAppendBeans.isEmpty();

        if (!isEmpty) {//有追问
            // Only the last element of the appended list is shown; with three appended asks, index
            // 2 is used.
            AskAppendBean askAppendBean = askAppendBeans.get(askAppendBeans.size() - 1);
            TextView tvTimeA = helper.getView(R.id.tv_ask_time);
            Intrinsics.checkNotNullExpressionValue(tvTimeA, "helper.getView<TextView>(R.id.tv_ask_time)");
            // Both time views get an explicit visibility in each branch because rows are recycled
            // and would otherwise keep the previous bean's state.
            tvTimeA.setVisibility(View.GONE);

            TextView tvTimeT = helper.getView(R.id.tv_time);
            Intrinsics.checkNotNullExpressionValue(tvTimeT, "helper.getView<TextView>(R.id.tv_time)");
            tvTimeT.setVisibility(View.VISIBLE);


            RichTextHelper.loadRichText(mContext, "追问：" + askAppendBean.getUser_ask(), (TextView) helper.getView(R.id.tv_teacher_answer));
            TextView tvTime = helper.getView(R.id.tv_time);
            Intrinsics.checkNotNullExpressionValue(tvTime, "helper.getView<TextView>(R.id.tv_time)");
            tvTime.setText(askAppendBean.getUser_ask_time_f());
        } else {
            // Loading an empty string clears follow-up text left in a recycled row.
            RichTextHelper.loadRichText(mContext, "", (TextView) helper.getView(R.id.tv_teacher_answer));
            TextView tvTime = helper.getView(R.id.tv_time);
            Intrinsics.checkNotNullExpressionValue(tvTime, "helper.getView<TextView>(R.id.tv_time)");
            tvTime.setVisibility(View.GONE);

            TextView tvTimeA = helper.getView(R.id.tv_ask_time);
            Intrinsics.checkNotNullExpressionValue(tvTimeA, "helper.getView<TextView>(R.id.tv_ask_time)");
            tvTimeA.setVisibility(View.VISIBLE);
            TextView tvAskTime = helper.getView(R.id.tv_ask_time);
            Intrinsics.checkNotNullExpressionValue(tvAskTime, "helper.getView<TextView>(R.id.tv_ask_time)");
            tvAskTime.setText(bean != null && bean.getAsk() != null ? bean.getAsk().getUser_ask_time_f() : null);
        }

        // BaseViewHolder.setGone shows the view when passed true and sets it GONE otherwise. So,
        // despite the variable name, evaluate is visible only when enable_eval is 1.
        boolean gone = enableEval != null && enableEval == 1;
        helper.setGone(R.id.tv_evaluate, gone);
        // setVisible toggles between VISIBLE and INVISIBLE, so the dot keeps its space. It shows
        // only for is_read equal to 0.
        boolean visible = isRead != null && isRead == 0;
        helper.setVisible(R.id.iv_red_dot, visible);
        // These registrations route taps to the adapter's item-child click listener, where the
        // caller tells delete from append apart.
        helper.addOnClickListener(R.id.tv_ask_question);
        helper.addOnClickListener(R.id.tv_evaluate);
        ShapeTextView tvAskQuestion = helper.getView(R.id.tv_ask_question);
        // Delete takes precedence: a bean with both enable_del and enable_append_ask set to 1
        // shows 删除. With neither set, the button is GONE.
        if (bean != null && bean.getEnable_del() == 1) {
            helper.setGone(R.id.tv_ask_question, true);
            Intrinsics.checkNotNullExpressionValue(tvAskQuestion, "tvAskQuestion");
            tvAskQuestion.setText("删除");
        } else {
            if (bean != null && bean.getEnable_append_ask() == 1) {
                helper.setGone(R.id.tv_ask_question, true);
                Intrinsics.checkNotNullExpressionValue(tvAskQuestion, "tvAskQuestion");
                tvAskQuestion.setText("追问");
            }else {
                helper.setGone(R.id.tv_ask_question, false);
            }
        }
    }
}
