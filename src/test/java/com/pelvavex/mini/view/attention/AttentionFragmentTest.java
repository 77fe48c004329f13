package com.pelvavex.mini.view.attention;

import android.view.View;

import com.pelvavex.mini.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Screen;

import static com.pelvavex.mini.view.ReturningUser.frames;
import static com.pelvavex.mini.view.ReturningUser.snap;
import static com.pelvavex.mini.view.ReturningUser.start;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/** 首页 → 分类: the 关注 mark of a column, then 首页 → 关注 (AttentionFragment): the followed column's videos are listed. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AttentionFragmentTest {

    @Test
    public void followedColumnsVideosAreListed() throws Exception {
        start("13700000021");
        Screen.tap("首页");
        Screen.tap("分类");
        frames();                                                         // the page slides in
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("申论张老师")));
        View column = (View) Screen.findText("申论张老师").getParent();   // its tile
        Screen.tap(column.findViewById(R.id.focusIV));                   // the tile's 关注 mark
        Screen.tap("关注");
        testing.Opened.settle();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("申论结尾的三种写法")));
        assertFalse(Screen.text(), Screen.shows("登录"));
        snap("attention");
    }
}
