package com.dalrotia.practice.activity.shenlun.paper.canwrite;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dalrotia.exercise.R;
import com.dalrotia.papercover.ui.CoverActivity;
import com.dalrotia.practice.activity.PaperAnswerCard;
import com.dalrotia.practice.activity.PracticeActivity;
import com.dalrotia.practice.bean.DoPaperArgument;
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

import java.util.function.BooleanSupplier;

import testing.AppTestRunner;
import testing.ShadowClassUtils;
import unnamed.AppConfig;
import unnamed.AppDomainConfig;
import unnamed.ServiceLocator2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An essay paper (2001) written and handed in: the correcting screen tells the user to wait for the correction. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class, shadows = ShadowClassUtils.class)
public class EssayCorrectingTest {

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aWrittenEssayIsHandedInForCorrection() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDomainConfig.setServerMode("Local");
        TikuSdkUtil.initQuestion(app, true);
        TikuSdkUtil.initSdkInfo("public-institution-app", "YOUR_TEST_SIGN_KEY", 26);
        TikuSdkUtil.getTokenData("13800000000");
        waitFor(() -> !AppConfig.getUserId().isEmpty());
        ShenLunNotesBeforeArgument arg = new ShenLunNotesBeforeArgument();
        arg.setPaperId("2001");
        Intent open = new Intent(app, CoverActivity.class).putExtra("shenlun_notesbefore_arg", arg).putExtra("origin", 2);
        CoverActivity cover = Robolectric.buildActivity(CoverActivity.class, open).setup().get();
        waitFor(() -> cover.beginDoExercise.isShown());
        cover.beginDoExercise.performClick();
        Intent toPractice = shadowOf(app).getNextStartedActivity();
        String recordId = ((DoPaperArgument) toPractice.getSerializableExtra("paper_practice_arguments")).getRecord_id();
        PracticeActivity practice = Robolectric.buildActivity(PracticeActivity.class, toPractice).setup().get();
        waitFor(() -> practice.iPractice.exercises.size() == 2);

        String[] answers = {"居民分类意识不足，宣传方式单一。", "降低物流成本，培育品牌，开展培训。"};
        for (int page = 0; page < 2; page++) {
            practice.viewPager.setCurrentItem(page);
            shadowOf(Looper.getMainLooper()).idle();
            EventBus.getDefault().post(new ShenLunPracticeEvent(0));   // the answer row's "文字" button
            if (page == 0) {
                practice.inputAnswerGreenHandGuide.performClick();     // the first time, past the input guide
                shadowOf(Looper.getMainLooper()).idle();
            }
            practice.inputAnswer.setText(answers[page]);
            practice.seeTiGan.performClick();                          // back to the question: the answer is kept
            shadowOf(Looper.getMainLooper()).idle();
        }
        practice.rlAnswerCard.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent toCard = shadowOf(practice).getNextStartedActivity();
        while (!toCard.getComponent().getClassName().equals(PaperAnswerCard.class.getName())) {
            toCard = shadowOf(practice).getNextStartedActivity();   // past the first-use guide
        }
        PaperAnswerCard card = Robolectric.buildActivity(PaperAnswerCard.class, toCard).setup().get();
        card.submitPager.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor(() -> shadowOf(card).peekNextStartedActivity() != null);

        Intent next = shadowOf(card).getNextStartedActivity();
        assertEquals(PaperCorrectingActivity.class.getName(), next.getComponent().getClassName());
        PaperCorrectingActivity correcting = Robolectric.buildActivity(PaperCorrectingActivity.class, next).setup().get();
        assertEquals(correcting.getString(R.string.exercise_exercise_submit_success_tip), correcting.paperCorrectTip.getText().toString());
        // the handed-in record carries both answers (its analysis, as the server reports it)
        String analysis = ServiceLocator2.getPrimaryService().getExpoundingStepExplain(recordId, AppConfig.getUserId(), 1, "11", 26, "").execute().body();
        assertTrue(analysis, analysis.contains("\"question_answer\":\"" + answers[0]) && analysis.contains("\"question_answer\":\"" + answers[1]));
    }
}
