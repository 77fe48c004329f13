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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/**
 * The quick entry 公开课's page: its row's category picker (全部类别) narrows an exam tab's classes to a category's
 * area (公务员 → 北京); choosing nothing lists the tab's classes again.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductPickerTest {

    @Test
    public void theRowsPickerNarrowsTheClasses() throws Exception {
        ActivityController<MainActivity> main = start("13700000087");
        Screen.tap("公开课");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("快捷入口")));
        Screen.tap(Screen.grid(Screen.top()).getChildAt(1));          // the second quick entry: 公开课
        follow(main, MoreProductActivity.class);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("国考申论公开课")));
        Screen.tap("省考");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("北京市考行测公开课")));
        Screen.tap("全部类别");                                          // the row's picker
        Screen.tap("公务员");
        assertTrue(Screen.text(), waitFor(() -> Screen.text(Screen.find(com.dalrotia.cp_product.R.id.pickSelectView)).contains("北京")));   // 公务员's areas
        Screen.tap("北京");
        snap("picker");
        Screen.tap("确定");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("北京市考行测公开课") && !Screen.shows("确定")));
        assertEquals("北京", Screen.text(Screen.find(com.dalrotia.cp_product.R.id.titleTV)));
        snap("picker_chosen");
        Screen.tap("国考");                                              // 国考's classes: none in 北京
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("没有找到相关内容") && !Screen.shows("国考申论公开课")));
        Screen.tap(com.dalrotia.cp_product.R.id.titleTV);
        Screen.tap("重置");
        Screen.tap("确定");                                              // nothing chosen: the tab's classes again
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("国考申论公开课")));
        assertEquals("全部类别", Screen.text(Screen.find(com.dalrotia.cp_product.R.id.titleTV)));
    }
}
