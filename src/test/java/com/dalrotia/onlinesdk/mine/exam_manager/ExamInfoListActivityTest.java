package com.dalrotia.onlinesdk.mine.exam_manager;

import android.app.Activity;
import android.view.View;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.StudyLogin;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import server.AccountRoutes;
import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** 报考信息 from the study tab's platform icons: the student's exams; a tapped one opens its exam info, where an education experience is added (school and major searched) and a score entered; a credit exam's scores are a table of subjects, another kind's an overall score. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExamInfoListActivityTest {

    @Test
    public void listsAndOpensExams() throws Exception {
        StudyLogin.studyTab();
        Screen.tap(((TabLayout) Screen.find(R.id.tab_course_ui)).getTabAt(1).view);
        Screen.tap("报考信息");
        StudyLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("2023国考·税务局一级行政执法员") && Screen.shows("2023省考·乡镇综合岗")));
        StudyLogin.png("exam_list");
        Screen.tap("2023省考·乡镇综合岗");
        StudyLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("2023省考·乡镇综合岗") && !Screen.shows("2023国考·税务局一级行政执法员")));
        StudyLogin.png("exam_info");

        // its 个人信息 tab: an education experience added, its school and major searched
        Screen.tap("添加教育经历");
        Activity education = Opened.next();
        Screen.tap("毕业院校");
        Activity school = Opened.next();
        Screen.type(R.id.et_search, "北京");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("北京大学")));
        Screen.tap("北京大学");
        shadowOf(education).receiveResult(school.getIntent(), shadowOf(school).getResultCode(), shadowOf(school).getResultIntent());
        Screen.tap("专业");
        Activity major = Opened.next();
        Screen.type(R.id.et_search, "法");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("法学")));
        Screen.tap("法学");
        shadowOf(education).receiveResult(major.getIntent(), shadowOf(major).getResultCode(), shadowOf(major).getResultIntent());
        assertTrue(Screen.text(), Screen.shows("北京大学") && Screen.shows("法学"));
        StudyLogin.png("education_experience");
        Screen.tap("保存");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("北京大学") && Screen.shows("+ 添加")));   // back on the file, listed
        StudyLogin.png("exam_info_education");
        assertTrue(waitFor(() -> AccountRoutes.account("13800000000").toString().contains("\"schoolName\":\"北京大学\"")));

        // its 我的成绩 tab: the exam's scores; 笔试总成绩 entered anew is shown and kept
        Screen.swipeLeft(Screen.find(R.id.tab_layout_exam_info));     // the tab strip scrolls its last tab into view
        Opened.settle();
        Screen.tap("我的成绩");
        Opened.settle();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("行测成绩") && Screen.shows("72.5") && Screen.shows("140.5")));
        StudyLogin.png("exam_info_score");
        Screen.tap("140.5");
        Opened.next();
        Screen.type(R.id.et_value_input, "142");
        Screen.tap("保存");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("142") && !Screen.shows("140.5")));
        assertTrue(AccountRoutes.account("13800000000").toString().contains("\"grades\":\"142\""));

        // a credit exam's 我的成绩 is its table of subjects; another kind of exam's is its overall score
        scoresOf("2023自考·法学（本科）");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("已获得学分：8    总学分：12") && Screen.shows("宪法学")
                && Screen.shows("78.0") && Screen.shows("刑法学") && Screen.shows("待录入") && Screen.shows("总分") && Screen.shows("143.0")));
        StudyLogin.png("exam_info_credit_table");
        // 刑法学's status set to the picker's first choice, 通过: every subject has passed, and so has 总分
        Screen.tap(((View) Screen.findText("刑法学").getParent()).findViewById(R.id.rl_edit_status));
        Screen.tap(R.id.tv_finish);
        assertTrue(Screen.text(), waitFor(() -> !Screen.shows("暂不确定")));
        scoresOf("2023事业单位·综合管理岗");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("考试时间") && Screen.shows("2023-05-20") && Screen.shows("综合成绩") && Screen.shows("80.5")));
        StudyLogin.png("exam_info_other_score");
    }

    /** Back to the exam list, the exam's row, its 我的成绩 tab (the strip swiped to bring it in). */
    private static void scoresOf(String exam) throws Exception {
        Screen.tap(R.id.btnBack);
        Screen.tap(exam);
        StudyLogin.follow();
        Screen.swipeLeft(Screen.find(R.id.tab_layout_exam_info));
        Opened.settle();
        Screen.tap("我的成绩");
        Opened.settle();
    }
}
