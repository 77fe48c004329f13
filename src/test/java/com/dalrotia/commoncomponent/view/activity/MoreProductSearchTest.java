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

/**
 * The 公开课 page's own search box (its component's searchshow): 搜索 lists the exam tab's classes with the word
 * in their title; cleared, the tab's classes again.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoreProductSearchTest {

    @Test
    public void thePagesSearchBoxFindsTheTabsClasses() throws Exception {
        ActivityController<MainActivity> main = start("13700000085");
        Screen.tap("公开课");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("快捷入口")));
        Screen.tap(Screen.grid(Screen.top()).getChildAt(1));          // the second quick entry: 公开课
        follow(main, MoreProductActivity.class);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("国考申论公开课")));
        assertTrue(Screen.text(), Screen.shows("请输入关键字") && Screen.shows("搜索") && Screen.shows("省考"));   // the box, 搜索, the exam tabs
        snap("more_product_search");
        Screen.type(com.dalrotia.cp_product.R.id.et_search, "行测");   // only 省考's class has it in its title
        Screen.tap("搜索");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("没有找到相关内容") && !Screen.shows("国考申论公开课") && !Screen.shows("北京市考行测公开课")));
        snap("more_product_search_none");
        Screen.type(com.dalrotia.cp_product.R.id.et_search, "");
        Screen.tap("搜索");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("国考申论公开课") && !Screen.shows("没有找到相关内容")));
        snap("more_product_search_cleared");
        Screen.tap(com.dalrotia.cp_product.R.id.search_back);           // the row's back: the top bar is hidden
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("快捷入口")));
    }
}
