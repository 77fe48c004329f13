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

/** The 公开课 tab's fifth quick entry (a link to the single page 301): the page opens as its own screen under the name of the page it came from, with its exercise books (做题本: each book's cover title beside its name). */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UiModelActivityTest {

    @Test
    public void thePageShowsItsComponents() throws Exception {
        ActivityController<MainActivity> main = start("13700000062");
        Screen.tap("公开课");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("快捷入口")));
        Screen.tap(Screen.grid(Screen.top()).getChildAt(4));          // the fifth quick entry: page 301 (刷题)
        follow(main, UiModelActivity.class);

        waitFor(() -> Screen.shows("言语理解专项练习册"));
        snap("uimodel");
        for (String shown : new String[]{"做题本", "言语理解\n言语理解专项练习册", "申论\n申论主观题练习册"}) {
            assertTrue(shown + " in " + Screen.text(), Screen.shows(shown));
        }
        assertTrue(Screen.text(), Screen.shows("首页"));                // the title: the name of the page it came from
    }
}
