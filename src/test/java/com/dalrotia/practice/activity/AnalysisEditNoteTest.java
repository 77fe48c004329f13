package com.dalrotia.practice.activity;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import com.dalrotia.exercise.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestRunner;
import testing.Screen;
import testing.ShadowClassUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/**
 * The wrong questions' analysis after paper 1001 is handed in (错题解析 on the report), and a note on one: an empty
 * note isn't saved, a typed one is and shows under the question.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class, shadows = ShadowClassUtils.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnalysisEditNoteTest {

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    @Test
    public void theWrongQuestionsAnalysisTakesANote() throws Exception {
        PaperSteps.answerOneOfThreeAndOpenTheCard();
        Screen.tap("交卷并查看解析");
        Screen.tap("交卷");
        PaperSteps.next();
        Screen.tap("错题解析");
        PaperSteps.next();
        PaperSteps.frames(500);
        PaperSteps.png("analysis");
        String analysis = Screen.text();
        // the first wrong question: its options, the right and the chosen answer, the analysis, the note's place
        assertTrue(analysis, analysis.contains("2, 4, 8, 16, ( )"));
        assertTrue(analysis, analysis.contains("正确答案\nB\n你的答案\nA"));
        assertTrue(analysis, analysis.matches("(?s).*\n用时：00:0[1-9]\n我的得分：\n0\n总分：1\n.*"));   // the seconds spent on it (a second a tick), its score of 1
        assertTrue(analysis, analysis.contains("公比为 2 的等比数列，下一项为 32。\n笔记\n添加笔记"));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        Screen.tap("收藏");                                   // collected: the button offers to take it out
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("移除收藏")));

        Screen.tap("添加笔记");
        AnalysisEditNoteActivity note = PaperSteps.next();
        PaperSteps.png("note");
        Screen.tap("保存");                                   // nothing typed: nothing is saved
        assertTrue(Screen.text(), !note.isFinishing() && ShadowToast.getTextOfLatestToast() == null);
        Screen.type(R.id.et_note_content, "公比为2，应选32");
        assertTrue(Screen.text(), Screen.shows("公比为2，应选32\n9"));   // the note and its length
        Screen.tap("保存");
        assertTrue(Screen.text(), waitFor(note::isFinishing));
        assertEquals(note.getString(R.string.exercise_save_note_success), ShadowToast.getTextOfLatestToast());
        PaperSteps.frames(500);
        PaperSteps.png("analysis_note");
        assertTrue(Screen.text(), Screen.shows("笔记\n公比为2，应选32"));
        assertTrue(Screen.text(), Screen.shows("移除收藏"));      // still collected
    }
}
