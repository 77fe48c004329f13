package com.dalrotia.onlinesdk.qa.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.StudyLogin;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestRunner;
import testing.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/**
 * 我的答疑 from the study tab's platform icons: the waiting question under 待解答, the answered one with the
 * teacher's reply under 已解答, rated once (评价, five stars, 提交); the waiting one deleted (删除, confirmed).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QAActivityTest {

    @Test
    public void waitingAndAnsweredQuestions() throws Exception {
        StudyLogin.studyTab();
        Screen.tap(((TabLayout) Screen.find(R.id.tab_course_ui)).getTabAt(1).view);
        Screen.tap("我的答疑");
        StudyLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("片段阅读的主旨题有什么技巧？")));
        StudyLogin.png("qa_waiting");
        Screen.tap("已解答");
        assertTrue(Screen.text(), waitFor(() -> frame() && Screen.shows("工程问题里合作完成的时间怎么算？") && !Screen.shows("片段阅读的主旨题有什么技巧？")));
        StudyLogin.png("qa_answered");
        Screen.tap("评价");
        Screen.tap("提交");
        assertTrue(waitFor(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Screen.text(), waitFor(() -> !Screen.shows("评价\n")));   // rated: no second rating
        Screen.tap("待解答");                                             // the waiting question deleted (删除, confirmed)
        assertTrue(Screen.text(), waitFor(() -> frame() && Screen.shows("片段阅读的主旨题有什么技巧？")));
        Screen.tap("删除");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("确定删除这条提问吗？")));
        StudyLogin.png("qa_delete");
        Screen.tap(R.id.tv_del);
        assertTrue(Screen.text(), waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && !Screen.shows("片段阅读的主旨题有什么技巧？")));
    }

    /** One frame of the display: the pager slides to the tapped tab's page only as frames are drawn. */
    private static boolean frame() {
        View top = Screen.top();
        top.draw(new Canvas(Bitmap.createBitmap(top.getWidth(), top.getHeight(), Bitmap.Config.ARGB_8888)));
        return true;
    }
}
