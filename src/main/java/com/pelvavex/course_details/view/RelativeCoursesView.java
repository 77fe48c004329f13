/*
 * Shows the courses related to a course as a vertical list inside the course detail page, and
 * opens the chosen one in a new CourseDetailActivity. On its first call, showRelativeCourses sets
 * up the layout manager, a spacing decoration and the adapter; after that it only calls
 * notifyDataSetChanged. The adapter keeps the list it was built with, so a later call refreshes
 * that same list object, and a different list set on the entity afterwards is not handed to it.
 * Each row shows the image, title, lesson count and a seckill badge, plus either the seckill price
 * or the normal price.
 */
package com.pelvavex.course_details.view;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvavex.course_details.R;
import com.pelvavex.course_details.activity.CourseDetailActivity;
import com.pelvavex.course_details.bean.CourseDataEntity;
import com.pelvavex.course_details.bean.RelevantListEntity;
import com.pelvavex.itc_wx.lib.wiget.RoundImageView;
import com.pelvavex.itc_wx.lib.wiget.WrapContentLinearLayoutManager;
import com.pelvavex.video.utils.SpacesItemDecoration;
import com.pelvavex.zhibo.aboutcourse.event.BuyEvent;
import com.pelvavex.zhibo.aboutcourse.event.CourseUpdateEvent;
import com.pelvavex.zhibo.aboutcourse.enums.CourseFrom;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RelativeCoursesView {
    public CourseDetailActivity activity;
    public RecyclerView relativeRecycler;//相关课程列表view
    public RelativeCourseAdapter relativeAdapter;//相关课程列表adapter
    public CourseDataEntity courseData;//课程详情数据

    public RelativeCoursesView(CourseDetailActivity activity, View rootView, CourseDataEntity courseData) {
        this.activity = activity;
        this.courseData = courseData;
        relativeRecycler = rootView.findViewById(R.id.recyclerView_relative);
    }

    /**
     * The entity's list is read on every call but used only when the adapter is first built.
     */
    public void showRelativeCourses() {
        ArrayList<RelevantListEntity> relevantListEntities = courseData.getRelevant_list();
        if (relativeAdapter == null) {
            //相关课程
            WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(activity, WrapContentLinearLayoutManager.VERTICAL, false);
            wrapContentLinearLayoutManager.setSmoothScrollbarEnabled(true);
            relativeRecycler.setLayoutManager(wrapContentLinearLayoutManager);
            relativeAdapter = new RelativeCourseAdapter(R.layout.course_details_relative_item, relevantListEntities);
            // Checking the count keeps spacing from stacking if setup runs again on the same
            // recycler, for example after relativeAdapter is set back to null.
            if (relativeRecycler.getItemDecorationCount() == 0) {
                // Spacing of 20dp, converted to pixels for the current screen density.
                RecyclerView.ItemDecoration spacesItemDecoration = new SpacesItemDecoration("V", SizeUtils.dp2px(20f));
                relativeRecycler.addItemDecoration(spacesItemDecoration);
            }
            relativeRecycler.setHasFixedSize(true);
            relativeRecycler.setNestedScrollingEnabled(false);
            relativeRecycler.setAdapter(relativeAdapter);
        } else {
            relativeAdapter.notifyDataSetChanged();
        }
    }

    public class RelativeCourseAdapter extends BaseQuickAdapter<RelevantListEntity, BaseViewHolder> {

        private RelativeCourseAdapter(int layoutResId, @Nullable List<RelevantListEntity> data) {
            super(layoutResId, data);
        }

        /**
         * Only the exact string "0.00" counts as free: it hides the relative_flag view, turns the
         * price green and returns 免费, while "0" or "0.0" is shown unchanged.
         */
        private String  formatPrice(BaseViewHolder holder,String price){
            if(price.equals("0.00")){
                holder.setVisible(R.id.relative_flag,false);
                holder.setTextColor(R.id.relative_price,activity.getResources().getColor(R.color.course_details_color_5fb41b));
                return "免费";
            }
            return price;
        }

        @Override
        protected void convert(BaseViewHolder holder, RelevantListEntity item) {
            //课程图片
            RoundImageView courseImg = holder.getView(R.id.relative_img);
            Glide.with(mContext)
                    .load(item.getImage())
                    .placeholder(R.drawable.course_details_moren_720_406)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(courseImg);
            //标题
            holder.setText(R.id.relative_title, item.getTitle());
            //课时
            String lessonnum = item.getLessonnum();
            // For example a lessonnum of "12" shows 12课时.
            String time = lessonnum + "课时";
            holder.setText(R.id.relative_time, time);

            //秒杀信息
            boolean showSpikePrice = false;
            if (!TextUtils.isEmpty(item.getIs_spike_status())) {
                String seckillStatus = item.getIs_spike_status();//1：即将开始 2：进行中 3：即将结束 其他：不显示秒杀
                // Statuses 2 and 3 show the badge and the seckill price, status 1 shows the badge
                // with the normal price, and any other value hides the badge.
                switch (seckillStatus) {
                    case "1":
                        //秒杀即将开始
                        holder.setVisible(R.id.relative_tip, true);
                        holder.setBackgroundRes(R.id.relative_tip, R.drawable.course_details_seckill_wait_bg_a);
                        holder.setText(R.id.relative_status, "秒杀即将开始");
                        break;
                    case "2":
                        //秒杀进行中
                        holder.setVisible(R.id.relative_tip, true);
                        holder.setBackgroundRes(R.id.relative_tip, R.drawable.course_details_seckill_working_bg_a);
                        holder.setText(R.id.relative_status, "秒杀进行中");
                        showSpikePrice = true;
                        break;
                    case "3":
                        //秒杀即将结束
                        holder.setVisible(R.id.relative_tip, true);
                        holder.setBackgroundRes(R.id.relative_tip, R.drawable.course_details_seckill_end_bg_a);
                        holder.setText(R.id.relative_status, "秒杀即将结束");
                        showSpikePrice = true;
                        break;
                    default:
                        holder.setVisible(R.id.relative_tip, false);
                        break;
                }
            } else {
                holder.setVisible(R.id.relative_tip, false);
            }

            //价格颜色恢复为布局默认色
            TextView priceView = holder.getView(R.id.relative_price);
            // Rows are recycled, and formatPrice can leave a price green. The first bind of each
            // view stores the layout's own colors in a tag, and every bind restores them before
            // choosing the price, so a paid course never inherits green from a free one.
            if (priceView.getTag(R.id.relative_price) == null) {
                priceView.setTag(R.id.relative_price, priceView.getTextColors());
            }
            priceView.setTextColor((ColorStateList) priceView.getTag(R.id.relative_price));
            if (showSpikePrice) {
                holder.setVisible(R.id.relative_spike, true);
                holder.setVisible(R.id.relative_flag,true);
                //秒杀价
                String price = item.getSpike_preferential();
                // The seckill price is set as it is, without the free check.
                holder.setText(R.id.relative_price, price);
            } else {
                holder.getView(R.id.relative_spike).setVisibility(View.GONE);
                // The flag is shown again here because formatPrice may have hidden it when this
                // view held a free course; formatPrice runs next and hides it again if this course
                // is free too.
                holder.setVisible(R.id.relative_flag,true);
                //普通售价
                String price = item.getPrice();
                price = formatPrice(holder,price);
                holder.setText(R.id.relative_price, price);
            }
            //点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both events are posted before the new detail page starts, and the update
                    // event carries null.
                    EventBus.getDefault().post(new CourseUpdateEvent(null));
                    EventBus.getDefault().post(new BuyEvent());
                    // Opens another course detail for result with request code 1, marked as coming
                    // from CourseFrom.OTHERS.
                    CourseDetailActivity.startForResult(activity, item.getId(), CourseFrom.OTHERS, CourseDetailActivity.class, 1);
                }
            });
        }
    }
}
