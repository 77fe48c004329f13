/*
 * Binds each teacher into a contact row. It sets the name, remark text and avatar, and shows role
 * labels and action icons based on the teacher's role flags, each of which counts as set only when
 * it equals 1. The call and message icons appear only for a class teacher who has a phone number
 * or user id.
 */
package com.dalrotia.onlinesdk.course.ui.adapter;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.bean.Teacher;
import com.shehuan.niv.NiceImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContactTeacherListAdapter extends BaseQuickAdapter<Teacher, BaseViewHolder> {
    public ContactTeacherListAdapter(int resId, @Nullable List<Teacher> data) {
        super(resId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull Teacher item) {

        int isClassTeacher = item.is_class_teacher();
        int qaIs = item.is_question_teacher();
        int errQuest = item.is_correct_teacher();
        helper.setText(R.id.tv_show_teacher_name, item.getName());
        // In this BaseViewHolder, setGone takes a visibility flag: true shows the view and false
        // hides it. Each role label is shown when its flag equals 1.
        helper.setGone(R.id.tv_show_class_teacher, isClassTeacher == 1);
        helper.setGone(R.id.tv_show_question_teacher, qaIs == 1);
        helper.setGone(R.id.tv_show_correct_teacher, errQuest == 1);
        helper.setText(R.id.tv_remark, item.getQuestionTypes());
        // The question button follows the same flag as the question-teacher label.
        helper.setGone(R.id.tv_show_qa, qaIs == 1);

        NiceImageView teacherImg = helper.getView(R.id.iv_teacher_icon);
        // The teacher icon drawable is shown while the avatar loads.
        Glide.with(mContext)
                .load(item.getAAvatar())
                .apply(new RequestOptions().placeholder(R.drawable.icon_teacher))
                .into(teacherImg);
        // Both conditions must hold. For example, a question-only teacher who has a phone number
        // still gets no call icon.
        if (!TextUtils.isEmpty(item.getPhone()) && isClassTeacher == 1) {
            helper.setGone(R.id.iv_call_phone, true);
        } else {
            helper.setGone(R.id.iv_call_phone, false);
        }
        if (!TextUtils.isEmpty(item.getUser_id()) && isClassTeacher == 1) {
            helper.setGone(R.id.iv_send_msg, true);
        } else {
            helper.setGone(R.id.iv_send_msg, false);
        }
        // These clicks reach the host through BaseQuickAdapter's item child click listener, which
        // tells them apart by view id.
        helper.addOnClickListener(R.id.iv_send_msg);
        helper.addOnClickListener(R.id.iv_call_phone);
        helper.addOnClickListener(R.id.tv_show_qa);
    }
}
