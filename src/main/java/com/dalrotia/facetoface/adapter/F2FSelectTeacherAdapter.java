package com.dalrotia.facetoface.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvavex.live.imcskit.view.CircleImageView;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.bean.TeacherListBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3}, d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010!\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\u0018\u00002\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001B\u001b\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\f\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\u0018\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\u00032\u0006\u0010\f\u001a\u00020\u0002H\u0014\u00a8\u0006\r", d2 = {"Lcom/dalrotia/facetoface/adapter/F2FSelectTeacherAdapter;", "Lcom/chad/library/adapter/base/BaseQuickAdapter;", "Lcom/dalrotia/onlinesdk/course/bean/TeacherListBean;", "Lcom/chad/library/adapter/base/BaseViewHolder;", "resId", "", "data", "", "(ILjava/util/List;)V", "convert", "", "helper", "item", "onlineclass_release"}, k = 1, mv = {1, 4, 1})
public final class F2FSelectTeacherAdapter extends BaseQuickAdapter<TeacherListBean, BaseViewHolder> {
    public F2FSelectTeacherAdapter(int resId, @NotNull List<TeacherListBean> list) {
        super(resId, list);
        Intrinsics.checkNotNullParameter(list, "data");
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull TeacherListBean teacherListBean) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(teacherListBean, "item");
        CircleImageView teacherIcon = (CircleImageView) baseViewHolder.getView(R.id.iv_teacher_icon);
        Glide.with(this.mContext).load(teacherListBean.getAAvatar()).apply(new RequestOptions().placeholder(R.drawable.icon_teacher)).into(teacherIcon);
        baseViewHolder.setText(R.id.tv_teacher_name, teacherListBean.getName());
        CharSequence roleName = teacherListBean.getRole_name();
        baseViewHolder.setGone(R.id.tv_teacher_orel, !(roleName == null || roleName.length() == 0));
        baseViewHolder.setText(R.id.tv_teacher_orel, teacherListBean.getRole_name());
        CharSequence subjectName = teacherListBean.getSubject_name();
        baseViewHolder.setGone(R.id.tv_subject_name, !(subjectName == null || subjectName.length() == 0));
        baseViewHolder.setText(R.id.tv_subject_name, teacherListBean.getSubject_name());
    }
}
