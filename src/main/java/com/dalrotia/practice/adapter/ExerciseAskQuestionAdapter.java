/*
 * Renders a message list in which each row gets a coloured tag followed by the message text. A
 * msg_object_type of 1 gets the "答" tag in c559ff7. Every other value, including 0, gets "问" in
 * cd73838. The layout id is supplied by the caller and must contain shape_tag and tv_ask_info.
 */
package com.dalrotia.practice.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.analysis.MsgListBean;
import com.dalrotia.view.widget.ShapeTextView;

import java.util.List;

/**
 * 提问
 */
public class ExerciseAskQuestionAdapter extends BaseQuickAdapter<MsgListBean, BaseViewHolder> {

    public ExerciseAskQuestionAdapter(int layoutResId, @Nullable List<MsgListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MsgListBean item) {
        // The tag's text and colour are set on every bind so that a recycled row never keeps the
        // other type's label.
        ShapeTextView shapeTextView = helper.getView(R.id.shape_tag);
        if (item.getMsg_object_type() == 1) {
            shapeTextView.setText("答");
            shapeTextView.setNormalColor(mContext.getResources().getColor(R.color.c559ff7));
        } else {
            shapeTextView.setNormalColor(mContext.getResources().getColor(R.color.cd73838));
            shapeTextView.setText("问");
        }
        helper.setText(R.id.tv_ask_info, item.getMsg());
    }
}
