package com.dalrotia.tikulib.view.activity.wrong;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dalrotia.tikulib.beans.mypaper.SkipMyPaper;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import testing.AppTestRunner;
import unnamed.AppDomainConfig;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Wrong-question book: the wrong answers of a submitted paper by type, one type's list, and removing a question from it. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class WrongQuePagerActivityTest {

    static String waitText(TextView v, String expected) throws Exception {
        for (int i = 0; i < 100 && !expected.contentEquals(v.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        return v.getText().toString();
    }

    /** Opens the book and taps "全部题目". Under Robolectric the stand-in's subject list can come before the
     *  first layout has made the pages (so they miss the subject); the tap reloads them as a user would. */
    static WrongQuePagerActivity open() {
        WrongQuePagerActivity book = Robolectric.buildActivity(WrongQuePagerActivity.class).setup().get();
        book.allQuestionll.performClick();
        return book;
    }

    @Test
    public void wrongQuestionsAreListedByTypeAndCanBeRemoved() throws Exception {
        AppDomainConfig.setServerMode("Local");
        Application app = RuntimeEnvironment.getApplication();
        TikuSdkUtil.initQuestion(app, true);
        TikuSdkUtil.initSdkInfo("public-institution-app", "YOUR_TEST_SIGN_KEY", 26);
        TikuSdkUtil.getTokenData("13900000002");
        for (int i = 0; i < 100 && LoginUtils.getLoginUserId().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // The user handed in paper 1001 (3 questions) without answering: the practice engine's submit, sent as it sends it.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("app.base.url") + "apiv3/user/exercise/submitPaper").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("user_id=" + LoginUtils.getLoginUserId() + "&paper_id=1001&record_id=w-1&duration=60").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());

        WrongQuePagerActivity book = open();
        assertEquals("共3道错题", waitText(book.tvCurrentCityNum, "共3道错题"));
        // The 数量关系 row's tap (WrongQuePaperTypeSortAdapter.toPaperList) opens the list with this intent.
        SkipMyPaper type = new SkipMyPaper();
        type.setLevel(1);
        type.setCate_id("2");
        type.setName("数量关系");
        Intent next = new Intent(app, WrongQuePaperListActivity.class).putExtra("my_paper_skip", type).putExtra("subject_id", "1");

        WrongQuePaperListActivity list = Robolectric.buildActivity(WrongQuePaperListActivity.class, next).setup().get();
        assertEquals("共2道错题", waitText(list.categoryNum, "共2道错题"));
        // Tapping the row's swipe-menu "删除" (the swipe itself is not simulated).
        list.mMenuItemClickListener.onItemClick(new SwipeMenuBridge(0, 0));
        assertEquals("共1道错题", waitText(list.categoryNum, "共1道错题"));
        WrongQuePagerActivity again = open();
        assertEquals("共2道错题", waitText(again.tvCurrentCityNum, "共2道错题"));
    }
}
