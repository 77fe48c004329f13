package com.pelvavex.mini.view.recommend;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Screen;

import static com.pelvavex.mini.view.ReturningUser.snap;
import static com.pelvavex.mini.view.ReturningUser.start;
import static com.pelvavex.mini.view.ReturningUser.turn;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/** The feed's full-screen player: a landscape video's expand icon turns it full screen, in landscape, with its controls; the speed steps on; 返回 leaves full screen. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FullScreenTest {

    @Test
    public void playFullScreenAndBack() throws Exception {
        ActivityController<MainActivity> main = start("13700000061");
        Screen.tap("首页");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("申论开头怎么写")));
        Screen.swipeUp();                                                  // the next video, a landscape one
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("资料分析速算")));
        Screen.tap(R.id.expandIv);
        turn(main);                                                        // the landscape video turns the screen
        assertTrue(Screen.top().getWidth() > Screen.top().getHeight());
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("返回") && Screen.shows("1.0X") && Screen.shows("下一个")));
        snap("fullscreen");
        Screen.tap("1.0X");
        assertTrue(Screen.text(), Screen.shows("1.2X"));
        Screen.tap("返回");
        turn(main);                                                        // back to portrait
        assertTrue(Screen.top().getHeight() > Screen.top().getWidth());
        assertFalse(Screen.text(), Screen.shows("1.2X"));
        assertTrue(Screen.text(), Screen.shows("资料分析速算"));
    }
}
