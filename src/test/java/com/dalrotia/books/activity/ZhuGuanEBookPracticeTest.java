package com.dalrotia.books.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.DoBookArgument;
import com.dalrotia.practice.bean.DoPaperArgument;
import com.dalrotia.practice.event.ShenLunPracticeEvent;

import org.greenrobot.eventbus.EventBus;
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

/** A subjective question of an exercise book (p2001, section 21): typed, handed in from the answer card, the book's report opens. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class, shadows = ShadowClassUtils.class)
public class ZhuGuanEBookPracticeTest {

    @Test
    public void aTypedAnswerIsHandedInAndTheReportOpens() throws Exception {
        Application app = TikuLogin.signIn();
        DoBookArgument book = new DoBookArgument();
        book.setPractice_id("p2001");
        book.setBookCateId(21);
        book.setBookCateLevel("1");
        Intent open = new Intent(app, ZhuGuanEBookPracticeActivity.class).putExtra("book_practice_arguments", book)
                .putExtra("shenlun_practice_arguments", new DoPaperArgument());
        ZhuGuanEBookPracticeActivity a = Robolectric.buildActivity(ZhuGuanEBookPracticeActivity.class, open).setup().get();
        assertTrue(waitFor(() -> "归纳社区垃圾分类存在的问题".contentEquals(a.title.getText())));

        ShenLunPracticeEvent write = new ShenLunPracticeEvent(0);   // the answer row's "文字" button
        write.setFlag("1");
        EventBus.getDefault().post(write);
        a.inputAnswerGreenHandGuide.performClick();                 // the first time, past the input guide
        EventBus.getDefault().post(write);
        shadowOf(Looper.getMainLooper()).idle();
        a.inputAnswer.setText("居民参与率低，宣传方式单一。");
        a.seeTiGan.performClick();                                  // back to the question: the answer is kept
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.learn_answerCardRl).performClick();
        a.answerCardDialog.findViewById(R.id.submit_paper).performClick();
        assertTrue(waitFor(() -> shadowOf(a).peekNextStartedActivity() != null));

        assertEquals(ZhuGuanEBookReportActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        String done = ServiceLocator2.getPrimaryService().getQuestionIds(AppConfig.getUserId(), "p2001", "", "21").execute().body();
        assertTrue(done, done.contains("s1"));
    }
}
