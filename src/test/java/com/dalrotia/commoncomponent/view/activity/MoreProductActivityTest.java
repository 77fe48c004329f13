package com.dalrotia.commoncomponent.view.activity;

import com.pelvavex.mini.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Screen;

import static com.pelvavex.mini.view.ReturningUser.follow;
import static com.pelvavex.mini.view.ReturningUser.snap;
import static com.pelvavex.mini.view.ReturningUser.start;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/** The 公开课 tab's quick entry 公开课 (a link to page 201's products): the page opens with its free classes. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoreProductActivityTest {

    @Test
    public void theQuickEntryOpensThePagesProducts() throws Exception {
        ActivityController<MainActivity> main = start("13700000062");
        Screen.tap("公开课");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("快捷入口")));
        Screen.tap(Screen.grid(Screen.top()).getChildAt(1));          // the second quick entry: 公开课
        follow(main, MoreProductActivity.class);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("北京市考行测公开课")));
        snap("more_product");
        for (String shown : new String[]{"公开课", "北京市考行测公开课", "教师招聘教综公开课", "免费"}) {
            assertTrue(shown + " in " + Screen.text(), Screen.shows(shown));
        }
        assertTrue(Screen.text(), !Screen.shows("国考行测系统班"));      // a paid class isn't on the page
        assertTrue(Screen.text(), Screen.shows("首页"));                // the header row: the name of the page it came from
    }
}
