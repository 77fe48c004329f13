/*
 * Binds each AvaDatesEntity row to one of two blocks in the item view, chosen by the in_progress
 * value. A value of "1" fills the live block with the date, course, lesson, nickname and start
 * hour, and makes that block clickable through OnGotoClassListener. A value of "0" fills the
 * upcoming block the same way but attaches no click handler. getPeriodTime and isLessonStarted
 * share the same period-to-hour mapping, so the shown hour and the started check agree.
 */
package com.dalrotia.onlinesdkold.oldline.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdkold.oldline.bean.AvaDatesEntity;

import java.util.Calendar;
import java.util.List;

import unnamed.DoubleClickGuard;
import unnamed.StringUtils2;

public class MyLiveAdapter extends BaseQuickAdapter<AvaDatesEntity, BaseViewHolder> {
    /**
     * Read at click time, so it may be set after rows are bound. While it is null, clicks do
     * nothing.
     */
    public OnGotoClassListener gotoClassListener;

    public void setOnGotoClassListener(OnGotoClassListener gotoClassListener) {
        this.gotoClassListener = gotoClassListener;
    }

    public MyLiveAdapter(@LayoutRes int layoutResId, @Nullable List<AvaDatesEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AvaDatesEntity item) {
        LinearLayout llThrough = (LinearLayout) helper.getView(R.id.ll_through);
        TextView courseParent = (TextView) helper.getView(R.id.tv_course_parent);
        TextView courseTimeDay = (TextView) helper.getView(R.id.tv_course_time_day);
        TextView courseTimeHours = (TextView) helper.getView(R.id.tv_course_time_hours);
        TextView courseName = (TextView) helper.getView(R.id.tv_course_name);
        TextView myNickName = (TextView) helper.getView(R.id.tv_my_nick_name);
        TextView courseType = (TextView) helper.getView(R.id.tv_course_type);
        TextView courseJoin = (TextView) helper.getView(R.id.tv_course_join);


        LinearLayout llComplete = (LinearLayout) helper.getView(R.id.ll_complete);
        TextView courseParent1 = (TextView) helper.getView(R.id.tv_course_parent1);
        TextView courseTimeDay1 = (TextView) helper.getView(R.id.tv_course_time_day1);
        TextView courseTimeHours1 = (TextView) helper.getView(R.id.tv_course_time_hours1);
        TextView courseName1 = (TextView) helper.getView(R.id.tv_course_name1);
        TextView courseType1 = (TextView) helper.getView(R.id.tv_course_type1);
        TextView modifyNickName1 = (TextView) helper.getView(R.id.tv_modify_nick_name1);
        // Any value other than "1" or "0" changes neither block's visibility nor its text.
        String in_progress = item.getIn_progress();
        if ("1".equals(in_progress)) {
            //正在进行中的班级
            llComplete.setVisibility(View.GONE);
            llThrough.setVisibility(View.VISIBLE);


            // courseType shows its text only once the lesson has started. Otherwise it is cleared.
            if (isLessonStarted(item)) {
                //正在上课中
                courseType.setText("正在上课中");
            } else {
                courseType.setText("");
            }
            courseJoin.setText("进入课堂");

            courseTimeDay.setText(item.getDate());

            // An empty course name falls back to the course_path string.
            if (StringUtils2.isNotEmpty(item.getCourse_name())) {
                courseParent.setText(item.getCourse_name());
            } else {
                courseParent.setText(mContext.getString(R.string.course_path));
            }

            courseName.setText(item.getLesson_name());
            setNickName(myNickName, "", "", item);
            courseTimeHours.setText(getPeriodTime(item));


            // A new listener is attached on every bind. It replaces the one left from the row this
            // view showed before, so item always refers to the current row.
            llThrough.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns early when isFastDoubleClick reports true for this view's id, so the
                    // listener is not called for that tap.
                    if (DoubleClickGuard.isFastDoubleClick(v.getId())) {
                        return;
                    }

                    if (gotoClassListener != null) {
                        gotoClassListener.onGotoClass(v, item);
                    }
                }
            });
        } else if ("0".equals(in_progress)) {
            llThrough.setVisibility(View.GONE);
            llComplete.setVisibility(View.VISIBLE);
            courseType1.setText("即将开课");
            courseTimeDay1.setText(item.getDate());

            if (StringUtils2.isNotEmpty(item.getCourse_name())) {
                courseParent1.setText(item.getCourse_name());
            } else {
                courseParent1.setText(mContext.getString(R.string.course_path));
            }

            courseName1.setText(item.getLesson_name());
            setNickName(modifyNickName1, "", "", item);
            courseTimeHours1.setText(getPeriodTime(item));
        }
    }

    /**
     * Uses user_name when it is present. Otherwise, for a phone longer than five characters, it
     * appends four characters that end one before the last; for example, "0123456789" gives
     * substring(5, 9), which is "5678". In every other case it shows the bare prefix alone.
     */
    private void setNickName(TextView myNickName, String nickName, String nickNameKey, AvaDatesEntity course_schedule_id) {
        String user_name = course_schedule_id.getUser_name();
        String user_phone = course_schedule_id.getUser_phone();
        if (StringUtils2.isNotEmpty(user_name)) {
            myNickName.setText(user_name);
        } else if (StringUtils2.isNotEmpty(user_phone) && user_phone.length() > 5) {
            myNickName.setText("昵称" + user_phone.substring(user_phone.length() - 5, user_phone.length() - 1));
        } else {
            myNickName.setText("昵称");
        }
    }

    /**
     * Maps period 0, 1 and 2 to 19:00, 14:00 and 9:00. Any other period yields an empty string.
     */
    private String getPeriodTime(AvaDatesEntity item) {
        int period = item.getPeriod();
        String hours = "";
        if (period == 0) {
            hours = "19:00";
        } else if (period == 1) {
            hours = "14:00";
        } else if (period == 2) {
            hours = "9:00";
        }
        return hours;
    }

    /**
     * Compares only the current local hour with the period's start hour and ignores the date. For
     * period 1, the result is true at 15:20 and false at 13:59. Unknown periods always give false.
     */
    private boolean isLessonStarted(AvaDatesEntity item) {
        Calendar calendar = Calendar.getInstance();
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        boolean oldTime = false;
        if (item.getPeriod() == 0) {
            oldTime = hours >= 19;
        } else if (item.getPeriod() == 1) {
            oldTime = hours >= 14;
        } else if (item.getPeriod() == 2) {
            oldTime = hours >= 9;
        }
        return oldTime;
    }

    public interface OnGotoClassListener {
        void onGotoClass(View v, AvaDatesEntity item);
    }
}
