/*
 * Binds a mixed list of two item kinds into RecyclerView rows. Type 1 rows are order beans shown
 * in a swipeable layout with collect and hide buttons, sell-point tags, a time line and teacher
 * heads. Type 2 rows are old-style courses with a name and an optional next-live label. The
 * adapter only renders, and every user action goes out through the ClickAllCourseData listener it
 * holds. Each bind creates new click and delete objects that capture that row's bean and fetch the
 * adapter's current listener when fired, so a later setListener also affects rows already on
 * screen.
 */
package com.dalrotia.facetoface.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.facetoface.view.swipemenulayoutlibrary.SwipeMenuLayout;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.study.bean.NewShopOrder;
import com.dalrotia.onlinesdk.course.study.view.AutoLinefeedLayout;
import com.dalrotia.onlinesdk.old.bean.NewCourse;
import com.dalrotia.onlinesdk.util.AppUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @description 描述:全部课程适配器
 */
public final class AllCourseHomeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Receives every row action. It is public and mutable, and the click objects read it through
     * getListener at click time instead of keeping their own copy.
     */
    @NotNull
    public ClickAllCourseData listener;

    public final void setListener(@NotNull ClickAllCourseData clickAllCourseData) {
        this.listener = clickAllCourseData;
    }

    /**
     * The data may hold only entities whose item type is 1 (NewShopOrderBean) or 2 (NewCourse),
     * because convert casts by view type. Any other pairing throws ClassCastException. Type 1
     * inflates face_item_home_adapter and type 2 inflates item_home_adapter.
     */
    public AllCourseHomeAdapter(@NotNull List<MultiItemEntity> data, @NotNull ClickAllCourseData clickAllCourseData) {
        super(data);
        listener = clickAllCourseData;
        addItemType(1, R.layout.face_item_home_adapter);
        addItemType(2, R.layout.item_home_adapter);
    }

    @NotNull
    public final ClickAllCourseData getListener() {
        return listener;
    }

    @Override
    @SuppressLint({"SetTextI18n", "InflateParams"})
    public void convert(@NotNull BaseViewHolder helper, @NotNull MultiItemEntity item) {
        // Dispatches on the registered view type; any unregistered type binds nothing.
        switch (helper.getItemViewType()) {
            case 1: {
                NewShopOrder.NewShopOrderBean bean = (NewShopOrder.NewShopOrderBean) item;
                SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.sm_root);
                String state = bean.getActionState();
                // actionState decides which swipe buttons show. "1" shows only the collect button,
                // in its cancel-collect form, and "2" shows only the hide button, in its
                // cancel-hide form. Any other value, null included, shows both buttons in their
                // normal form. The boolean passed to setGone means visible, so true shows the
                // view.
                if ("1".equals(state)) {
                    // 取消收藏
                    helper.setText(R.id.tv_collect, "取消收藏");
                    helper.setGone(R.id.ll_gone, false);
                    helper.setGone(R.id.ll_collect, true);
                    helper.setImageResource(R.id.iv_collect, R.drawable.icon_cancel_collect);
                } else if ("2".equals(state)) {
                    // 取消隐藏
                    helper.setText(R.id.tv_gone, "取消隐藏");
                    helper.setGone(R.id.ll_collect, false);
                    helper.setGone(R.id.ll_gone, true);
                    helper.setImageResource(R.id.iv_gone, R.drawable.icon_cancel_gone);
                } else {
                    helper.setGone(R.id.ll_gone, true);
                    helper.setGone(R.id.ll_collect, true);
                    helper.setImageResource(R.id.iv_collect, R.drawable.icon_collect_course_face);
                    helper.setImageResource(R.id.iv_gone, R.drawable.icon_gone_course_face);
                    helper.setText(R.id.tv_collect, "收藏课程");
                    helper.setText(R.id.tv_gone, "隐藏课程");
                }
                // 收藏按钮的监听，相当于多状态的转变的变化的操作
                ((LinearLayout) helper.getView(R.id.ll_collect))
                        .setOnClickListener(new CollectClickListener(bean, swipeMenuLayout, this, helper, item));
                // Replaced on every bind, so a swipe delete on a recycled layout reports this
                // row's bean and not the one bound there before.
                swipeMenuLayout.setListener(new SwipeListener(bean, this, helper, item));
                ((LinearLayout) helper.getView(R.id.ll_gone))
                        .setOnClickListener(new GoneClickListener(bean, swipeMenuLayout, this, helper, item));
                String name = bean.getName();
                // A null name is shown as "----".
                helper.setText(R.id.tv_course_name, name == null ? "----" : name);
                if (!TextUtils.isEmpty(bean.getExpires())) {
                    //有时间且不为空跟新数据
                    helper.setText(R.id.tv_course_end_time, bean.getExpires());
                }
                // An expired_flag of 0 is treated as expired: the label reads 已到期 and the name
                // turns grey. Any other value, e.g. 1, gives 去学习 and dark text. The same test
                // colours each sell-point tag below.
                if (bean.getExpired_flag() == 0) {
                    //已到期
                    helper.setText(R.id.tv_goto_study, "已到期");
                    helper.setTextColor(R.id.tv_course_name, ContextCompat.getColor(mContext, R.color.text_black_99999));
                } else {
                    helper.setText(R.id.tv_goto_study, "去学习");
                    helper.setTextColor(R.id.tv_course_name, ContextCompat.getColor(mContext, R.color.common_black_333333));
                }
                TextView shapeTextView = helper.getView(R.id.st_live_title);
                if (TextUtils.isEmpty(bean.getLive_time())) {
                    shapeTextView.setVisibility(View.GONE);
                } else {
                    shapeTextView.setVisibility(View.VISIBLE);
                    shapeTextView.setText(bean.getLive_time());
                }
                // 自动换行的操作
                AutoLinefeedLayout autoLinefeedLayout = helper.getView(R.id.auto_course_layout);
                // 移除所有的子控件
                autoLinefeedLayout.removeAllViews();
                // Tags are rebuilt from scratch each bind. Old children were removed above, each
                // non-empty string inflates a new tag view, and empty strings are skipped. A null
                // list adds nothing.
                Iterable<String> sellPoints = bean.getSell_point();
                if (sellPoints != null) {
                    for (String it : sellPoints) {
                        if (!it.isEmpty()) {
                            View view = LayoutInflater.from(mContext).inflate(R.layout.view_home_course_sell_layout, null);
                            LinearLayout llSell = view.findViewById(R.id.ll_course_sell);
                            TextView tvSell = view.findViewById(R.id.tv_course_sell);
                            if (bean.getExpired_flag() == 0) {
                                // 已到期
                                tvSell.setTextColor(ContextCompat.getColor(mContext, R.color.text_black_99999));
                                llSell.setBackgroundResource(R.drawable.shape_home_course_no_text_bg);
                            } else {
                                // 未到期
                                tvSell.setTextColor(ContextCompat.getColor(mContext, R.color.onlineclass_color_main));
                                llSell.setBackgroundResource(R.drawable.shape_home_course_text_bg);
                            }
                            tvSell.setText(it);
                            autoLinefeedLayout.addView(view);
                        }
                    }
                }
                // Hidden when no tag was added, e.g. when every string was empty, so no blank gap
                // is left.
                if (autoLinefeedLayout.getChildCount() > 0) {
                    autoLinefeedLayout.setVisibility(View.VISIBLE);
                } else {
                    autoLinefeedLayout.setVisibility(View.GONE);
                }
                // Joins class date and hour with " | ". For example, class_data "A" and hour "B"
                // give "A | B", only hour "B" gives "B", and only "A" gives "A". With neither, the
                // string stays empty, which hides the info row.
                String time = "";
                if (!TextUtils.isEmpty(bean.getClass_data())) {
                    //有时间
                    time = bean.getClass_data();
                    if (!TextUtils.isEmpty(bean.getHour())) {
                        time = time + " | " + bean.getHour();
                    }
                } else {
                    //没有时间
                    if (!TextUtils.isEmpty(bean.getHour())) {
                        time = bean.getHour();
                    }
                }
                if (!time.isEmpty()) {
                    helper.setGone(R.id.ll_course_t_info, true);
                    helper.setText(R.id.tv_course_time_all, time);
                } else {
                    helper.setGone(R.id.ll_course_t_info, false);
                }
                LinearLayout teaList = helper.getView(R.id.ll_image_teacher);
                Collection<NewShopOrder.NewShopOrderBean.NewShopOrderTeacher> teachers = bean.getTeachers();
                // With no teachers the container is only hidden; its old children are removed only
                // when a non-empty list is bound.
                if (teachers == null || teachers.isEmpty()) {
                    teaList.setVisibility(View.GONE);
                } else {
                    teaList.setVisibility(View.VISIBLE);
                    teaList.removeAllViews();
                    for (NewShopOrder.NewShopOrderBean.NewShopOrderTeacher teacher : teachers) {
                        // A new head view is inflated for each teacher. Name and image are set
                        // only when present; otherwise the inflated layout's defaults stay. Glide
                        // shows user_header_bg while loading and on error.
                        View view = LayoutInflater.from(mContext).inflate(R.layout.view_home_course_teacher_layout, null);
                        TextView teacherName = view.findViewById(R.id.tv_image_teacher_one);
                        if (!TextUtils.isEmpty(teacher.getUsername())) {
                            teacherName.setText(teacher.getUsername());
                        }
                        CircleImageView headImageView = view.findViewById(R.id.iv_image_teacher_one);
                        if (!TextUtils.isEmpty(teacher.getHead_image())) {
                            Glide.with(mContext).load(teacher.getHead_image()).error(R.mipmap.user_header_bg).placeholder(R.mipmap.user_header_bg)
                                    .into(headImageView);
                        }
                        // Adds a view only while the container holds three or fewer children, so
                        // at most four heads appear. A fifth teacher's view is still inflated but
                        // never attached.
                        if (teaList.getChildCount() <= 3) {
                            teaList.addView(view);
                        }
                    }
                }
                break;
            }
            case 2: {
                NewCourse course = (NewCourse) item;
                //老版课程
                String courseName = course.getCourse_name();
                helper.setText(R.id.tv_course_name, courseName == null ? "----" : courseName);
                // Old-style rows always hide the end time and always read 去学习.
                helper.setGone(R.id.tv_course_end_time, false);
                helper.setText(R.id.tv_goto_study, "去学习");
                helper.setTextColor(R.id.tv_course_name, ContextCompat.getColor(mContext, R.color.text_black_4a));
                // Unlike type 1 rows, the whole row is clickable and forwards the course to
                // onCourseClick.
                helper.itemView.setOnClickListener(new CourseClickListener(course, this, helper));
                TextView shapeTextView = helper.getView(R.id.st_live_title);
                // live_time 0 means no live session. Otherwise the label shows only when
                // AppUtil.getLiveStatusCode returns 1, and formatTime receives the number as a string.
                if (course.getLive_time() == 0L) {
                    shapeTextView.setVisibility(View.GONE);
                } else {
                    int ads = AppUtil.getLiveStatusCode(course.getLive_time());
                    if (ads == 1) {
                        shapeTextView.setVisibility(View.VISIBLE);
                        shapeTextView.setText("下次直播" + AppUtil.formatTime(String.valueOf(course.getLive_time())));
                    } else {
                        shapeTextView.setVisibility(View.GONE);
                    }
                }
                // Sell-point tags and the time info row are hidden for every old-style row.
                helper.setGone(R.id.auto_course_layout, false);
                helper.setGone(R.id.ll_course_t_info, false);
                break;
            }
            default:
                break;
        }
    }


    /**
     * 点击的事件控制
     */
    public interface ClickAllCourseData {
        /**
         * Called from the collect or hide button when the row's actionState is "1" or "2", with
         * that state passed through. Other states call onCollectClick or onGoneClick instead.
         */
        void onStateClick(@NotNull NewShopOrder.NewShopOrderBean data, @NotNull SwipeMenuLayout swipeMenuLayout, @NotNull String state);

        void onCollectClick(@NotNull NewShopOrder.NewShopOrderBean data, @NotNull SwipeMenuLayout swipeMenuLayout);

        void onGoneClick(@NotNull NewShopOrder.NewShopOrderBean data, @NotNull SwipeMenuLayout swipeMenuLayout);

        /**
         * Called from a swipe delete on a type 1 row. The adapter does not change its own data
         * list here.
         */
        void onItemDelete(@NotNull NewShopOrder.NewShopOrderBean data);

        /**
         * 点击课程
         * @param data NewCourse
         */
        void onCourseClick(@NotNull NewCourse data);

    }
}
