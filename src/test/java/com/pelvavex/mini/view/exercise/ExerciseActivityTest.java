package com.pelvavex.mini.view.exercise;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelvavex.mini.R;
import com.pelvavex.mini.view.exercise.viewmodel.ReportCardViewModel;
import com.pelvavex.mini.helper.utils.AccountUtils;
import com.pelvavex.mini.model.data.LoginInfo;
import com.pelvavex.mini.model.data.ReportEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StandInServer;
import testing.AppTestRunner;
import unnamed.ActivityLauncher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The quiz after a video (ExerciseActivity): answer both questions, hand in, and the report card shows the score. */
@RunWith(AppTestRunner.class)
public class ExerciseActivityTest {

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps option index on the question page shown. */
    static Fragment choose(ExerciseActivity quiz, int page, int index) throws InterruptedException {
        List<Fragment> pages = new ArrayList<>();
        waitFor(() -> {
            pages.clear();
            for (Fragment f : quiz.getSupportFragmentManager().getFragments()) if (f instanceof ChoiceQuestionFragment) pages.add(f);
            return pages.size() > page;
        });
        Fragment question = pages.get(page);
        RecyclerView options = question.getView().findViewById(R.id.lv_choices);
        options.measure(1080 | 1 << 30, 1920 | 1 << 30);
        options.layout(0, 0, 1080, 1920);
        options.getChildAt(index).performClick();
        waitFor(() -> false);
        return question;
    }

    @Test
    public void answerAndSeeTheReportCard() throws Exception {
        AccountUtils.saveLoginInfo(new Gson().fromJson(StandInServer.loginInfo(StandInServer.addUser("13700000041"), 1).get("data"), LoginInfo.class));
        AppCompatActivity video = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActivityLauncher.INSTANCE.openExercise(video, 101, "申论开头怎么写");
        ExerciseActivity quiz = Robolectric.buildActivity(ExerciseActivity.class, shadowOf(video).getNextStartedActivity()).setup().get();
        waitFor(() -> quiz.getSubjectList().size() == 2);
        choose(quiz, 0, 0);      // 单选: A, right
        Fragment last = choose(quiz, 1, 0);      // 多选: A only, wrong
        last.getView().findViewById(R.id.commitBTN).performClick();
        waitFor(() -> shadowOf(quiz).peekNextStartedActivity() != null);
        Intent toReport = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ReportCardActivity.class.getName(), toReport.getComponent().getClassName());
        ReportEntity scored = (ReportEntity) toReport.getSerializableExtra(ActivityLauncher.EXTRA_REPORT_ENTITY);
        assertEquals(1, scored.getCorrectCount());      // the server scored the card
        assertEquals(2, scored.getQuestionCount());

        ReportCardActivity report = Robolectric.buildActivity(ReportCardActivity.class, toReport).setup().get();
        ReportCardViewModel card = new ViewModelProvider(report).get(ReportCardViewModel.class);
        assertEquals("1/2", card.getScoreText().get());
        assertEquals(2, card.getItems().size());
    }
}
