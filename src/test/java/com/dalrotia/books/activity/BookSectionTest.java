package com.dalrotia.books.activity;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.books.adapter.ExerciseBookSectionAdapter;
import com.dalrotia.exercise.R;
import com.dalrotia.exercise.newExercise.adapter.option.ExerciseSingleOptionAdapter;
import com.dalrotia.exercise.newExercise.fragment.ExerciseSingleOptionFragment;
import com.dalrotia.practice.activity.PracticeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import testing.AppTestRunner;
import testing.TikuLogin;
import testing.ShadowClassUtils;
import unnamed.PracticeNavigator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** An exercise book (p1001 of books.json): pick a section in its catalogue, answer its questions, hand them in, see the score report. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class, shadows = ShadowClassUtils.class)
public class BookSectionTest {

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

    /** The app's start for the question bank (App.initTiKuSDK in SERVER_MODE Local), the sign-in (getTokenData), then the book's detail. */
    private static ExerciseBookDetailActivity openBook(String bookId) throws InterruptedException {
        Application app = TikuLogin.signIn();
        PracticeNavigator.openBookDetail(app, bookId);
        return Robolectric.buildActivity(ExerciseBookDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** Taps an option row of the question on the practice screen's page (the list rows are bound as the list would). */
    private static void choose(PracticeActivity practice, int page, int option) {
        practice.viewPager.setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : practice.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExerciseSingleOptionFragment && ((ExerciseSingleOptionFragment) f).exercise == practice.iPractice.exercises.get(page)) {
                ExerciseSingleOptionAdapter options = ((ExerciseSingleOptionFragment) f).adapter;
                int first = 0;
                while (options.getItemViewType(first) != ExerciseSingleOptionAdapter.TYPE_OPTION) {
                    first++;
                }
                RecyclerView.ViewHolder row = options.createViewHolder(((ExerciseSingleOptionFragment) f).options, ExerciseSingleOptionAdapter.TYPE_OPTION);
                options.bindViewHolder(row, first + option);
                row.itemView.performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    @Test
    public void answeringASectionShowsItsScoreReport() throws Exception {
        ExerciseBookDetailActivity detail = openBook("p1001");
        waitFor(() -> detail.catalogFragment != null && detail.catalogFragment.recyclerView.getAdapter().getItemCount() == 4);
        ExerciseBookSectionAdapter catalog = (ExerciseBookSectionAdapter) detail.catalogFragment.recyclerView.getAdapter();
        assertEquals("第一节 实词辨析", catalog.getData().get(2).t.getName());
        BaseViewHolder section = catalog.createViewHolder(detail.catalogFragment.recyclerView, catalog.getItemViewType(2));
        catalog.bindViewHolder(section, 2);
        section.itemView.performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PracticeActivity.class.getName(), next.getComponent().getClassName());
        PracticeActivity practice = Robolectric.buildActivity(PracticeActivity.class, next).setup().get();
        waitFor(() -> practice.iPractice.exercises.size() == 3);
        choose(practice, 0, 0);   // A, right
        choose(practice, 1, 2);   // C, right
        choose(practice, 2, 0);   // A, wrong (B)
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the first-use guide opened over the practice screen
        }
        practice.answerCardRl.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((ViewGroup) ((ViewGroup) confirm.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExerciseScoreReportActivity.class.getName(), report.getComponent().getClassName());
        ExerciseScoreReportActivity screen = Robolectric.buildActivity(ExerciseScoreReportActivity.class, report).setup().get();
        waitFor(() -> screen.findViewById(R.id.tv_total_num) != null   // the head is laid out with the report
                && "/3".contentEquals(((TextView) screen.findViewById(R.id.tv_total_num)).getText()));
        assertEquals("/3", ((TextView) screen.findViewById(R.id.tv_total_num)).getText().toString());
        assertEquals("2", ((TextView) screen.findViewById(R.id.tv_show_right_num)).getText().toString());
        assertEquals("1", ((TextView) screen.findViewById(R.id.tv_show_error_num)).getText().toString());
    }

    @Test
    public void anUnknownBookShowsTheServersMessage() throws Exception {
        openBook("p9999");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("练习册不存在", ShadowToast.getTextOfLatestToast());
    }
}
