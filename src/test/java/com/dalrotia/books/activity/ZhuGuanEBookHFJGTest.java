package com.dalrotia.books.activity;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.DoBookArgument;
import com.dalrotia.practice.bean.DoPaperArgument;
import com.dalrotia.practice.event.ShenLunPracticeEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import testing.AppTestRunner;
import testing.TikuLogin;
import testing.ShadowClassUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** A book question with score sections (p2001, section 22): after hand-in each answer line is flagged against the model answer's sections, then the section is finished. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class, shadows = ShadowClassUtils.class)
public class ZhuGuanEBookHFJGTest {

    /** Taps the score section's flag under the answer (the flag row bound as the list would). */
    private static void flag(ZhuGuanEBookHFJGActivity hfjg, int section) {
        RecyclerView.ViewHolder row = hfjg.flagsAdapter.createViewHolder(hfjg.flagsRcv, 0);
        hfjg.flagsAdapter.bindViewHolder(row, section);
        row.itemView.findViewById(R.id.flag).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void linesAreFlaggedAndTheSectionIsFinished() throws Exception {
        Application app = TikuLogin.signIn();
        DoBookArgument book = new DoBookArgument();
        book.setPractice_id("p2001");
        book.setBookCateId(22);
        book.setBookCateLevel("1");
        Intent open = new Intent(app, ZhuGuanEBookPracticeActivity.class).putExtra("book_practice_arguments", book)
                .putExtra("shenlun_practice_arguments", new DoPaperArgument());
        ZhuGuanEBookPracticeActivity practice = Robolectric.buildActivity(ZhuGuanEBookPracticeActivity.class, open).setup().get();
        assertTrue(waitFor(() -> "分析参与率低的原因".contentEquals(practice.title.getText())));
        ShenLunPracticeEvent write = new ShenLunPracticeEvent(0);   // the answer row's "文字" button
        write.setFlag("1");
        EventBus.getDefault().post(write);
        practice.inputAnswerGreenHandGuide.performClick();          // the first time, past the input guide
        EventBus.getDefault().post(write);
        practice.inputAnswer.setText("居民参与率不足四成。\n宣传只靠张贴海报。");
        practice.seeTiGan.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        practice.findViewById(R.id.learn_answerCardRl).performClick();
        practice.answerCardDialog.findViewById(R.id.submit_paper).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();             // score sections: confirm, then the model answer
        ((ViewGroup) ((ViewGroup) ((ViewGroup) confirm.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1)).getChildAt(1).performClick();

        Intent toHfjg = shadowOf(practice).getNextStartedActivity();
        ZhuGuanEBookHFJGActivity hfjg = Robolectric.buildActivity(ZhuGuanEBookHFJGActivity.class, toHfjg).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        flag(hfjg, 0);   // line 1: 问题
        flag(hfjg, 1);   // line 2: 原因, the last line: the answer card opens
        hfjg.answerCardDialog.findViewById(R.id.submit_paper).performClick();
        hfjg.customDialog.okView.performClick();                     // 交卷
        assertTrue(waitFor(() -> shadowOf(hfjg).peekNextStartedActivity() != null));
        assertEquals(ZhuGuanEBookReportActivity.class.getName(), shadowOf(hfjg).getNextStartedActivity().getComponent().getClassName());
    }
}
