package com.dalrotia.practice.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.onlinesdk.course.ui.activity.VideoPlayActivity;
import com.dalrotia.onlinesdk.old.bean.Lesson;
import com.dalrotia.practice.bean.QuestionAnalysisArgument;
import com.dalrotia.practice.bean.ScoreReportWrongItem;
import com.dalrotia.practice.fragment.analysis.BaseWorkBookAnalysisFragment;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.pelvavex.mini.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;

import testing.AppTestRunner;
import testing.ShadowClassUtils;
import unnamed.AppConfig;
import unnamed.ExamApiService;
import unnamed.PageLauncher;
import unnamed.ServiceLocator2;
import unnamed.SpUtils2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** The video analysis (视频解析) of a book question: the server resolves its media id, the app's online-class SDK hands the video to the player. */
@RunWith(AppTestRunner.class)
@Config(shadows = ShadowClassUtils.class)
public class VideoAnalysisTest {

    @Test
    public void theQuestionsVideoGoesToThePlayer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SpUtils2.INSTANCE.putBoolean("sp_agree_enter", true);   // the splash's privacy consent, then the SDKs
        ((App) app).initSdk();
        TikuSdkUtil.getTokenData("13800000000");
        waitFor(() -> !AppConfig.getUserId().isEmpty());
        // Section 111 of book p1001 was practised, q3 answered A (the practice screen's requests).
        ExamApiService api = ServiceLocator2.getPrimaryService();
        String questions = api.getBookPracticeQuestion(AppConfig.getUserId(), "p1001", 111, "1", AppConfig.getExamId(), 1, AppConfig.getChannel(), null).execute().body();
        String recordId = questions.replaceAll(".*\"record_id\":\"([^\"]+)\".*", "$1");
        api.uploadBookPracticeRecord("{\"record_id\":\"" + recordId + "\",\"questions\":[{\"question_id\":\"q3\",\"user_answer\":\"A\"}]}", AppConfig.getChannel()).execute();

        // The score report's analysis of q3.
        ScoreReportWrongItem item = new ScoreReportWrongItem();
        item.setQuestion_id("q3");
        item.setRecord_id(recordId);
        QuestionAnalysisArgument arg = new QuestionAnalysisArgument();
        arg.setItems(new ArrayList<>(Collections.singletonList(item)));
        arg.setQuestionCount(1);
        arg.setOrigin(PaperOrigin.BOOK.getValue());
        Activity report = Robolectric.buildActivity(Activity.class).setup().get();
        PageLauncher.openExerciseAnalysis(report, arg);
        ExerciseAnalysisPage analysis = Robolectric.buildActivity(ExerciseAnalysisPage.class, shadowOf(report).getNextStartedActivity()).setup().get();
        BaseWorkBookAnalysisFragment[] shown = new BaseWorkBookAnalysisFragment[1];
        assertTrue(waitFor(() -> {
            for (Fragment f : analysis.getSupportFragmentManager().getFragments()) {
                if (f instanceof BaseWorkBookAnalysisFragment && ((BaseWorkBookAnalysisFragment) f).videoRootLl.getVisibility() == View.VISIBLE) shown[0] = (BaseWorkBookAnalysisFragment) f;
            }
            return shown[0] != null;
        }));
        shown[0].videoClickArea.performClick();

        assertTrue(waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("https://video.example/explain/q3.mp4", ((Lesson) play.getSerializableExtra("video_info")).getUrl_online());
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
        assertEquals("https://video.example/explain/q3.mp4", player.mediaPlayer.url);
    }
}
