package com.dalrotia.papercover.ui;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dalrotia.practice.activity.PracticeActivity;
import com.dalrotia.practice.bean.DoPaperArgument;
import com.dalrotia.practice.bean.shenlun.ShenLunNotesBeforeArgument;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import testing.AppTestRunner;
import testing.TikuLogin;
import testing.ShadowClassUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** An essay paper's cover (origin 2) and the start of writing it (/exercise/do, type 7). */
@RunWith(AppTestRunner.class)
@Config(application = Application.class, shadows = ShadowClassUtils.class)
public class EssayPaperTest {

    /** ARouter keeps the Application it was started with; the next test has a new one. */
    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static CoverActivity openCover(Application app, String paperId) {
        ShenLunNotesBeforeArgument arg = new ShenLunNotesBeforeArgument();
        arg.setPaperId(paperId);
        Intent intent = new Intent(app, CoverActivity.class).putExtra("shenlun_notesbefore_arg", arg).putExtra("origin", 2);
        return Robolectric.buildActivity(CoverActivity.class, intent).setup().get();
    }

    @Test
    public void coverShowsThePaperAndStartOpensItsQuestions() throws Exception {
        Application app = TikuLogin.signIn();
        CoverActivity cover = openCover(app, "2001");
        waitFor(() -> cover.beginDoExercise.getVisibility() == View.VISIBLE);
        assertEquals("申论模拟卷（一）", cover.pagerTitle.getText().toString());
        assertEquals("请阅读给定资料，按要求作答，交卷后等待批改。", cover.notesBeforeAnswerAll.getText().toString());

        cover.beginDoExercise.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PracticeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("practice_type", 0));
        DoPaperArgument arg = (DoPaperArgument) next.getSerializableExtra("paper_practice_arguments");
        assertEquals("2001", arg.getPaperId());
        assertFalse(arg.getRecord_id().isEmpty());

        PracticeActivity practice = Robolectric.buildActivity(PracticeActivity.class, next).setup().get();
        waitFor(() -> practice.iPractice.exercises.size() == 2);
        assertEquals(2, practice.iPractice.exercises.size());
    }

    @Test
    public void anUnknownPaperShowsTheErrorView() throws Exception {
        CoverActivity cover = openCover(TikuLogin.signIn(), "2999");
        waitFor(() -> cover.errorView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, cover.errorView.getVisibility());
        assertEquals(View.GONE, cover.contentLayout.getVisibility());
    }
}
