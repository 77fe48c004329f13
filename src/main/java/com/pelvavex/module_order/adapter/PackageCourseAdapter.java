/*
 * Lists courses in a package, each row with a cover image loaded by Glide and a course title. Data
 * comes from one of two lists: courseListBeans gives one row per entry, and when it is null,
 * courses gives a single row from its first entry. Tapping any row opens course details for the
 * package id given at construction, whichever row is tapped.
 */
package com.pelvavex.module_order.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.pelvavex.itc_wx.lib.wiget.RoundImageView;
import com.pelvavex.module_order.R;
import com.pelvavex.module_order.R2;
import com.pelvavex.module_order.bean.CourseListBean;
import com.pelvavex.module_order.bean.Courses;
import com.pelvavex.router.navigation.CourseDetailsNavigator;

import java.util.List;

public class PackageCourseAdapter extends RecyclerView.Adapter {
    public List<CourseListBean> courseListBeans;
    public List<Courses> courses;
    public Activity context;
    public String packageId;

    public PackageCourseAdapter(Activity context, List<CourseListBean> courseListBeans, List<Courses> courses, String packageId) {
        this.context = context;
        this.courseListBeans = courseListBeans;
        this.courses = courses;
        this.packageId = packageId;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public ViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates the same item layout, whatever the view type.
        View view = LayoutInflater.from(context).inflate(R.layout.order_item_package_course, parent, false);
        return new ViewHolder(view);
    }


    public void bindHolder(@NonNull ViewHolder holder, int position) {
        if (courseListBeans != null) {
            // Glide shows the placeholder while loading and fades to the loaded image;
            // courseListBeans takes precedence whenever it is not null.
            Glide.with(context).load(courseListBeans.get(position).getImage())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.drawable.order_moren_720_406)
                    .into(holder.image);
            holder.courseTitle.setText(courseListBeans.get(position).getCourse_title());
        } else if (courses != null) {
            // Only the first course is used, matching the count of 1 that getItemCount returns for
            // this case.
            Glide.with(context)
                    .load(courses.get(0).getImage())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.drawable.order_moren_720_406)
                    .into(holder.image);
            holder.courseTitle.setText(courses.get(0).getCourse_title());
        }
        //item点击事件
        holder.itemView.setOnClickListener(this::onItemClick);
    }

    private void onItemClick(View v) {
        // The tapped position is not used; every row opens the same package id.
        CourseDetailsNavigator.openCourseDetails(packageId);
    }

    @Override
    public int getItemCount() {
        // Same order as bindHolder: courseListBeans gives its size, courses alone gives one row,
        // and with both null the list is empty.
        if (courseListBeans != null) {
            return courseListBeans.size();
        } else if (courses != null) {
            return 1;
        } else {
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.image)
        public RoundImageView image;
        @BindView(R2.id.courseTitle)
        public TextView courseTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife binds the annotated fields from the item view as soon as the holder is
            // built, before any bind call uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
