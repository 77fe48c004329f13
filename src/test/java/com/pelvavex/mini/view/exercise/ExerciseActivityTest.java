package com.pelvavex.mini.view.exercise;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Screen;

import static com.pelvavex.mini.view.ReturningUser.follow;
import static com.pelvavex.mini.view.ReturningUser.frames;
import static com.pelvavex.mini.view.ReturningUser.snap;
import static com.pelvavex.mini.view.ReturningUser.start;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/** The quiz after a video: from the feed's quiz icon, answer both questions, hand in, and the report card shows the score. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExerciseActivityTest {

    @Test
    public void answerAndSeeTheReportCard() throws Exception {
        ActivityController<MainActivity> main = start("13700000041");
        Screen.tap("首页");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("申论开头怎么写")));
        Screen.tap(R.id.doExamTV);                                       // the video's quiz icon

        ActivityController<ExerciseActivity> quiz = follow(main, ExerciseActivity.class);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("申论文章开头最常用的方法是？")));
        assertTrue(Screen.text(), Screen.shows("只写标题"));                 // the last option shows too
        snap("quiz");
        Screen.tap("开门见山，亮明观点");                                     // 单选: A, right; the next question follows
        frames();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("好的开头应当做到？")));
        Screen.tap("紧扣材料");                                            // 多选: A only, wrong
        snap("quiz2");
        Screen.tap("提交");

        follow(quiz, ReportCardActivity.class);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("1/2")));    // the server scored the card
        snap("report");
    }
}
