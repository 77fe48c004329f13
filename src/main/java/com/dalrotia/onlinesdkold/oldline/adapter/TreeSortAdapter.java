/*
 * Binds a three-level expandable list of courses, their lessons and each lesson's date
 * arrangements, and drives booking from it. convert picks the layout by item type. Course headers
 * toggle expansion and show status, lesson rows summarise their dates and open the calendar
 * through an EventBus message, and arrangement rows pick which date to display and attach an
 * OrderClickListener. That listener either calls showMorePopup, which replaces the shared
 * popupWindow and dateAdapter fields, or uses orderDialog, which convert creates once on the first
 * arrangement row. The subscribers then call bindOrderState to redraw a row and sendRefreshMessage
 * to ask for a reload.
 */
package com.dalrotia.onlinesdkold.oldline.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdkold.oldline.bean.AvaDatesEntity;
import com.dalrotia.onlinesdkold.oldline.bean.LiveCourseEntity;
import com.dalrotia.onlinesdkold.oldline.bean.LiveLessonsEntity;
import com.dalrotia.onlinesdkold.oldline.bean.LiveLessonsMessage;
import com.dalrotia.onlinesdkold.oldline.bean.RefreshTreeMessage;
import com.dalrotia.onlinesdkold.oldline.presenter.OrderOrCancelPresenter;
import com.dalrotia.onlinesdkold.oldline.ui.PersonInfoActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import ui.pop.CommonPopupWindow;

import unnamed.CalendarDateUtils;
import unnamed.FinishCallback;
import unnamed.ListUtils4;
import unnamed.OnlineClassSDK;
import unnamed.StringUtils;
import unnamed.ToastUtils;

/**
 * 课程预约树形列表
 */
