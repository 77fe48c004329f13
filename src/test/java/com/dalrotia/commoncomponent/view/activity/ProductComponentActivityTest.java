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

/** The 公开课 tab's third quick entry (a link to product component 2): the component's own page lists its free classes. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductComponentActivityTest {

    @Test
    public void theQuickEntryOpensTheComponentsPage() throws Exception {
        ActivityController<MainActivity> main = start("13700000063");
        Screen.tap("公开课");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("快捷入口")));
        Screen.tap(Screen.grid(Screen.top()).getChildAt(2));
        follow(main, ProductComponentActivity.class);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("北京市考行测公开课") && Screen.shows("教师招聘教综公开课")));
        snap("product_component");
        for (String shown : new String[]{"公开课", "北京市考行测公开课", "教师招聘教综公开课", "免费"}) {
            assertTrue(shown + " in " + Screen.text(), Screen.shows(shown));
        }
        assertTrue(Screen.text(), !Screen.shows("国考行测系统班"));      // a paid class isn't in the component
    }
}
