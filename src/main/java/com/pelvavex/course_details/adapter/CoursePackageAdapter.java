/*
 * Fills a RecyclerView with package courses and opens the course detail screen when a row is
 * tapped. onCreateViewHolder inflates the row layout, and ViewHolder fills its fields through
 * ButterKnife. onBindViewHolder then reads the entity at the position from the shared courses list
 * to set the title, lesson count, image, price and flash-sale banner. The spike status string
 * decides which price and prefix are shown and which banner background is used.
 */
package com.pelvavex.course_details.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.pelvavex.course_details.R;
import com.pelvavex.course_details.R2;
import com.pelvavex.course_details.activity.CourseDetailActivity;
import com.pelvavex.course_details.bean.PackageCourseEntity;
import com.pelvavex.itc_wx.lib.wiget.RoundImageView;
import com.pelvavex.zhibo.aboutcourse.enums.CourseFrom;

import java.util.List;

/**
 * The raw adapter type is extended, so each bind casts the holder to ViewHolder;
 * onCreateViewHolder only ever creates that type.
 */
public class CoursePackageAdapter extends RecyclerView.Adapter {
    public Activity activity;
    /**
     * The caller's list is used as is, not copied: every bind and getItemCount read this same
     * list, so the adapter must be notified after the caller changes it.
     */
    public List<PackageCourseEntity> courses;

    public CoursePackageAdapter(Activity activity, List<PackageCourseEntity> courses) {
        this.activity = activity;
        this.courses = courses;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the row layout params that suit the list.
        View view = LayoutInflater.from(activity).inflate(R.layout.course_details_item_course, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).ziliaolistItemName.setText(courses.get(position).getTitle());
        ((ViewHolder) holder).relatedKeshiRenshu.setText(courses.get(position).getLessonnum() + "课时");
        //使用加载图
        Glide.with(Utils.getApp().getApplicationContext())
                .load(courses.get(position).getImage())
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.drawable.course_details_image_placeholder)
                .into(((ViewHolder) holder).kechengtupian);

        ((ViewHolder) holder).itemView.setOnClickListener(v -> onPackageClick(position, v));
        // TextUtils.isEmpty is true for null or "", and that case takes the else branch: both
        // banner views are hidden and the regular preferential price is shown. A non-empty status
        // first makes the banner text visible.
        if (!TextUtils.isEmpty(courses.get(position).getIs_spike_status())) {//秒杀
            ((ViewHolder) holder).spikeText.setVisibility(View.VISIBLE);
            // Every branch sets banner visibility, price prefix and price text, so a recycled row
            // never keeps the previous course's sale state. For example, "2" shows the working
            // background and the spike price, while "1" shows the wait background with the regular
            // price.
            switch (courses.get(position).getIs_spike_status()) {
                case "1"://秒杀预热
                    ((ViewHolder) holder).spikeLayout.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).spikeLayout.setBackgroundResource(R.drawable.course_details_seckill_wait_bg_a);
                    ((ViewHolder) holder).spikeText.setText("秒杀即将开始");
                    ((ViewHolder) holder).priceTypeTv.setText("¥ ");
                    //现价
                    ((ViewHolder) holder).kechengjiage.setText(courses.get(position).getPreferential());
                    break;
                case "2"://秒杀中
                    ((ViewHolder) holder).spikeLayout.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).spikeLayout.setBackgroundResource(R.drawable.course_details_seckill_working_bg_a);
                    ((ViewHolder) holder).spikeText.setText("秒杀进行中");
                    ((ViewHolder) holder).priceTypeTv.setText("秒杀价：¥ ");
                    //活动价
                    ((ViewHolder) holder).kechengjiage.setText(courses.get(position).getSpike_preferential());
                    break;
                // Status "3" shows the end background but uses the same prefix and the same spike
                // price as "2".
                case "3"://结束
                    ((ViewHolder) holder).spikeLayout.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).spikeLayout.setBackgroundResource(R.drawable.course_details_seckill_end_bg_a);
                    ((ViewHolder) holder).spikeText.setText("秒杀即将结束");
                    ((ViewHolder) holder).priceTypeTv.setText("秒杀价：¥ ");
                    //活动价
                    ((ViewHolder) holder).kechengjiage.setText(courses.get(position).getSpike_preferential());
                    break;
                // Any other non-empty value, such as "0", hides the banner text made visible
                // above, so the row looks the same as a row with no status.
                default:
                    //否则隐藏
                    ((ViewHolder) holder).spikeLayout.setVisibility(View.INVISIBLE);
                    ((ViewHolder) holder).spikeText.setVisibility(View.INVISIBLE);
                    ((ViewHolder) holder).kechengjiage.setText(courses.get(position).getPreferential());
                    ((ViewHolder) holder).priceTypeTv.setText("¥ ");
                    break;
            }
        } else {//否则隐藏
            ((ViewHolder) holder).spikeLayout.setVisibility(View.INVISIBLE);
            ((ViewHolder) holder).spikeText.setVisibility(View.INVISIBLE);
            ((ViewHolder) holder).kechengjiage.setText(courses.get(position).getPreferential());
            ((ViewHolder) holder).priceTypeTv.setText("¥ ");
        }

    }

    /**
     * 课程套餐goto课程详情
     */
    private void onPackageClick(int position, View v) {
        // Opens the detail screen for the course id at the position captured when this row was
        // bound, marked as coming from CourseFrom.OTHERS.
        CourseDetailActivity.start(activity,
                courses.get(position).getId(),
                CourseFrom.OTHERS,
                CourseDetailActivity.class);
    }


    @Override
    public int getItemCount() {
        // There is no null check here, unlike the coupon adapter, so the list given to the
        // constructor must not be null.
        return courses.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.kechengtupian)
        public RoundImageView kechengtupian;

        @BindView(R2.id.ziliaolist_item_name)
        public TextView ziliaolistItemName;

        @BindView(R2.id.related_keshi_renshu)
        public TextView relatedKeshiRenshu;

        @BindView(R2.id.kechengjiage)
        public TextView kechengjiage;

        @BindView(R2.id.priceTypeTv)
        public TextView priceTypeTv;

        @BindView(R2.id.layout_spike)
        public RelativeLayout spikeLayout;

        @BindView(R2.id.text_spike)
        public TextView spikeText;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind assigns every annotated field through this holder's ViewBinding
            // class. It runs after super so that itemView is set before onCreateViewHolder returns
            // the holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
