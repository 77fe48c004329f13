/*
 * Fills the course info block of a course detail layout from one CourseDataEntity. The constructor
 * looks up the rows and text views inside the given root view and keeps the entity; bindView then
 * reads the entity, makes rows visible and fills them. bindView only shows rows and sets text and
 * never hides them, so a row whose value is missing stays in the state the layout gave it.
 */
package com.pelvavex.course_details.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvavex.course_details.R;
import com.pelvavex.course_details.bean.CourseDataEntity;
import com.pelvavex.course_details.utils.DateUtils2;

public class CourseInfoHolder {
    public RelativeLayout courseNumLayout;
    public TextView lessonNumText;
    public RelativeLayout startTimeLayout;
    public TextView startTimeText;
    public RelativeLayout stopTimeLayout;
    public TextView stopTimeText;
    public TextView validityLabel;//有效期标签（有效期或者有效期至）
    public View divider;//分割线

    public CourseDataEntity courseData;

    /**
     * Only the reference to courseData is stored, so bindView reads whatever the entity holds at
     * the time it runs.
     */
    public CourseInfoHolder(View rootView, CourseDataEntity courseData) {
        this.courseData = courseData;
        courseNumLayout = rootView.findViewById(R.id.ll_course_num);
        lessonNumText = rootView.findViewById(R.id.lessonNum_tv);

        startTimeLayout =rootView.findViewById(R.id.ll_start_time);
        startTimeText = rootView.findViewById(R.id.start_tv);

        stopTimeLayout = rootView.findViewById(R.id.ll_stop_time);
        stopTimeText = rootView.findViewById(R.id.stop_tv);
        validityLabel = rootView.findViewById(R.id.tv_timeDoc);
        divider = rootView.findViewById(R.id.line);
    }

    public void bindView() {
        // TextUtils.isEmpty treats null and the empty string alike, so either one skips the row.
        if (!TextUtils.isEmpty(courseData.getLesson_num())) {
            courseNumLayout.setVisibility(View.VISIBLE);
            lessonNumText.setText(courseData.getLesson_num());
        }
        if (!TextUtils.isEmpty(courseData.getFirst_course_start_time())) {
            // The divider goes with the start time row, not with the lesson count row.
            divider.setVisibility(View.VISIBLE);
            startTimeLayout.setVisibility(View.VISIBLE);
            startTimeText.setText(courseData.getFirst_course_start_time());
        }

        // Any non-empty value other than "0" takes this branch. A monthly value wins over a
        // validity timestamp.
        if(!TextUtils.isEmpty(courseData.getCourse_monthly()) && !TextUtils.equals(courseData.getCourse_monthly(),"0")){
            stopTimeLayout.setVisibility(View.VISIBLE);
            validityLabel.setText("有效期");
            // For example a monthly value of "30" shows the label 有效期 and the text 随到随学30天.
            stopTimeText.setText("随到随学"+courseData.getCourse_monthly()+"天");
        }else {
            // When neither value is usable, the stop row is left as it is. Since this is the last
            // step, returning here skips nothing else.
            if (TextUtils.isEmpty(courseData.getCourse_validity()) || TextUtils.equals("0", courseData.getCourse_validity())) {
                return;
            } else{
                stopTimeLayout.setVisibility(View.VISIBLE);
                validityLabel.setText("有效期至");
                // The validity string goes to DateUtils2 as it is; its format is whatever that
                // helper expects.
                stopTimeText.setText(DateUtils2.formatTimestampDate(courseData.getCourse_validity()));
            }
        }
    }
}
