package com.pelvavex.course_details.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelvavex.course_details.R;

/**
 * A swipe-back screen that only inflates the teacher-info layout and binds its views.
 * teacherInfoKey is a public string key for other code to use.
 */
public class TeacherDetailActivity extends SwipebackBasekActivity {

    public static String teacherInfoKey = "TeacherInfo";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_details_activity_teacher_info);
        ButterKnife.bind(this);
    }
}
