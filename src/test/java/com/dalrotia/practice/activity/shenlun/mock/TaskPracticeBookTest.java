package com.dalrotia.practice.activity.shenlun.mock;

import com.dalrotia.exercise.R;
import com.dalrotia.onlinesdk.StudyLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;
import testing.TikuLogin;

import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/**
 * A homework of an exercise book (work w1 on p2001, has_level 1, text answers): from the homework list (the study tab's
 * 我的作业) 去作答 opens the book under the work, its catalogue's homework section opens the task,
 * a typed answer is handed in from the answer card and the report opens.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaskPracticeBookTest {

    @Test
    public void aTypedHomeworkIsHandedIn() throws Exception {
        openTaskBook("申论大作文练习", "申论对策练习");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("提出提高参与率的对策") && Screen.shows("模拟作答")));
        Opened.png("task_book");
        Screen.tap("点击作答");                                      // the work takes text answers (homework type 1)
        Screen.type(R.id.edit_text, "丰富宣传方式，设立积分奖励。");
        Opened.png("task_answer");
        Screen.tap("提交");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("我的答案") && Screen.shows("丰富宣传方式，设立积分奖励。")));
        Screen.tap("答题卡");
        Screen.tap("交卷");
        TikuLogin.follow();                                          // once the answers are handed in
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("作业 提出对策") && Screen.shows("交卷时间")));   // the section's report
        Opened.png("task_report");
    }

    /** From the study tab's 我的作业 (the homework list): the package, its work's 去作答, the book's 目录 and its task 作业 提出对策. */
    public static void openTaskBook(String homework, String work) throws Exception {
        StudyLogin.myHomework();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows(homework)));
        Screen.tap(homework);
        StudyLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows(work)));
        Screen.tap("去作答");
        StudyLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("目录")));
        Screen.tap("目录");
        Opened.settle();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("作业 提出对策")));
        Opened.png("task_catalogue");
        Screen.tap("作业 提出对策");
        StudyLogin.follow();
    }
}
