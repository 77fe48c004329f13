package com.dalrotia.practice.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalrotia.exercise.R;
import com.dalrotia.papercover.ui.CoverActivity;
import com.dalrotia.practice.adapter.SingleOptionAdapter;
import com.dalrotia.practice.bean.Option;
import com.dalrotia.practice.fragment.NewMultiOptionFragment;
import com.dalrotia.practice.fragment.NewSingleOptionFragment;
import com.dalrotia.practice.fragment.analysis.BaseAnalysisFragment;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.pelvavex.course.SDKUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import testing.AppTestRunner;
import unnamed.AppDomainConfig;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.idle;

/** Objective paper: cover, answer card, submit, score report, analysis of the wrong question. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class PaperPracticeTest {

    static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(c, intent).setup().get();
        idle(2000);
        return a;
    }

    @Test
    public void twoRightOneWrongGivesTwoOfThreeAndTheWrongOnesAnalysis() throws Exception {
        // What App does at start for the question bank: Local server mode, initTiKuSDK, the course SDK (routes), login.
        AppDomainConfig.setServerMode("Local");
        Application app = RuntimeEnvironment.getApplication();
        TikuSdkUtil.initQuestion(app, true);
        TikuSdkUtil.initSdkInfo("public-institution-app", "YOUR_TEST_SIGN_KEY", 26);
        SDKUtil.getInstance().initSDK(false);
        TikuSdkUtil.getTokenData("13800000000");
        for (int i = 0; i < 100 && LoginUtils.getLoginUserId().isEmpty(); i++) idle(50);

        Intent open = new Intent(app, CoverActivity.class).putExtra("paper_id", 1001).putExtra("exam_id", "11").putExtra("origin", 1);
        CoverActivity cover = Robolectric.buildActivity(CoverActivity.class, open).setup().get();
        idle(2000);
        assertEquals("行测模拟卷（一）", cover.pagerTitle.getText().toString());
        ((android.view.ViewGroup) cover.container.getChildAt(0)).getChildAt(0).performClick();
        idle(300);
        PracticeActivity practice = (PracticeActivity) next(cover);

        // Q1 北京 (right), Q2 24 (wrong, 32 is right), Q3 2+3+5 (right), through the option rows' own click
        // handler: the row layouts (exercise_itemview_single_option_*) are still empty placeholders.
        String[][] picks = {{"北京"}, {"24"}, {"2", "3", "5"}};
        for (int q = 0; q < 3; q++) {
            practice.viewPager.setCurrentItem(q);
            idle(300);
            for (Fragment f : practice.getSupportFragmentManager().getFragments()) {
                SingleOptionAdapter a = f instanceof NewSingleOptionFragment ? ((NewSingleOptionFragment) f).adapter
                        : f instanceof NewMultiOptionFragment ? ((NewMultiOptionFragment) f).adapter : null;
                if (a != null && a.exercise.question_number == q + 1) {
                    for (Option o : a.exercise.choices) {
                        if (Arrays.asList(picks[q]).contains(o.choice)) SingleOptionAdapter.onOptionClick(a, o);
                    }
                }
            }
        }
        practice.rlAnswerCard.performClick();
        idle(300);
        PaperAnswerCard card = (PaperAnswerCard) next(practice);
        card.submitPager.performClick();
        idle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        idle(3000);

        Activity report = next(card);
        assertEquals("/3", ((TextView) report.findViewById(R.id.tv_total_score)).getText().toString());
        ImageView digit = (ImageView) ((android.view.ViewGroup) report.findViewById(R.id.score_ll)).getChildAt(0);
        assertEquals(R.mipmap.ic_score_2, shadowOf(digit.getDrawable()).getCreatedFromResId());

        report.findViewById(R.id.tv_error_analysis).performClick();
        idle(300);
        ErrorAnalysisPage analysis = (ErrorAnalysisPage) next(report);
        // only the wrong question (number 2 of 3) is analysed
        assertEquals(analysis.getString(R.string.exercise_practice_current_position, 2, 3), analysis.currentPosition.getText().toString());
        String shown = null;
        for (Fragment f : analysis.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseAnalysisFragment) shown = ((BaseAnalysisFragment) f).correctAnswer.getText().toString();
        }
        assertEquals("B", shown);
    }
}
