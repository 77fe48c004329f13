package com.dalrotia.tikulib.view.fragment;

import com.dalrotia.papercover.ui.CoverActivity;
import com.dalrotia.tikulib.sdk.activity.TikuSdkRealPaperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Screen;
import testing.TikuLogin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.Screen.shows;
import static testing.Wait.waitFor;

/** Past papers (历年真题 on the home of an exam with no practice books, 北京公务员): the papers of the user's exam under the 行测 tab; a paper opens. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainOldExamFragmentTest {

    @Test
    public void listsThePapersOfTheUsersExamAndOpensOne() throws Exception {
        assertTrue(TikuLogin.openPastPapers("13900000006") instanceof TikuSdkRealPaperActivity);
        waitFor(() -> shows("2023年北京公务员考试《行测》真题"));
        TikuLogin.png("old_exam");
        assertTrue(Screen.text(), shows("真题试卷") && shows("行测") && shows("2023年北京公务员考试《行测》真题"));
        assertFalse(shows("行测模拟卷（一）"));   // 国家公务员's papers stay with that exam

        Screen.tap("2023年北京公务员考试《行测》真题");
        assertTrue(TikuLogin.follow() instanceof CoverActivity);
        waitFor(() -> shows("常识判断"));
        TikuLogin.png("paper_cover");
        assertTrue(Screen.text(), shows("2023年北京公务员考试《行测》真题") && shows("常识判断") && shows("数量关系"));   // the paper as listed, its sections on its cover
    }
}
