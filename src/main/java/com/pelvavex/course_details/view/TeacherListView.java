/*
 * Fills the header's RecyclerView with the course's teachers; each row shows the teacher's name
 * and an avatar that Glide loads over a default placeholder.
 */
package com.pelvavex.course_details.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvavex.course_details.R;
import com.pelvavex.course_details.activity.CourseDetailActivity;
import com.pelvavex.course_details.bean.CourseDataEntity;
import com.pelvavex.course_details.bean.TeacherInfoEntity;

import java.util.List;

public class TeacherListView {

    public CourseDetailActivity activity;
    public CourseDataEntity entity;

    public TeacherListView(View headerView, CourseDataEntity entity, CourseDetailActivity activity) {
        this.activity = activity;
        this.entity = entity;
        // The entity's teacher list goes straight to the adapter; BaseQuickAdapter accepts null
        // data.
        TeacherAdapter2 teacherAdapter2 = new TeacherAdapter2(R.layout.course_details_teachers_item, entity.getTeacherinfos());
        RecyclerView recyclerView = headerView.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // The list does not take part in nested scrolling with its parent, so it moves with the
        // header rather than scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(teacherAdapter2);
    }

    public class TeacherAdapter2 extends BaseQuickAdapter<TeacherInfoEntity, BaseViewHolder> {

        private TeacherAdapter2(int layoutResId, @Nullable List<TeacherInfoEntity> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder holder, TeacherInfoEntity entity) {
            bindTeacher(holder, entity);
        }

        public void bindTeacher(BaseViewHolder holder, TeacherInfoEntity entity) {
            holder.setText(R.id.teacher_name, entity.getTeacher_name());
            String pic = entity.getPic();
            // A null or empty picture path makes no Glide request, so the row's image view is not
            // updated.
            if (!TextUtils.isEmpty(pic)) {
                // 已是完整地址的直接加载，否则补上图片服务器地址
                if (pic.contains("imgcdn")) {
                    // Glide.with(activity) ties the request to the activity's lifecycle. The
                    // result reaches teacher_img through a target bound to that view.
                    Glide.with(activity).load(pic)
                            .placeholder(R.drawable.course_details_xq_toux)
                            .into(new DrawableImageViewTarget((ImageView) holder.getView(R.id.teacher_img)));
                } else {
                    // Paths without "imgcdn" are treated as relative and prefixed with the image
                    // host, so "/a.jpg" becomes that host followed by "/a.jpg".
                    Glide.with(activity).load("http://imgcdn.example" + pic)
                            .placeholder(R.drawable.course_details_xq_toux)
                            .into(new DrawableImageViewTarget((ImageView) holder.getView(R.id.teacher_img)));
                }
            }
        }
    }
}
