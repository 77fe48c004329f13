package com.dalrotia.tikulib.view.fragment;

import com.dalrotia.papercover.ui.CoverActivity;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.pelvavex.mini.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Screen;
import testing.TikuLogin;

import static org.junit.Assert.assertTrue;
import static testing.Screen.shows;
import static testing.Wait.waitFor;

/** Past papers (the SDK's page 8, as the host opens it): the papers of the user's exam under the 行测 tab; a paper opens. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainOldExamFragmentTest {

    @Test
    public void listsThePapersOfTheUsersExamAndOpensOne() throws Exception {
        MainActivity main = TikuLogin.openTikuHome("13900000006");
        TikuSdkUtil.toExercisePage(main, TikuSdkUtil.SKIP_MY_MAINOLDEXAM);
        TikuLogin.follow();
        waitFor(() -> shows("行测模拟卷（一）"));
        TikuLogin.png("old_exam");
        assertTrue(Screen.text(), shows("行测模拟卷（一）"));
        assertTrue(shows("行测") && shows("行测模拟卷（二）"));

        Screen.tap("行测模拟卷（一）");
        assertTrue(TikuLogin.follow() instanceof CoverActivity);
        waitFor(() -> shows("常识判断"));
        TikuLogin.png("paper_cover");
        assertTrue(Screen.text(), shows("常识判断") && shows("数量关系"));   // the paper's sections on its cover
    }
}
