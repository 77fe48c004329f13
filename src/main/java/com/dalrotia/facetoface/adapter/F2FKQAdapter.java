/*
 * Binds teacher records into rows with a role tag, a question-type remark and up to three actions:
 * question answering, chat and phone. The answering flag decides between the answer action and
 * chat, so a row never offers both. Taps on every action go to the host as child clicks.
 */
package com.dalrotia.facetoface.adapter;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvavex.live.imcskit.view.CircleImageView;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.bean.TeacherBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class F2FKQAdapter extends BaseQuickAdapter<TeacherBean, BaseViewHolder> {
    public F2FKQAdapter(int resId, @NotNull List<TeacherBean> data) {
        super(resId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull TeacherBean item) {
        boolean showChat = false;
        CircleImageView teacherIcon = (CircleImageView) helper.getView(R.id.iv_teacher_icon);
        helper.addOnClickListener(R.id.tv_qa);
        helper.addOnClickListener(R.id.tv_chat);
        helper.addOnClickListener(R.id.tv_phone);
        Glide.with(mContext).load(item.getAAvatar()).apply(new RequestOptions().placeholder(R.drawable.icon_teacher)).into(teacherIcon);
        helper.setText(R.id.tv_show_teacher_name, item.getName());
        // The tag is hidden when the role name is empty, and its text is set on every bind so a
        // recycled row does not keep an old role.
        helper.setGone(R.id.tv_tag, item.getTeaching_role_name().length() > 0);
        helper.setText(R.id.tv_tag, item.getTeaching_role_name());
        helper.setText(R.id.tv_remark, item.getQuestionTypes());
        // When answering is supported, chat is hidden outright; otherwise chat needs the IM flag
        // at 1 and a non-empty user id.
        if (item.is_support_answer() == 1) {
            helper.setGone(R.id.tv_chat, false);
        } else {
            if (item.is_support_im() == 1) {
                String user_id = item.getUser_id();
                if (user_id.length() > 0) {
                    showChat = true;
                }
            }
            helper.setGone(R.id.tv_chat, showChat);
        }
        helper.setGone(R.id.tv_qa, item.is_support_answer() == 1);
        helper.setGone(R.id.tv_phone, item.is_support_phone() == 1 && !TextUtils.isEmpty(item.getPhone()));
    }
}
