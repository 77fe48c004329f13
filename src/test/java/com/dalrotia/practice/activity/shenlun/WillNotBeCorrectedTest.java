package com.dalrotia.practice.activity.shenlun;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.StudyLogin;
import com.dalrotia.papercover.ui.CoverActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/**
 * A homework paper past its hand-in time (work W22 of 申论大作文练习: the essay paper 2001, due 2022-07-20): from the homework
 * list (the study tab's 我的作业) the work's 去作答 opens the paper's cover, which tells at once that the answers won't be
 * corrected; 我知道了 closes the notice over the cover.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WillNotBeCorrectedTest {

    @Test
    public void aPaperPastItsHandInTimeWillNotBeCorrected() throws Exception {
        StudyLogin.myHomework();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("申论大作文练习")));
        Screen.tap("申论大作文练习");
        StudyLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("申论模拟卷（一）")));
        RecyclerView works = (RecyclerView) Screen.find(R.id.rc_home_work_detail);
        View paper = null;
        for (int i = 0; i < works.getChildCount(); i++) {
            if (Screen.text(works.getChildAt(i)).contains("申论模拟卷（一）")) {
                paper = works.getChildAt(i);
            }
        }
        Opened.png("homework_essay_paper");
        Screen.tap(paper.findViewById(R.id.tv_to_answer));            // the paper's 去作答
        assertEquals(CoverActivity.class, StudyLogin.follow().getClass());
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));   // the cover, once the paper (and the server's time) came
        Activity notice = StudyLogin.follow();
        assertEquals(WillNotBeCorrectedActivity.class, notice.getClass());
        Opened.png("essay_will_not_be_corrected");
        assertTrue(Screen.text(), Screen.shows("已超过交卷时间，本次作答将不会被批改"));
        Screen.tap("我知道了");
        assertTrue(notice.isFinishing());
        assertTrue(Screen.text(), Screen.shows("申论模拟卷（一）") && Screen.shows("开始答题"));   // the cover again
        Opened.png("essay_cover_past_time");
    }
}
