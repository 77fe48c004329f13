package com.dalrotia.onlinesdk.qa.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.qa.bean.ListBean;
import com.dalrotia.onlinesdk.qa.bean.TeacherReplay;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ui.shape.ShapeTextView;

import kotlin.jvm.internal.Intrinsics;
import unnamed.RichTextHelper;

/**
 * Binds one question row: the question, the latest teacher reply, the unread dot and a status
 * label driven by record_status.
 */
public final class QAAnswerDoneAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {
    public QAAnswerDoneAdapter(int resId, @NotNull List<ListBean> data) {
        super(resId, data);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable ListBean bean) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Integer isRead = bean != null ? bean.is_read() : null;
        Integer enableEval = bean != null ? bean.getEnable_eval() : null;
        Integer recordStatus = bean != null ? bean.getRecord_status() : null;
        TextView tvAsk = helper.getView(R.id.tv_ask);
        Intrinsics.checkNotNullExpressionValue(tvAsk, "helper.getView<TextView>(R.id.tv_ask)");
        tvAsk.setText(bean != null && bean.getAsk() != null ? bean.getAsk().getUser_ask() : null);
        List<TeacherReplay> teacherReplay = bean != null ? bean.getTeacher_replay() : null;
        // The last element of teacher_replay is taken as the latest reply. With no replies,
        // tv_time and the answer text are not set here.
        if (null != teacherReplay && !teacherReplay.isEmpty()) {
            TextView tvTime = helper.getView(R.id.tv_time);
            Intrinsics.checkNotNullExpressionValue(tvTime, "helper.getView<TextView>(R.id.tv_time)");
            tvTime.setVisibility(View.VISIBLE);
            RichTextHelper.loadRichText(mContext, "老师回复：" + teacherReplay.get(teacherReplay.size() - 1).getReplay_content(), (TextView) helper.getView(R.id.tv_teacher_answer));
            TextView tvTime2 = helper.getView(R.id.tv_time);
            Intrinsics.checkNotNullExpressionValue(tvTime2, "helper.getView<TextView>(R.id.tv_time)");
            tvTime2.setText(teacherReplay.get(teacherReplay.size() - 1).getReplay_time_f());
        }
        helper.addOnClickListener(R.id.tv_teacher_answer);
        helper.addOnClickListener(R.id.tv_evaluate);
        helper.addOnClickListener(R.id.tv_ask_question);
        boolean visible = bean != null && bean.getEnable_append_ask() == 1;
        // setGone(true) shows the view. The follow-up button appears only when enable_append_ask
        // is 1.
        helper.setGone(R.id.tv_ask_question, visible);

        // record_status 0 has no label and evaluation follows enable_eval. 1 shows a grey "已结束"
        // label and 2 a red "已退回" label, and both hide evaluation. For null or any other value,
        // the label, evaluate button and red dot are left as they were.
        if (null == recordStatus || recordStatus != 0) {
            if (null == recordStatus || recordStatus != 1) {
                if (null != recordStatus && recordStatus == 2) {//已退回
                    helper.setGone(R.id.tv_evaluate, false);
                    // The red dot uses INVISIBLE, so its space is kept.
                    helper.setVisible(R.id.iv_red_dot, isRead != null && isRead == 0);

                    ShapeTextView tvRecordStatus = helper.getView(R.id.tv_record_status);
                    Intrinsics.checkNotNullExpressionValue(tvRecordStatus, "it");
                    tvRecordStatus.setVisibility(View.VISIBLE);
                    tvRecordStatus.setShadowColor(mContext.getResources().getColor(R.color.cffe9eb));
                    tvRecordStatus.setTextColor(mContext.getResources().getColor(R.color.ce60012));
                    tvRecordStatus.setText("已退回");
                }
            }else {//已结束
                ShapeTextView tvRecordStatus = helper.getView(R.id.tv_record_status);
                Intrinsics.checkNotNullExpressionValue(tvRecordStatus, "it");
                tvRecordStatus.setVisibility(View.VISIBLE);
                tvRecordStatus.setShadowColor(mContext.getResources().getColor(R.color.cf5f5f5));
                tvRecordStatus.setTextColor(mContext.getResources().getColor(R.color.c666666));

                helper.setVisible(R.id.iv_red_dot, isRead != null && isRead == 0);
                tvRecordStatus.setText("已结束");
                helper.setGone(R.id.tv_evaluate, false);
            }
        }else {
            ShapeTextView tvRecordStatus = helper.getView(R.id.tv_record_status);
            Intrinsics.checkNotNullExpressionValue(tvRecordStatus, "it");
            // A recycled row may still show a label from status 1 or 2, so it is hidden
            // explicitly.
            tvRecordStatus.setVisibility(View.GONE);

            boolean gone2 = enableEval != null && enableEval == 1;
            helper.setGone(R.id.tv_evaluate, gone2);
            boolean visible2 = isRead != null && isRead == 0;
            helper.setVisible(R.id.iv_red_dot, visible2);
        }
    }

}
