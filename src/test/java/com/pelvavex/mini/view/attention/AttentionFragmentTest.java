package com.pelvavex.mini.view.attention;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Screen;
import unnamed.ProjectRepository;

import static com.pelvavex.mini.view.ReturningUser.snap;
import static com.pelvavex.mini.view.ReturningUser.start;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/** 首页 → 关注 (AttentionFragment): the followed column's videos are listed. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AttentionFragmentTest {

    @Test
    public void followedColumnsVideosAreListed() throws Exception {
        start("13700000021");
        // the user follows 申论张老师 (column 1) on its column page (the column screens' repository)
        KoinJavaComponent.get(ProjectRepository.class).followProject(1, true).blockingGet();
        Screen.tap("首页");
        Screen.tap("关注");
        testing.Opened.settle();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("申论结尾的三种写法")));
        assertFalse(Screen.text(), Screen.shows("登录"));
        snap("attention");
    }
}
