package com.dalrotia.onlinesdk.course.live.ui;

import com.dalrotia.onlinesdk.studyrecord.ui.activity.LiveBroadcastAttendanceActivity;

/**
 * Live lessons attended of one course of the study report (the report page's JS opens it with system_order_num,
 * business_id, courseName, start_time and end_time): the course, the period and its live lessons with their attendance.
 */
public class LiveAttendanceInfoActivity extends LiveBroadcastAttendanceActivity {
}
