package com.dalrotia.onlinesdk.studyrecord.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.StudyLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testing.AppTestRunner;

import static com.dalrotia.onlinesdk.StudyLogin.text;
import static org.junit.Assert.assertEquals;
import static testing.Wait.waitFor;

/** A course's mock exams and video viewing in the study report, opened with the extras DataStatisticsFragment sends. */
@RunWith(AppTestRunner.class)
public class ReportDetailActivityTest {

    static String open(Class<? extends Activity> screen, String shown) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("system_order_num", "SO20220701001").putExtra("business_id", "301")
                .putExtra("start_time", "2022-07-01").putExtra("end_time", "2022-07-31").putExtra("courseName", "2023省考笔试系统班");
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        waitFor(() -> text(activity.findViewById(R.id.rv_list)).contains(shown));
        return text(activity.getWindow().getDecorView());
    }

    @Test
    public void mockExamsAndVideosOfTheCourse() throws Exception {
        StudyLogin.login();
        String mocks = open(MockCompleteActivity.class, "行测第一次模考");
        assertEquals(true, mocks.startsWith("2023省考笔试系统班\n2022-07-01 - 2022-07-31\n第一阶段 行测\n已完成行测第一次模考\n"));
        assertEquals(true, mocks.contains("报名了 1场考试，已参加1场：行测"));
        assertEquals(true, open(VideoViewingActivity.class, "言语理解精讲").contains("第一阶段 行测\n\n已学习80%\n已观看言语理解精讲"));
    }
}
