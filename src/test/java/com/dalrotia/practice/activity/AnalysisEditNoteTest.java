package com.dalrotia.practice.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dalrotia.practice.bean.AnalysisEditNoteArgument;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import testing.AppTestRunner;
import testing.TikuLogin;
import testing.ShadowClassUtils;
import unnamed.AppConfig;
import unnamed.ExamApiService;
import unnamed.ServiceLocator2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A note on a question of the answer review (AnalysisEditNoteActivity): typed, saved (the stand-in refuses an empty one), the screen closes. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class, shadows = ShadowClassUtils.class)
public class AnalysisEditNoteTest {

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aTypedNoteIsSavedAndAnEmptyOneIsNot() throws Exception {
        Application app = TikuLogin.signIn();
        AnalysisEditNoteArgument arg = new AnalysisEditNoteArgument();
        arg.noteContent = "";
        arg.questionId = "90002";
        Intent open = new Intent(app, AnalysisEditNoteActivity.class).putExtra("analysis_edit_note", arg);   // as PageLauncher.openAnalysisEditNote
        AnalysisEditNoteActivity note = Robolectric.buildActivity(AnalysisEditNoteActivity.class, open).setup().get();

        note.commonTitleBar.rightLayout.performClick();   // nothing typed: nothing is sent
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertFalse(note.isFinishing());

        note.etNoteContent.setText("公比为2，应选32");
        assertEquals("9", note.tvInputNumber.getText().toString());
        note.commonTitleBar.rightLayout.performClick();
        waitFor(note::isFinishing);
        assertTrue(note.isFinishing());
        assertEquals(note.getString(com.dalrotia.exercise.R.string.exercise_save_note_success), ShadowToast.getTextOfLatestToast());

        // the question's analysis (as ErrorAnalysisPage loads it, after the paper is handed in) carries the note
        ExamApiService api = ServiceLocator2.getPrimaryService();
        String user = AppConfig.getUserId();
        api.saveRecord("[{\"user_id\":\"" + user + "\",\"orgin_id\":\"1001\",\"questions\":[{\"question_id\":\"90002\",\"user_answer\":\"5\"}]}]").execute();
        api.submitPaper(1, "1001", "8201", user, "30", 0, null, 1, 0, null, null, null).execute();
        String analysis = api.getWrongQuestionAnalysis(user, "8201", 1, "90002", "11", 26, "", 0, "").execute().body();
        assertTrue(analysis, analysis.contains("\"note\":\"公比为2，应选32\""));
    }
}
