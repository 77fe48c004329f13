package com.dalrotia.practice.activity.shenlun.mock;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dalrotia.books.activity.ZhuGuanEBookReportActivity;
import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.DoBookArgument;
import com.dalrotia.practice.bean.DoPaperArgument;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import testing.AppTestRunner;
import testing.TikuLogin;
import testing.ShadowClassUtils;
import unnamed.AppConfig;
import unnamed.ServiceLocator2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** A homework of an exercise book (work w1, text answers, on p2001 section 23): its task opens under the work's settings, a typed answer is handed in and the report opens. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class, shadows = ShadowClassUtils.class)
public class TaskPracticeBookTest {

    @Test
    public void aTypedHomeworkIsHandedIn() throws Exception {
        Application app = TikuLogin.signIn();
        DoBookArgument book = new DoBookArgument();
        book.setPractice_id("p2001");
        book.setBookCateId(23);
        book.setBookCateLevel("1");
        book.setWorkId("w1");
        Intent open = new Intent(app, TaskPracticeBookActivity.class).putExtra("book_practice_arguments", book)
                .putExtra("shenlun_practice_arguments", new DoPaperArgument());
        TaskPracticeBookActivity a = Robolectric.buildActivity(TaskPracticeBookActivity.class, open).setup().get();
        assertTrue(waitFor(() -> "提出提高参与率的对策".contentEquals(a.title.getText())));
        assertEquals(1, a.workConfig.homework_type);
        assertEquals(1, a.exercises.get(0).getHomework_type());

        a.showTextSubmitDialog();                                   // what the answer row's text button opens (homework type 1)
        a.textSubmitDialog.editText.setText("丰富宣传方式，设立积分奖励。");
        a.textSubmitDialog.submitBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.learn_answerCardRl).performClick();
        a.answerCardDialog.findViewById(R.id.submit_paper).performClick();
        assertTrue(waitFor(() -> shadowOf(a).peekNextStartedActivity() != null));
        assertEquals(ZhuGuanEBookReportActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        String done = ServiceLocator2.getPrimaryService().getQuestionIds(AppConfig.getUserId(), "p2001", "", "23").execute().body();
        assertTrue(done, done.contains("t1"));
    }
}
