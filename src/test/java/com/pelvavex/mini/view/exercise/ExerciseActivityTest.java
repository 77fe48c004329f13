package com.pelvavex.mini.view.exercise;

import android.view.ViewGroup;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.main.MainActivity;
import com.pelvavex.mini.view.video.VideoPlayLandActivity;
import com.pelvavex.mini.view.widget.CustomVideoView;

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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/** The quiz after a video: from the feed's quiz icon, answer both questions, hand in, and the report card shows the score; 全部解析 shows the analysis, whose video plays full screen in landscape. */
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
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("好的开头应当做到？") && Screen.shows("2/2")));   // the top bar counts the questions
        Screen.tap("紧扣材料");                                            // 多选: A only, wrong
        snap("quiz2");
        Screen.tap("提交");

        ActivityController<ReportCardActivity> report = follow(quiz, ReportCardActivity.class);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("1/2")));    // the server scored the card
        snap("report");

        Screen.tap("全部解析");                                            // the analysis, from the first question
        follow(report, ExerciseActivity.class);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("正确答案：\nA. 开门见山，亮明观点") && Screen.shows("视频解析")));
        snap("analysis");
        Screen.tap(R.id.ivCover);                                         // its video analysis, full screen
        follow(report, VideoPlayLandActivity.class);
        assertTrue(Screen.top().getWidth() > Screen.top().getHeight());   // it asks for landscape: the display turns
        CustomVideoView player = (CustomVideoView) ((ViewGroup) Screen.find(R.id.container)).getChildAt(0);
        assertEquals("https://media.example/v/10101-analysis.mp4", player.getOriginUrl());
        Screen.tap(R.id.container);                                       // a tap pauses it and offers the speeds
        assertTrue(Screen.text(), Screen.shows("1.5X"));
        snap("land");
    }
}
