package com.dalrotia.practice.activity.shenlun.paper.canwrite;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.exercise.R;
import com.dalrotia.papercover.ui.CoverActivity;
import com.dalrotia.practice.activity.HfjgGroupsAnswerCard;
import com.dalrotia.practice.activity.PracticeActivity;
import com.dalrotia.practice.bean.shenlun.ShenLunNotesBeforeArgument;
import com.dalrotia.practice.event.ShenLunPracticeEvent;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import testing.AppTestRunner;
import testing.ShadowClassUtils;
import unnamed.AppConfig;
import unnamed.AppDomainConfig;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** An essay answer split into its score sections (HFJG, paper 2002: 问题 / 原因) before hand-in; then it waits for correction. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class, shadows = ShadowClassUtils.class)
public class PaperShenLunHFJGTest {

    private static Intent started(android.app.Activity from, Class<?> wanted) {
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null && !next.getComponent().getClassName().equals(wanted.getName())) {
            // past the first-use guides
        }
        return next;
    }

    /** Taps the score section's flag under the answer (the flag row bound as the list would). */
    private static void flag(PaperShenLunHFJGActivity hfjg, int section) {
        RecyclerView.ViewHolder row = hfjg.flagsAdapter.createViewHolder(hfjg.flagsRcv, 0);
        hfjg.flagsAdapter.bindViewHolder(row, section);
        row.itemView.findViewById(R.id.flag).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachLineGetsItsSectionAndThePaperGoesToCorrection() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDomainConfig.setServerMode("Local");
        TikuSdkUtil.initQuestion(app, true);
        TikuSdkUtil.initSdkInfo("public-institution-app", "YOUR_TEST_SIGN_KEY", 26);
        TikuSdkUtil.getTokenData("13800000000");
        waitFor(() -> !AppConfig.getUserId().isEmpty());
        ShenLunNotesBeforeArgument arg = new ShenLunNotesBeforeArgument();
        arg.setPaperId("2002");
        Intent open = new Intent(app, CoverActivity.class).putExtra("shenlun_notesbefore_arg", arg).putExtra("origin", 2);
        CoverActivity cover = Robolectric.buildActivity(CoverActivity.class, open).setup().get();
        waitFor(() -> cover.beginDoExercise.isShown());
        cover.beginDoExercise.performClick();
        PracticeActivity practice = Robolectric.buildActivity(PracticeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(() -> practice.iPractice.exercises.size() == 1);
        EventBus.getDefault().post(new ShenLunPracticeEvent(0));
        practice.inputAnswerGreenHandGuide.performClick();   // the first time, past the input guide
        shadowOf(Looper.getMainLooper()).idle();
        practice.inputAnswer.setText("居民反映的问题得不到回应。\n网格员职责不清，流程不畅。");
        practice.seeTiGan.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        practice.rlAnswerCard.performClick();   // one question: straight to the hand-in confirmation
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ViewGroup buttons = (ViewGroup) ((ViewGroup) ((ViewGroup) confirm.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        ((Button) buttons.getChildAt(1)).performClick();   // 交卷
        waitFor(() -> shadowOf(practice).peekNextStartedActivity() != null);

        PaperShenLunHFJGActivity hfjg = Robolectric.buildActivity(PaperShenLunHFJGActivity.class, started(practice, PaperShenLunHFJGActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        flag(hfjg, 0);   // line 1: 问题
        flag(hfjg, 1);   // line 2: 原因, the last line: the answer card (of the paper's blocks) opens
        HfjgGroupsAnswerCard card = Robolectric.buildActivity(HfjgGroupsAnswerCard.class, started(hfjg, HfjgGroupsAnswerCard.class)).setup().get();
        card.submitPager.performClick();
        waitFor(() -> shadowOf(hfjg).peekNextStartedActivity() != null);

        Intent next = shadowOf(hfjg).getNextStartedActivity();
        assertEquals(PaperCorrectingActivity.class.getName(), next.getComponent().getClassName());
        PaperCorrectingActivity correcting = Robolectric.buildActivity(PaperCorrectingActivity.class, next).setup().get();
        assertEquals(correcting.getString(R.string.exercise_exercise_submit_success_correct_tip), correcting.paperCorrectTip.getText().toString());
    }
}
