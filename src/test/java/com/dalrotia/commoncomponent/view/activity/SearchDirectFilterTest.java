/*
 * Drives the search screen as a returning user, from the 公开课 tab's search box to a 公开课 keyword
 * search, then through the 分类 menu twice. The first pass picks a category, then an area, and
 * confirms. The second pass resets and confirms. The color of the unchosen 更多 tab is read once as
 * the plain reference and compared against 分类 after each pass.
 */
package com.dalrotia.commoncomponent.view.activity;

import android.widget.TextView;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/**
 * The search results' 分类 menu: its columns list the categories and, under one, its areas; 公务员 → 北京 → 确定 lists
 * only 北京's classes and marks the tab; 重置 → 确定 lists all again.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchDirectFilterTest {

    @Test
    public void aCategoryAndAreaNarrowTheResults() throws Exception {
        ActivityController<MainActivity> main = start("13700000097");
        Screen.tap("公开课");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("搜索课程、图书")));
        Screen.tap("搜索课程、图书");
        follow(main, SearchActivity.class);
        // The keyword brings up classes from three categories, so narrowing to an area has
        // something to remove.
        Screen.type(com.dalrotia.cp_search.R.id.et_search, "公开课");
        Screen.tap("搜索");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("国考申论公开课")));
        assertTrue(Screen.text(), Screen.shows("北京市考行测公开课") && Screen.shows("教师招聘教综公开课"));

        Screen.tap("分类");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("事业单位")));
        Screen.tap("公务员");
        // The trailing newline matches 国考 as a whole line, not inside a title, so 北京 is tapped
        // only after 公务员's areas column has filled in.
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("国考\n")));
        Screen.tap("北京");
        snap("direct_panel");
        Screen.tap("确定");
        // The list refreshes after 确定, so the wait is for the old class to go; the checks below
        // then read the new list.
        assertTrue(Screen.text(), waitFor(() -> !Screen.shows("国考申论公开课")));
        assertTrue(Screen.text(), Screen.shows("北京市考行测公开课"));
        assertFalse(Screen.text(), Screen.shows("教师招聘教综公开课"));
        // 更多 is never chosen in this test, so its color stands for an unchecked tab, here and
        // after 重置.
        int plain = ((TextView) Screen.findText("更多")).getCurrentTextColor();
        assertNotEquals(plain, ((TextView) Screen.findText("分类")).getCurrentTextColor());    // the tab shows checked
        snap("direct_beijing");

        Screen.tap("分类");
        // 重置 clears both the category and the area, so 确定 applies no filter.
        Screen.tap("重置");
        Screen.tap("确定");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("国考申论公开课") && Screen.shows("教师招聘教综公开课")));
        assertEquals(plain, ((TextView) Screen.findText("分类")).getCurrentTextColor());
        snap("direct_reset");
    }
}
