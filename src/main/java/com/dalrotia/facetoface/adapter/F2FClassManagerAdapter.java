/*
 * Binds each teacher record into a list row: it loads the avatar with a placeholder, sets the
 * name, and shows the phone and chat actions only when the record supports them. Taps on those two
 * actions are registered as child clicks, so the host that owns the adapter decides what they do.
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

public final class F2FClassManagerAdapter extends BaseQuickAdapter<TeacherBean, BaseViewHolder> {
    public F2FClassManagerAdapter(int resId, @NotNull List<TeacherBean> data) {
        super(resId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull TeacherBean item) {
        boolean showChat = false;
        CircleImageView teacherIcon = (CircleImageView) helper.getView(R.id.iv_teacher_icon);
        helper.addOnClickListener(R.id.tv_class_manager_phone);
        helper.addOnClickListener(R.id.tv_class_manager_chat);
        Glide.with(mContext).load(item.getAAvatar()).apply(new RequestOptions().placeholder(R.drawable.icon_teacher)).into(teacherIcon);
        helper.setText(R.id.tv_teacher_name, item.getName());
        // The phone action shows only when the flag equals 1 and the number is non-empty; a flag
        // of 1 with an empty number still hides it.
        helper.setGone(R.id.tv_class_manager_phone, item.is_support_phone() == 1 && !TextUtils.isEmpty(item.getPhone()));
        if (item.is_support_im() == 1) {
            String user_id = item.getUser_id();
            if (user_id.length() > 0) {
                showChat = true;
            }
        }
        helper.setGone(R.id.tv_class_manager_chat, showChat);
    }
}