public class TreeSortAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Used for inflating, colours, the dim effect and the network check; the public fields here
     * are read directly by the listeners and subscribers in this package.
     */
    public Activity activity;
    /**
     * View whose window hosts the arrangement popup at the bottom of the screen.
     */
    public View anchorView;
    /**
     * Replaced on each showMorePopup call; the popup subscriber dismisses whichever popup is
     * current.
     */
    public CommonPopupWindow popupWindow;
    /**
     * Null until the first type-2 row is bound, then reused for every confirm and result dialog.
     */
    public FinishCallback orderDialog;
    /**
     * Replaced with each popup; PopupItemClickListener resolves tapped positions against it, so it
     * has to belong to the popup still on screen.
     */
    public DateListAdapter dateAdapter;
    public OrderOrCancelPresenter presenter;

    /**
     * data is the flat list of visible items; expand and collapse insert and remove child items in
     * it.
     */
    public TreeSortAdapter(List<MultiItemEntity> data, Activity activity, View view) {
        super(data);
        this.activity = activity;
        this.anchorView = view;
        // The presenter gets the SDK context, not the activity, and is handed to the order dialog
        // when that is built.
        presenter = new OrderOrCancelPresenter(OnlineClassSDK.INSTANCE.getContext());
        // Item type 0 is a course header, 1 a lesson and 2 a date arrangement; the items have to
        // report these numbers to get these layouts and the casts in convert.
        addItemType(0, R.layout.item_my_order);
        addItemType(1, R.layout.item_live_lesson);
        addItemType(2, R.layout.item_single_order);
    }

    /**
     * Posts an empty RefreshTreeMessage; whatever is subscribed on the EventBus decides how the
     * tree is reloaded.
     */
    void sendRefreshMessage() {
        RefreshTreeMessage message = new RefreshTreeMessage();
        EventBus.getDefault().post(message);
    }

    Context getAdapterContext() {
        // Exposes the base adapter's context to the popup classes.
        return mContext;
    }

    @Override
    public void convert(final BaseViewHolder helper, final MultiItemEntity item) {
        // Each case casts item to the entity class of its type, so a mismatched type number throws
        // ClassCastException.
        switch (helper.getItemViewType()) {
            case 0:
                final LiveCourseEntity courseEntity = (LiveCourseEntity) item;
                // An expanded course with no lessons shows the order tip, which opens the
                // personal-info page in mode "0"; with lessons it shows the info link instead, and
                // a collapsed course hides both and drops the rounded top background.
                if (courseEntity.isExpanded()) {
                    if (!courseEntity.hasSubItem()) { //没有子项
                        helper.setGone(R.id.tv_mine_info, false);
                        helper.setOnClickListener(R.id.rl_order_tip, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PersonInfoActivity.start("0", courseEntity, OnlineClassSDK.INSTANCE.getContext());
                            }
                        });
                        helper.setGone(R.id.rl_order_tip, true);
                    } else {
                        helper.setGone(R.id.tv_mine_info, true);
                        helper.setGone(R.id.rl_order_tip, false);
                    }
                    helper.setBackgroundRes(R.id.rl_lesson_item, R.drawable.lesson_top_circle_shape);
                } else {  //收起
                    helper.setBackgroundRes(R.id.rl_lesson_item, R.color.white);
                    helper.setGone(R.id.rl_order_tip, false);
                    helper.setGone(R.id.tv_mine_info, false);
                }
                helper.setText(R.id.tv_course_name, courseEntity.getCourse_name());
                helper.setText(R.id.tv_remain_course, courseEntity.getRemain_segments());
                helper.setText(R.id.tv_total_course, courseEntity.getTotal_segments());
                // The info listener is cleared on every bind so a recycled holder does not keep
                // one from another course; only status 1 installs a new one.
                helper.setOnClickListener(R.id.tv_mine_info, (View.OnClickListener) null);
                // Status 0 is closed, 1 is open for booking with a deadline hint from
                // getCourseTypeTip, and 2 is not yet started; other values leave the previous
                // status text and colour.
                if (courseEntity.getCourse_status() == 0) {  //已结课
                    helper.setTextColor(R.id.tv_course_status, activity.getResources().getColor(R.color.red));
                    helper.setText(R.id.tv_course_status, "已结课");

                } else if (courseEntity.getCourse_status() == 1) {   //可预约
                    helper.setTextColor(R.id.tv_course_status, activity.getResources().getColor(R.color.calendar_main));
                    helper.setText(R.id.tv_course_status, "可预约 " + getCourseTypeTip(courseEntity.getCourse_type()));
                    helper.setOnClickListener(R.id.tv_mine_info, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PersonInfoActivity.start("1", courseEntity, OnlineClassSDK.INSTANCE.getContext());
                        }
                    });
                } else if (courseEntity.getCourse_status() == 2) {  //未开课
                    helper.setTextColor(R.id.tv_course_status, activity.getResources().getColor(R.color.calendar_main));
                    helper.setText(R.id.tv_course_status, "未开课");
                }
                // The position is read at click time and used for expand and collapse.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = helper.getAdapterPosition();
                        if (courseEntity.isExpanded()) {
                            collapse(pos, false);
                        } else {
                            expand(pos, false);
                        }
                    }
                });
                break;
            case 1:  //课程安排
                final LiveLessonsEntity lessonEntity = (LiveLessonsEntity) item;
                // A null entity or a null date list is treated as an empty list, so the counts
                // below see zero.
                List<AvaDatesEntity> dataList = new ArrayList<>();
                if (lessonEntity != null) {
                    dataList = lessonEntity.getAva_dates();
                }
                if (dataList == null) {
                    dataList = new ArrayList<>();
                }
                final int sumSize = dataList.size();
                if (dataList.size() > 0) {
                    helper.setText(R.id.tv_lesson_total, "该专项有" + dataList.size() + "个课程安排");
                } else {
                    helper.setText(R.id.tv_lesson_total, "该课程暂无安排");
                }
                // appointmentSize counts the dates with is_appointment 0.
                int appointmentSize = 0;
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).getIs_appointment() == 0) {
                        appointmentSize++;
                    }
                }

                // When every date has is_appointment 0, and also for an empty list, the button
                // only offers viewing in the calendar. Example: 3 dates of which 1 is bookable
                // give a count of 2, not 3, so the yellow booking label is shown.
                if (appointmentSize == dataList.size()) {
                    helper.setText(R.id.tv_calendar_order, "在日历里查看");
                    helper.setTextColor(R.id.tv_calendar_order, activity.getResources().getColor(R.color.calendar_main));
                } else {
                    helper.setText(R.id.tv_calendar_order, "在日历里预约");
                    helper.setTextColor(R.id.tv_calendar_order, activity.getResources().getColor(R.color.calendar_yellow));
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int parentPos = helper.getAdapterPosition();
//                            手风琴效果
                        if (lessonEntity.hasSubItem()) {
                            if (lessonEntity.isExpanded()) {
                                collapse(parentPos, false);
                            } else {
                                expand(parentPos, false);
                            }
                        }
                    }
                });

                helper.setOnClickListener(R.id.tv_calendar_order, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // sumSize is captured at bind time; with no dates a toast appears instead
                        // of the calendar message.
                        if (sumSize > 0) {
                            LiveLessonsMessage message = new LiveLessonsMessage();
                            message.setCalendarType("open");
                            message.setLiveLessonsEntity(lessonEntity);
                            message.setStateType("CALENDAR_ORDER");
                            EventBus.getDefault().post(message);
                        } else {
                            ToastUtils.show("该课程暂无安排");
                        }
                    }
                });
                helper.setText(R.id.tv_lesson_name, lessonEntity.getLesson_name());
                break;
            case 2:  //预约安排
                final AvaDatesEntity entity = (AvaDatesEntity) item;
                if (entity == null) return;

                // Created once, on the first arrangement row bound, and shared by all later rows
                // and popups.
                if (orderDialog == null) {
                    orderDialog = new FinishCallback(presenter, activity);
                }

                // An arrangement without children is a single date. It is counted as one and drawn
                // with isMore false, so a state that cannot be changed disables the row.
                if (ListUtils4.isEmpty(entity.getAvaList()) || !(entity.getAvaList().size() > 0)) {
//                  如果子节点为空 单次安排
                    helper.setText(R.id.tv_lesson_size, "【本节有" + 1 + "次安排】");
                    helper.setText(R.id.tv_lesson_name, entity.getLesson_name());
                    bindOrderState(helper, entity, false, false);
                } else {
//                  如果子节点不为空 多次安排
                    helper.getView(R.id.rl_av_item).setEnabled(true);
                    AvaDatesEntity currentEntity = null;
                    // With no repeatable value, currentEntity stays null and the row falls back to
                    // the generic view-and-book prompt.
                    if (StringUtils.hasText(entity.getRepeatable())) {  //是否可重复报名
                        // Repeatable "0" prefers a finished date, then one in progress, then one
                        // booked and not started. Any other value reverses this to booked, in
                        // progress, then finished. In each step the tree entity is tried first and
                        // then the children, where the last matching child wins. Example: for "0"
                        // with child A finished and child B booked, A is shown.
                        if (entity.getRepeatable().equals("0")) {
                            if ("1".equals(entity.getIs_finished())) {
                                currentEntity = entity;
                            } else {
                                for (int i = 0; i < entity.getAvaList().size(); i++) {
                                    AvaDatesEntity child = entity.getAvaList().get(i);
                                    if ("1".equals(child.getIs_finished())) {
                                        currentEntity = child;
                                    }
                                }
                            }
                            if (currentEntity == null) {
//                                        正在上课中
                                if ("1".equals(entity.getIn_progress()) && "1".equals(entity.getIs_booked()) && "0".equals(entity.getIs_finished())) {
                                    currentEntity = entity;
                                } else {
                                    for (int i = 0; i < entity.getAvaList().size(); i++) {
                                        AvaDatesEntity child = entity.getAvaList().get(i);
                                        if ("1".equals(child.getIn_progress()) && "1".equals(child.getIs_booked()) && "0".equals(child.getIs_finished())) {
                                            currentEntity = child;
                                        }
                                    }
                                }
                            }
                            if (currentEntity == null) {
//                                        报名中
                                if ("1".equals(entity.getIs_booked()) && "0".equals(entity.getIn_progress()) && "0".equals(entity.getIs_finished())) {
                                    currentEntity = entity;
                                } else {
                                    for (int i = 0; i < entity.getAvaList().size(); i++) {
                                        AvaDatesEntity child = entity.getAvaList().get(i);
                                        if ("1".equals(child.getIs_booked()) && "0".equals(child.getIn_progress()) && "0".equals(child.getIs_finished())) {
                                            currentEntity = child;
                                        }
                                    }
                                }
                            }

                        } else {
//                                    报名
                            if ("1".equals(entity.getIs_booked()) && "0".equals(entity.getIn_progress()) && "0".equals(entity.getIs_finished())) {
                                currentEntity = entity;
                            } else {
                                for (int i = 0; i < entity.getAvaList().size(); i++) {
                                    AvaDatesEntity child = entity.getAvaList().get(i);
                                    if ("1".equals(child.getIs_booked()) && "0".equals(child.getIn_progress()) && "0".equals(child.getIs_finished())) {
                                        currentEntity = child;
                                    }
                                }
                            }
//                                    上课中
                            if (currentEntity == null) {
                                if ("1".equals(entity.getIn_progress()) && "1".equals(entity.getIs_booked()) && "0".equals(entity.getIs_finished())) {
                                    currentEntity = entity;
                                } else {
                                    for (int i = 0; i < entity.getAvaList().size(); i++) {
                                        AvaDatesEntity child = entity.getAvaList().get(i);
                                        if ("1".equals(child.getIn_progress()) && "1".equals(child.getIs_booked()) && "0".equals(child.getIs_finished())) {
                                            currentEntity = child;
                                        }
                                    }
                                }
                            }
//                                    课程结束
                            if (currentEntity == null) {
                                if ("1".equals(entity.getIs_finished())) {
                                    currentEntity = entity;
                                } else {
                                    for (int i = 0; i < entity.getAvaList().size(); i++) {
                                        AvaDatesEntity child = entity.getAvaList().get(i);
                                        if ("1".equals(child.getIs_finished())) {
                                            currentEntity = child;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (currentEntity != null) {
                        // The count includes the tree entity itself, so two children give "3次安排".
                        helper.setText(R.id.tv_lesson_size, "【本节有" + (entity.getAvaList().size() + 1) + "次安排】");
                        helper.setText(R.id.tv_lesson_name, entity.getLesson_name());
                        if (StringUtils.hasText(entity.getRepeatable())) {  //是否可重复报名
                            if (entity.getRepeatable().equals("0")) {
                                bindOrderState(helper, currentEntity, true, false);
                            } else {
                                bindOrderState(helper, currentEntity, true, true);
                            }
                        }
                    } else {
                        // No date matched any preferred state, so the row offers the popup with
                        // the multi-choice tip.
                        helper.setText(R.id.tv_lesson_size, "【本节有" + (entity.getAvaList().size() + 1) + "次安排】");
                        helper.setText(R.id.tv_lesson_name, entity.getLesson_name());
                        helper.setText(R.id.tv_lesson_order_tip, activity.getString(R.string.can_order_more));
                        helper.setText(R.id.tv_lesson_order, "查看安排并预约");
                        helper.setTextColor(R.id.tv_lesson_order, ContextCompat.getColor(activity, R.color.calendar_main));
                    }
                }
                // Every arrangement row gets a new listener on each bind, holding this row's
                // holder so a reply can rewrite it.
                helper.setOnClickListener(R.id.rl_av_item, new OrderClickListener(this, entity, helper));
                break;

        }
    }

    /**
     * Uses only the current hour and the period: evening (0) counts as started from 19:00,
     * afternoon (1) from 14:00, morning (2) from 09:00, and any other period never. The date is
     * not compared. Example: period 1 at 15:30 gives 15 >= 14, so true.
     */
    private boolean hasLessonStarted(AvaDatesEntity entity) {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (entity.getPeriod() == 0) {
            return hour >= 19;
        } else if (entity.getPeriod() == 1) {
            return hour >= 14;
        } else if (entity.getPeriod() == 2) {
            return hour >= 9;
        }
        return false;
    }

    /**
     * 点击子控件
     */
    private void dispatchTouch(View view, float pointX, float pointY) {
        long upTime = SystemClock.uptimeMillis();
        MotionEvent eventDown = MotionEvent.obtain(upTime, upTime, MotionEvent.ACTION_DOWN, pointX, pointY, 0);
        MotionEvent eventUp = MotionEvent.obtain(upTime + 1000, upTime + 1000, MotionEvent.ACTION_UP, pointX, pointY, 0);
        view.onTouchEvent(eventDown);
        view.onTouchEvent(eventUp);
        eventDown.recycle();
        eventUp.recycle();
    }

    /**
     * 下拉框
     */
    void showMorePopup(List<AvaDatesEntity> dateList, AvaDatesEntity entity, BaseViewHolder helper) {
        View morePopupView = null;
        // The popup layout is inflated fresh on each call, so nothing carries over from an earlier
        // popup.
        morePopupView = LayoutInflater.from(activity).inflate(R.layout.pop_more_course, null);
        View contentView = morePopupView;
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        ListView listView = contentView.findViewById(R.id.list_view);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // The title comes from the first entry before sorting, which is the head copy placed there
        // by OrderClickListener; an empty list would throw IndexOutOfBoundsException here.
        tv_title.setText(dateList.get(0).getLesson_name() + "的安排");
        tvCancel.setText("暂不预约");
        try {
            // Sorts in place by the entity's natural order, so popup positions refer to the sorted
            // list. An IllegalArgumentException from an inconsistent comparison is swallowed, and
            // the list keeps whatever order it had reached.
            Collections.sort(dateList);
        } catch (IllegalArgumentException e) {
        }
        // The adapter keeps this same list object, so dateAdapter.getData() and the popup rows
        // share it.
        dateAdapter = new DateListAdapter(dateList, activity);

        listView.setAdapter(dateAdapter);
//            动态设置listview高度
        fitListViewHeight(listView);
        // The window spans the screen width, wraps its content height, uses alpha 0.5 and closes
        // on an outside touch.
        popupWindow = new CommonPopupWindow.Builder(activity)
                .setCustomView(morePopupView)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.Animation)
                .setAlpha(0.5f)
                .setOnViewReadyListener(new CommonPopupWindow.OnViewReadyListener() {
                    @Override
                    public void onViewReady(View view, int layoutResId) {
                        ToastUtils.show(layoutResId + "");
                    }
                })
                .setOutsideTouchable(true)
                .build();
        int[] position = new int[2];
        anchorView.getLocationOnScreen(position);
        // Shown at the bottom of the anchor view's window with no offset.
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        // Also dims the activity window; passing 1 to setWindowAlpha later clears the dim flag
        // again.
        setWindowAlpha(activity, 0.5f);
        // The item listener carries the tree entity and holder so a reply can redraw the tree row,
        // not the popup row.
        listView.setOnItemClickListener(new PopupItemClickListener(this, entity, helper));
    }


    /**
     * 预约状态设置
     *
     * @param isMore 是否有多个安排
     */
    void bindOrderState(BaseViewHolder helper, AvaDatesEntity entity, boolean isMore, boolean isRepeat) {
        // The date parses to midnight local time; a parse failure leaves date null, which makes a
        // booked date uncancellable below.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = format.parse(entity.getDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Only is_appointment 1 counts as bookable; any other value draws the not-bookable state.
        if (1 == entity.getIs_appointment()) {   //可预约
            if ("0".equals(entity.getIs_finished())) { //未完成
                // in_progress "0" means not started; any other value is drawn as a running class
                // further down.
                if ("0".equals(entity.getIn_progress())) { //未开课
                    if ("0".equals(entity.getIs_booked())) {    //未预约
                        helper.setText(R.id.tv_lesson_order, "预约（" + entity.getActural_cost() + "学时）");
                        helper.setTextColor(R.id.tv_lesson_order, ContextCompat.getColor(activity, R.color.calendar_main));
                        // Enabled explicitly because a recycled holder may have been disabled
                        // while showing another entry.
                        helper.getView(R.id.rl_av_item).setEnabled(true);
                        helper.setText(R.id.tv_lesson_order_tip, "可预约（" + entity.getDate() + " " + getPeriodLabel(entity) + "）");
                    } else if ("1".equals(entity.getIs_booked())) {   //已预约 or 报名
                        // A booking is cancellable only while the date's midnight is more than
                        // CANCEL_LIMIT_MILLIS ahead of now.
                        if (date != null && date.getTime() - Calendar.getInstance().getTimeInMillis() > CalendarDateUtils.CANCEL_LIMIT_MILLIS) {  //距上课时间足够远才可取消
                            helper.setText(R.id.tv_lesson_order, "取消预约（" + entity.getActural_cost() + "学时）");
                            helper.setTextColor(R.id.tv_lesson_order, ContextCompat.getColor(activity, R.color.red));
                            helper.getView(R.id.rl_av_item).setEnabled(true);
                            helper.setText(R.id.tv_lesson_order_tip, "已预约（" + entity.getDate() + getPeriodLabel(entity) + "）");
                        } else {
                            helper.setText(R.id.tv_lesson_order, "不可取消（" + entity.getActural_cost() + "学时）");
                            helper.setTextColor(R.id.tv_lesson_order, ContextCompat.getColor(activity, R.color.calendar_main));
                            // isMore keeps a multi-date row enabled, since its tap opens the popup
                            // rather than a cancel dialog.
                            if (!isMore) {
                                helper.getView(R.id.rl_av_item).setEnabled(false);
                            }
                            helper.setText(R.id.tv_lesson_order_tip, "已安排（" + entity.getDate() + getPeriodLabel(entity) + "）");
                            helper.setTextColor(R.id.tv_lesson_order, ContextCompat.getColor(activity, R.color.red));
                        }
                    } else if ("1".equals(entity.getIn_progress())) {  //已安排 or 上课中
                        if (hasLessonStarted(entity)) {
                            helper.setText(R.id.tv_lesson_order, "正在上课中");
                            helper.setTextColor(R.id.tv_lesson_order, ContextCompat.getColor(activity, R.color.calendar_main));
                            helper.setText(R.id.tv_lesson_order_tip, "正在上课中（" + entity.getDate() + getPeriodLabel(entity) + "）");
                            helper.setTextColor(R.id.tv_lesson_order_tip, ContextCompat.getColor(activity, R.color.calendar_main));
                        } else {
                            helper.setText(R.id.tv_lesson_order, "不可取消（" + entity.getActural_cost() + "学时）");
                            helper.setTextColor(R.id.tv_lesson_order, ContextCompat.getColor(activity, R.color.red));
                            helper.setText(R.id.tv_lesson_order_tip, "即将上课（" + entity.getDate() + getPeriodLabel(entity) + "）");
                            helper.setTextColor(R.id.tv_lesson_order_tip, ContextCompat.getColor(activity, R.color.calendar_main));
                        }
                        if (!isMore) {
                            helper.getView(R.id.rl_av_item).setEnabled(false);
                        }
                    }
                } else { //正在上课
                    // hasLessonStarted decides between running and about to start, using only the
                    // hour.
                    if (hasLessonStarted(entity)) {
                        helper.setText(R.id.tv_lesson_order, "正在上课中");
                        helper.setTextColor(R.id.tv_lesson_order, ContextCompat.getColor(activity, R.color.calendar_main));
                        helper.setText(R.id.tv_lesson_order_tip, "正在上课中（" + entity.getDate() + getPeriodLabel(entity) + "）");
                        helper.setTextColor(R.id.tv_lesson_order_tip, ContextCompat.getColor(activity, R.color.calendar_main));
                    } else {
                        helper.setText(R.id.tv_lesson_order, "不可取消（" + entity.getActural_cost() + "学时）");
                        helper.setTextColor(R.id.tv_lesson_order, ContextCompat.getColor(activity, R.color.red));
                        helper.setText(R.id.tv_lesson_order_tip, "即将上课（" + entity.getDate() + getPeriodLabel(entity) + "）");
                        helper.setTextColor(R.id.tv_lesson_order_tip, ContextCompat.getColor(activity, R.color.red));
                    }

                    if (!isMore) {
                        helper.getView(R.id.rl_av_item).setEnabled(false);
                    }
                }

            } else {    //课程已经结束
                // Only "1" is drawn here; any other is_finished value leaves the holder's earlier
                // texts.
                if ("1".equals(entity.getIs_finished())) {
                    helper.setText(R.id.tv_lesson_order, "已结束");
                    helper.setTextColor(R.id.tv_lesson_order, ContextCompat.getColor(activity, R.color.gray));
                    if (!isMore) {
                        helper.getView(R.id.rl_av_item).setEnabled(false);
                    }
                    helper.setText(R.id.tv_lesson_order_tip, "已结束（" + entity.getDate() + getPeriodLabel(entity) + "）");
                }
            }
        } else {
            helper.setText(R.id.tv_lesson_order, "不可预约（" + entity.getActural_cost() + "学时）");
            helper.setTextColor(R.id.tv_lesson_order, ContextCompat.getColor(activity, R.color.gray));
            // Unbookable rows stay enabled: a single row with is_appointment 0 ignores the tap in
            // OrderClickListener, while a multi row still opens the popup.
            helper.getView(R.id.rl_av_item).setEnabled(true);
            helper.setText(R.id.tv_lesson_order_tip, "不可预约（" + entity.getDate() + " " + getPeriodLabel(entity) + "）");
        }
    }

    /**
     * Maps period 0 to evening, 1 to afternoon and 2 to morning; anything else gives an empty
     * string, which DateListAdapter uses to skip setting the row text.
     */
    String getPeriodLabel(AvaDatesEntity entity) {
        if (entity.getPeriod() == 0) {
            return "晚上";
        } else if (entity.getPeriod() == 1) {
            return "下午";
        } else if (entity.getPeriod() == 2) {
            return "上午";
        }
        return "";
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha  屏幕透明度0.0-1.0 1表示完全不透明
     */
    public static void setWindowAlpha(Activity activity, float bgAlpha) {
        // Changes the alpha of the whole activity window; only an exact 1 removes the dim flag,
        // and any other value adds it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The changed attributes take effect only once they are set back on the window.
        activity.getWindow().setAttributes(lp);
    }

    /**
     * List adapter for the popup rows; each row is one line of text coloured by booking state.
     */
    public class DateListAdapter extends BaseAdapter {

        /**
         * Starts empty but is replaced by the constructor with the caller's list, which setData
         * then clears and refills in place.
         */
        public List<AvaDatesEntity> dates = new ArrayList<>();

        public void setData(List<AvaDatesEntity> list) {
            dates.clear();
            dates.addAll(list);
        }

        public String tipText, placeholderTip;
        public Context context;

        public DateListAdapter(List<AvaDatesEntity> data, Context context) {
            this.dates = data;
            this.context = context;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return dates == null ? 0 : dates.size();
        }

        @Override
        public Object getItem(int position) {
            return dates.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ItemHolder holder;
            // Reuses recycled rows through the ItemHolder tag; the text view is still looked up on
            // every bind.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_course_order, null);
                holder = new ItemHolder();
                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }
            // Parsing mirrors bindOrderState: a parse failure leaves date null, and a booked entry
            // then shows "已安排".
            Date date = null;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            try {
                date = format.parse(dates.get(position).getDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            AvaDatesEntity tempEntity = dates.get(position);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_course_name);
            // The same state tree as bindOrderState, reduced to a short label and a text colour.
            if (dates.get(position).getIs_appointment() == 0) {   //不可预约
                tipText = "不可预约";
                holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.gray));
            } else if (1 == dates.get(position).getIs_appointment()) {    //可安排
                if ("0".equals(dates.get(position).getIs_finished())) {    //未完成
                    if ("0".equals(dates.get(position).getIn_progress())) {    //未开课
                        if ("0".equals(dates.get(position).getIs_booked())) {   //未预约
                            tipText = context.getString(R.string.can_order);
                            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.calendar_main));
                        } else if ("1".equals(dates.get(position).getIs_booked())) {    //已预约
                            if (date != null && date.getTime() - Calendar.getInstance().getTimeInMillis() > CalendarDateUtils.CANCEL_LIMIT_MILLIS) {  //距上课时间足够远才可取消
                                tipText = "已预约";
                                holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.red));
                            } else {
                                tipText = "已安排";
                                holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.red));
                            }
                        } else if ("1".equals(dates.get(position).getIn_progress())) { //已安排 or 上课中
                            if (hasLessonStarted(dates.get(position))) {
                                tipText = "正在上课";
                                holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.calendar_main));
                            } else {
                                tipText = "即将上课";
                                holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.red));
                            }

                        }
                    } else {
                        if (hasLessonStarted(dates.get(position))) {
                            tipText = "正在上课";
                            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.calendar_main));
                        } else {
                            tipText = "即将上课";
                            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.red));
                        }
                    }
                } else {  //课程已经结束
                    if ("1".equals(dates.get(position).getIs_finished())) {
                        tipText = "已结束";
                        holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.gray));
                    }
                }
            }
            // Text is set only when the period has a label, so an entry with another period keeps
            // the recycled view's text.
            if (StringUtils.hasText(getPeriodLabel(tempEntity))) {
                // Label, date, period and hours are joined without separators: the tip, then the
                // date, then 下午 and （2学时） for period 1 and a cost of 2.
                holder.nameView.setText(tipText + tempEntity.getDate() + getPeriodLabel(tempEntity) + "（" + tempEntity.getActural_cost() + "学时）");
            }

            return convertView;
        }

        public List<AvaDatesEntity> getData() {
            return dates;
        }

        public class ItemHolder {
            public TextView nameView;
        }
    }

    public List<AvaDatesEntity> extractAvaDates(LiveLessonsEntity entity) {
        List<AvaDatesEntity> avaDates = new ArrayList<>();
        for (int k = 0; k < avaDates.size(); k++) {
            List<AvaDatesEntity> avaList = new ArrayList<>();
            AvaDatesEntity info = avaDates.get(k);
            for (int i = 0; i < avaDates.size(); i++) {
                AvaDatesEntity moreInfo = avaDates.get(i);
                if (k != i && moreInfo != null && moreInfo != null && info.getLesson_name().equals(moreInfo.getLesson_name())) {
                    avaDates.remove(i);
                    i--;
                }
            }
            entity.setAva_dates(avaList);
        }
        return avaDates;
    }

    /**
     * Sizes the popup list to its content, up to seven rows; the list scrolls beyond that.
     */
    private void fitListViewHeight(ListView listView) {
        DateListAdapter listAdapter = (DateListAdapter) listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        // Example: 3 rows of 120 px with a 2 px divider give 360 + 2 * 2 = 364; with 10 rows only
        // the first 7 are measured and 6 dividers are added.
        int l = 7;
        if (listAdapter.getCount() <= l) {
            l = listAdapter.getCount();
        }
        for (int i = 0, len = l; i < len; i++) {
            // Each row is built fresh with no convert view and measured unconstrained, since 0 is
            // the UNSPECIFIED measure spec.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); //计算子项View的宽高
            totalHeight += listItem.getMeasuredHeight(); //统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (l - 1)); //listView.getDividerHeight()获取子项间分隔符占用的高度
        ((ViewGroup.MarginLayoutParams) params).setMargins(10, 0, 10, 10);
        listView.setLayoutParams(params);
    }


    /**
     * Maps the course type to a booking deadline hint. Type 0 and unknown types give an empty
     * string, 1 the noon cutoff for the next day, 2 and 3 the cutoff for the day after, and 4 to 6
     * a four-day advance notice.
     */
    private String getCourseTypeTip(int type) {
        String tipText = "";
        switch (type) {
            case 0:
                tipText = "";
                break;
            case 1:
                tipText = "今天中午12点截止次日课程预约";
                break;
            case 2:
                tipText = "今天中午12点截止后天课程预约";
                break;
            case 3:
                tipText = "今天中午12点截止后天课程预约";
                break;
            case 4:
                tipText = "请提前4天预约";
                break;
            case 5:
                tipText = "请提前4天预约";
                break;
            case 6:
                tipText = "请提前4天预约";
                break;
        }
        return tipText;
    }

}
