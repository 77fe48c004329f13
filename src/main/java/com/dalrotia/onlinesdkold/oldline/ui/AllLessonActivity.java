/*
 * Hosts the full lesson list for one course. It reads the course id, name, type, purchase flag and
 * order info from the launching intent, picks a cover URL and loads an AllLessonListFragment into
 * the base container. Its toolbar offers a back action and a download action that lists the
 * fragment's lessons in a bottom sheet.
 */
package com.dalrotia.onlinesdkold.oldline.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseSimpleToolBarActivity;
import com.dalrotia.onlinesdk.course.bean.LessonOrderInfo;
import com.dalrotia.onlinesdk.old.bean.CourseChild;
import com.dalrotia.onlinesdk.weiget.LessonBottomSheet;
import com.dalrotia.onlinesdkold.oldline.ui.fragment.AllLessonListFragment;

import java.util.List;

import unnamed.ListUtils4;
import unnamed.StudyRecordManager2;

public class AllLessonActivity extends BaseSimpleToolBarActivity {
    public AllLessonListFragment lessonListFragment;
    public String coverUrl = "";

    @Override
    public void attachContentView(View rootView, Bundle savedInstanceState, int layoutViewById) {
        final String cType = getIntent().getStringExtra("courseType");
        LessonOrderInfo lessonOrderInfo = (LessonOrderInfo) getIntent().getSerializableExtra("course_order_info");
        toolBar.setRightAction(R.drawable.tabdown, getString(R.string.download_lesson), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // lessonListFragment is assigned later in this method, before any click can run;
                // buildLessonOrderInfos attaches fresh order info to each lesson before the sheet
                // lists them.
                new LessonBottomSheet.LessonBottomListSheetBuilder(context)
                        .setTitle(getIntent().getStringExtra("courseName"))
                        .addLessons(lessonListFragment.buildLessonOrderInfos())
                        .build()
                        .show();
            }
        });
        String isBuy = getIntent().getStringExtra("isbuy");
        String mCourseId = getIntent().getStringExtra("courseId");
        String mCourseName = getIntent().getStringExtra("courseName");
        List<CourseChild> coursePackages = StudyRecordManager2.getInstance().getCourseChildren(mCourseId);
        // The cover defaults to the first stored course child's cover and stays empty when there
        // are none.
        if(!ListUtils4.isEmpty(coursePackages)) {
            coverUrl = coursePackages.get(0).getCover();
        }
        // For course type "3" the courseURL extra replaces that cover, even when the extra is
        // absent and so null.
        if(TextUtils.equals(cType,"3")) {
            coverUrl = getIntent().getStringExtra("courseURL");
        }
        toolBar.showCenterTitleWithBack(mCourseName, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lessonListFragment = AllLessonListFragment.newInstance(mCourseName, mCourseId,cType,isBuy,coverUrl,lessonOrderInfo);
        getSupportDelegate().loadRootFragment(R.id.fl_base_container, lessonListFragment);
    }

    @Override
    public int getContentLayoutId() {
        return 0;
    }
}
