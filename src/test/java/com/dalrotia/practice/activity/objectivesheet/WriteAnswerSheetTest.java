package com.dalrotia.practice.activity.objectivesheet;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.activity.AnswerCardForOfficial;
import com.dalrotia.practice.activity.report.PaperReportActivity;
import com.dalrotia.practice.adapter.PaperWriteAbcdAdapter;
import com.dalrotia.view.widget.CustomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import testing.AppTestRunner;
import testing.TikuLogin;
import testing.ShadowClassUtils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** An objective answer sheet (paper 1002, two single choices) filled in, handed in from its answer card, scored. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class, shadows = ShadowClassUtils.class)
public class WriteAnswerSheetTest {

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps the choice's letter on the sheet (the rows bound as the list would). */
    private static void choose(WriteAnswerSheetActivity sheet, int choice) {
        PaperWriteAbcdAdapter.AbcdViewHolder row = sheet.abcdAdapter.createViewHolder(sheet.abcdRecyclerView, 0);
        sheet.abcdAdapter.bindViewHolder(row, choice);
        row.answerAbcdView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFilledSheetIsHandedInAndScored() throws Exception {
        Application app = TikuLogin.signIn();
        Intent open = new Intent(app, WriteAnswerSheetActivity.class).putExtra("paper_id", "1002").putExtra("origin", 1);
        WriteAnswerSheetActivity sheet = Robolectric.buildActivity(WriteAnswerSheetActivity.class, open).setup().get();
        waitFor(() -> sheet.abcdAdapter != null);
        assertEquals("行测模拟卷（二）", sheet.paperNameView.getText().toString());

        choose(sheet, 1);   // B 100 ℃, right
        choose(sheet, 0);   // A 8, wrong: the last question answered opens the answer card
        Intent card = shadowOf(sheet).getNextStartedActivity();
        assertEquals(AnswerCardForOfficial.class.getName(), card.getComponent().getClassName());
        AnswerCardForOfficial answerCard = Robolectric.buildActivity(AnswerCardForOfficial.class, card).setup().get();
        answerCard.submitText.performClick();
        ((CustomDialog) ShadowDialog.getLatestDialog()).okView.performClick();
        waitFor(() -> shadowOf(answerCard).peekNextStartedActivity() != null);

        Intent report = shadowOf(answerCard).getNextStartedActivity();
        assertEquals(PaperReportActivity.class.getName(), report.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(PaperReportActivity.class, report).setup().get();
        waitFor(() -> "/2".contentEquals(((TextView) screen.findViewById(R.id.tv_total_score)).getText()));
        assertEquals("/2", ((TextView) screen.findViewById(R.id.tv_total_score)).getText().toString());
        ImageView digit = (ImageView) ((ViewGroup) screen.findViewById(R.id.score_ll)).getChildAt(0);
        assertEquals(R.mipmap.ic_score_1, shadowOf(digit.getDrawable()).getCreatedFromResId());
    }
}
