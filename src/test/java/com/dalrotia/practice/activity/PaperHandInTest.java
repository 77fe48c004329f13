package com.dalrotia.practice.activity;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalrotia.practice.activity.report.PaperReportActivity;
import com.dalrotia.view.widget.ReportProgress;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Screen;
import testing.ShadowClassUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Paper 1001 answered 1 of 3 right and handed in from the answer card: the confirmation, the report card, a block's 点评, then the teacher's 整体点评. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class, shadows = ShadowClassUtils.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaperHandInTest {

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    @Test
    public void handedInFromTheCardTheReportShowsTheScoreOfEachBlock() throws Exception {
        PaperSteps.answerOneOfThreeAndOpenTheCard();
        Screen.tap("交卷并查看解析");
        PaperSteps.png("handin_dialog");
        assertTrue(Screen.text(), Screen.text(Screen.top()).trim().equals("交卷后不能继续作答\n取消\n交卷"));
        Screen.tap("交卷");
        PaperSteps.<PaperReportActivity>next();
        PaperSteps.frames(500);
        PaperSteps.png("report");
        String report = Screen.text();
        assertTrue(report, report.contains("行测模拟卷（一）\n交卷时间：") && report.contains("难度：3.5"));   // the paper's difficulty as listed
        assertTrue(report, report.contains("/3\n1\n平均分"));             // 1 point of 3 (the score is drawn as digit images)
        assertTrue(report, report.contains("常识判断\n答对1/1    正确率 100%"));
        assertTrue(report, report.contains("数量关系\n答对0/2    正确率 0%"));
        assertTrue(report, report.contains("错题解析\n全部解析"));
        // 平均正确率 of the overview: the hand-ins of paper 1001 (this one alone) got 1 of 3 right; the bar draws its percent
        assertEquals(33, ((ReportProgress) Screen.find(com.dalrotia.exercise.R.id.progress_item_all_correct)).progress);

        Screen.swipeUp();                              // the blocks' answer sheets and 整体点评 lie below
        PaperSteps.png("report_blocks");
        Screen.tap(com.dalrotia.exercise.R.id.rl_right);   // a block's 点评: only 数量关系 has the teacher's remark
        PaperSteps.<CommentPageActivity>next();
        assertTrue(Screen.text(), testing.Wait.waitFor(() -> Screen.shows("下一项是 32")));
        PaperSteps.png("block_comment");
        assertTrue(Screen.text(), Screen.text().startsWith("数量关系-点评"));
        Screen.tap(com.dalrotia.exercise.R.id.lt_left);  // back to the report

        Screen.tap("整体点评");                        // the teacher's remark on this hand-in (the stand-in's comments)
        PaperSteps.<CommentPageActivity>next();
        assertTrue(Screen.text(), testing.Wait.waitFor(() -> Screen.shows("数量关系错题讲评.pdf")));
        PaperSteps.png("comment");
        assertTrue(Screen.text(), Screen.text().contains("整体点评") && Screen.text().contains("数字推理先看相邻项的比"));
    }
}
