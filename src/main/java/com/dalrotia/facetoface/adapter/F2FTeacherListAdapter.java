/*
 * Fills one row per teacher in the list of teachers for a class. Each role flag equal to 1 shows
 * that role's tag, so one teacher can carry several tags. The avatar is loaded with Glide, and the
 * call and message icons appear only for class teachers who have a phone number or user id. Taps
 * on the call, message and Q&A views are passed to the host as child clicks.
 */
package com.dalrotia.facetoface.adapter;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvavex.live.imcskit.view.CircleImageView;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.bean.Teacher;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 任课老师的列表
 */
public final class F2FTeacherListAdapter extends BaseQuickAdapter<Teacher, BaseViewHolder> {

    public F2FTeacherListAdapter(int layoutResId, @Nullable List<Teacher> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull Teacher item) {
        //是否是授课老师
        int is_class_teacher = item.is_class_teacher();
        //是否是答疑老师
        int is_question_teacher = item.is_question_teacher();
        //是否是批改老师
        int is_correct_teacher = item.is_correct_teacher();
        //老师名称
        helper.setText(R.id.tv_show_teacher_name, item.getName());
        //标签的显示
        helper.setGone(R.id.tv_show_class_teacher, is_class_teacher == 1);
        // Each flag is compared with 1, so 0 or any other value collapses that tag.
        helper.setGone(R.id.tv_show_question_teacher, is_question_teacher == 1);
        helper.setGone(R.id.tv_show_correct_teacher, is_correct_teacher == 1);
        //备注
        helper.setText(R.id.tv_remark, item.getQuestionTypes());
        // The Q&A entry follows the same flag as the question-teacher tag, so it appears only for
        // question teachers.
        helper.setGone(R.id.tv_show_qa, is_question_teacher == 1);
        CircleImageView circleImageView = helper.getView(R.id.iv_teacher_icon);
        // The placeholder drawable is shown while the avatar loads.
        Glide.with(mContext)
                .load(item.getAAvatar())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.icon_teacher))
                .into(circleImageView);
        //授课老师具有的操作能力
        if (!TextUtils.isEmpty(item.getPhone()) && is_class_teacher == 1) {
            // Both conditions must hold, so a class teacher without a phone number, or a non-class
            // teacher who has one, gets no call icon.
            helper.setGone(R.id.iv_call_phone, true);
        } else {
            helper.setGone(R.id.iv_call_phone, false);
        }
        if (!TextUtils.isEmpty(item.getUser_id()) && is_class_teacher == 1) {
            helper.setGone(R.id.iv_send_msg, true);
        } else {
            helper.setGone(R.id.iv_send_msg, false);
        }
        //设置点击事件
        helper.addOnClickListener(R.id.iv_send_msg);
        // These ids are registered on every row even when their views are collapsed, and a
        // collapsed view cannot be tapped.
        helper.addOnClickListener(R.id.iv_call_phone);
        helper.addOnClickListener(R.id.tv_show_qa);
    }
}
