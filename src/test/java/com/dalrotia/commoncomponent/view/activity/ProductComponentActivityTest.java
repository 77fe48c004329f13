package com.dalrotia.commoncomponent.view.activity;

import android.view.ViewGroup;

import com.pelvavex.mini.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;

import static com.pelvavex.mini.view.ReturningUser.follow;
import static com.pelvavex.mini.view.ReturningUser.snap;
import static com.pelvavex.mini.view.ReturningUser.start;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/**
 * The 公开课 tab's third quick entry (a link to product component 2): the component's own page lists its free classes;
 * back on the tab, 今日直播's 更多 opens the same page for the live list: the first day's lives; a tap on the next
 * day in its day row lists that day's.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductComponentActivityTest {

    @Test
    public void theQuickEntryOpensTheComponentsPage() throws Exception {
        ActivityController<MainActivity> main = start("13700000063");
        Screen.tap("公开课");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("快捷入口")));
        Screen.tap(Screen.grid(Screen.top()).getChildAt(2));
        ActivityController<ProductComponentActivity> component = follow(main, ProductComponentActivity.class);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("国考申论公开课")));   // the first exam tab's, 国考's
        snap("product_component");
        for (String shown : new String[]{"公开课", "国考申论公开课", "免费"}) {
            assertTrue(shown + " in " + Screen.text(), Screen.shows(shown));
        }
        assertTrue(Screen.text(), !Screen.shows("国考行测系统班"));      // a paid class isn't in the component
        component.get().onBackPressed();                    // the phone's back key
        assertTrue(component.get().isFinishing());
        component.pause().stop().destroy();
        Screen.swipeUp();
        Screen.swipeUp();
        Opened.settle();                                     // the fling comes to rest
        Screen.tap("更多");                                   // 今日直播's: the live list's page, the first day's lives
        follow(main, ProductComponentActivity.class);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("国考行测开班直播")));
        snap("lives_more");
        assertTrue(Screen.text(), Screen.shows("今日直播") && !Screen.shows("事业单位面试指导"));     // a later day's live isn't listed
        Screen.tap(((ViewGroup) Screen.find(com.dalrotia.cp_product.R.id.mDateFilterRV)).getChildAt(1));     // the day row's next day
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("事业单位面试指导")));
        snap("lives_next_day");
        assertTrue(Screen.text(), !Screen.shows("国考行测开班直播") && Screen.shows("¥399"));      // the first day's lives are gone; this one is paid
    }
}
