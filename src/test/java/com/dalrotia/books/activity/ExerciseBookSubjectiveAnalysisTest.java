/*
 * Robolectric tests of ExerciseBookSubjectiveAnalysisActivity, opened directly from an intent that
 * carries a QuestionAnalysisArgument. One test points it at a record id that was never created and
 * expects a toast and an empty pager. The other first creates a record through the exam API, hands
 * in a typed answer for question s1, and then expects the stem, the reference answer and the
 * position 1/1 on screen. The shows helper searches the view tree for text, and open builds the
 * activity through its lifecycle.
 */
package com.dalrotia.books.activity;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrotia.practice.bean.QuestionAnalysisArgument;
import com.dalrotia.practice.bean.ScoreReportWrongItem;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import testing.AppTestRunner;
import testing.TikuLogin;
import testing.ShadowClassUtils;
import unnamed.AppConfig;
import unnamed.AppDomainConfig;
import unnamed.ExamApiService;
import unnamed.ServiceLocator2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/** The analysis of an answered book question (p2001, s1): its stem and reference answer, at 1 of 1. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class, shadows = ShadowClassUtils.class, qualifiers = "h2400dp")   // room for every part of the analysis
public class ExerciseBookSubjectiveAnalysisTest {

    /**
     * Depth-first search: a TextView whose text contains the string ends it; otherwise each child
     * of a ViewGroup is searched until one matches, and any other view gives false.
     */
    static boolean shows(View v, String text) {
        boolean found = v instanceof TextView && ((TextView) v).getText().toString().contains(text);
        for (int i = 0; !found && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            found = shows(((ViewGroup) v).getChildAt(i), text);
        }
        return found;
    }

    private static ExerciseBookSubjectiveAnalysisActivity open(Application app, QuestionAnalysisArgument arg) {
        Intent open = new Intent(app, ExerciseBookSubjectiveAnalysisActivity.class).putExtra("question_analysis_arg", arg);
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // loading has begun before the test starts polling.
        return Robolectric.buildActivity(ExerciseBookSubjectiveAnalysisActivity.class, open).setup().get();
    }

    @Test
    public void aRecordNeverMadeIsNotExplained() throws Exception {
        // Local mode and the question SDK are initialised directly, without signing in, so the
        // activity asks for r_none, a record that was never created.
        AppDomainConfig.setServerMode("Local");
        TikuSdkUtil.initQuestion(RuntimeEnvironment.getApplication(), true);
        ScoreReportWrongItem item = new ScoreReportWrongItem();
        item.setQuestion_id("s1");
        QuestionAnalysisArgument arg = new QuestionAnalysisArgument();
        arg.setRecordId("r_none");
        arg.setItems(new ArrayList<>(java.util.Collections.singletonList(item)));
        ExerciseBookSubjectiveAnalysisActivity a = open(RuntimeEnvironment.getApplication(), arg);
        assertTrue(waitFor(() -> "作答记录不存在".equals(ShadowToast.getTextOfLatestToast())));
        // A null adapter shows the pager was never filled once the record was reported missing.
        assertEquals(null, a.overallViewPager.getAdapter());
    }

    @Test
    public void theAnsweredQuestionIsExplained() throws Exception {
        Application app = TikuLogin.signIn();
        // The section was practised (the practice screen's requests): its record, then the typed answer handed in.
        ExamApiService api = ServiceLocator2.getPrimaryService();
        // The practice-questions request creates the section's record. The regex keeps the
        // record_id value, and its greedy leading .* makes the last one in the body win.
        String questions = api.getBookPracticeQuestion(AppConfig.getUserId(), "p2001", 21, "1", AppConfig.getExamId(), 1, AppConfig.getChannel(), null).execute().body();
        String recordId = questions.replaceAll(".*\"record_id\":\"([^\"]+)\".*", "$1");
        // Handing in a typed answer for s1 under that record gives the analysis a user answer to
        // show.
        api.uploadBookPracticeRecord("{\"record_id\":\"" + recordId + "\",\"questions\":[{\"question_id\":\"s1\",\"user_answer\":[{\"content\":\"参与率低。\"}]}]}", AppConfig.getChannel()).execute();

        ScoreReportWrongItem item = new ScoreReportWrongItem();
        item.setQuestion_id("s1");
        // The item and the argument both carry the new record id.
        item.setRecord_id(recordId);
        QuestionAnalysisArgument arg = new QuestionAnalysisArgument();
        arg.setRecordId(recordId);
        arg.setItems(new ArrayList<>(java.util.Collections.singletonList(item)));
        ExerciseBookSubjectiveAnalysisActivity a = open(app, arg);
        View root = a.getWindow().getDecorView();
        // This waits for the reference answer, which appears only after the activity's own load
        // finishes; the stem is then checked without waiting.
        assertTrue(waitFor(() -> shows(root, "参与率低；宣传方式单一。")));
        assertTrue(shows(root, "根据给定资料，归纳社区垃圾分类存在的问题。"));
        // The position reads 1/1 because the argument holds a single item.
        assertEquals("1/1", a.currentPosition.getText().toString());
    }
}
