package com.dalrotia.commoncomponent.view.activity;

import android.widget.EditText;

import com.pelvavex.mini.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Screen;
import testing.Wait;

import static com.pelvavex.mini.view.ReturningUser.follow;
import static com.pelvavex.mini.view.ReturningUser.snap;
import static com.pelvavex.mini.view.ReturningUser.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/**
 * Search from the 公开课 tab's search box: an empty box lists no product; 国考 lists its two classes; the results'
 * filter bar (排序 分类 更多) sorts them by 价格 and 最新; the results' category picker narrows 公开课's classes to
 * 公务员's 北京.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchActivityTest {

    @Test
    public void aKeywordListsTheMatchingProducts() throws Exception {
        ActivityController<MainActivity> main = start("13700000065");
        Screen.tap("公开课");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("搜索课程、图书")));
        Screen.tap("搜索课程、图书");
        follow(main, SearchActivity.class);

        EditText box = (EditText) Screen.find(com.dalrotia.cp_search.R.id.et_search);
        assertEquals("搜索课程、图书", box.getHint().toString());       // the search box's words
        Screen.tap("搜索");                    // nothing typed: no product is listed
        Wait.idle(500);
        assertFalse(Screen.text(), Screen.shows("国考行测系统班"));

        Screen.type(com.dalrotia.cp_search.R.id.et_search, "国考");
        Screen.tap("搜索");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("国考行测系统班")));
        snap("search");
        assertTrue(Screen.text(), Screen.shows("国考申论精讲班"));
        assertFalse(Screen.text(), Screen.shows("北京市考行测公开课"));
        assertEquals("全部类别", Screen.text(Screen.find(com.dalrotia.cp_search.R.id.leftSelectTv)));     // the results' category picker

        // the results' filter bar: 排序 → 价格 lists the cheapest first, → 最新 the newest first; the tab reads the choice
        Screen.type(com.dalrotia.cp_search.R.id.et_search, "考");
        Screen.tap("搜索");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("北京市考行测公开课")));
        assertTrue(Screen.text(), Screen.shows("排序\n分类\n更多\n"));
        Screen.tap("排序");
        Screen.tap("价格");
        assertTrue(Screen.text(), waitFor(() -> inOrder("北京市考行测公开课", "国考申论公开课", "国考申论精讲班", "国考行测系统班")));
        snap("search_price");
        Screen.tap("价格");
        Screen.tap("最新");
        assertTrue(Screen.text(), waitFor(() -> inOrder("国考申论公开课", "北京市考行测公开课", "国考申论精讲班", "国考行测系统班")));
        snap("search_newest");
        assertTrue(Screen.text(), Screen.shows("最新\n分类\n更多\n"));

        // the results' category picker: 公务员 → 北京 keeps 北京's class; the picker reads the choice
        Screen.type(com.dalrotia.cp_search.R.id.et_search, "公开课");
        Screen.tap("搜索");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("教师招聘教综公开课")));
        Screen.tap(com.dalrotia.cp_search.R.id.lineSelect);
        Screen.tap("公务员");
        assertTrue(Screen.text(), waitFor(() -> Screen.text(Screen.find(com.dalrotia.cp_product.R.id.pickSelectView)).contains("北京")));
        Screen.tap("北京");
        Screen.tap("确定");                    // 公务员's 北京: its class only
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("北京市考行测公开课") && !Screen.shows("教师招聘教综公开课")));
        snap("search_picker");
        assertFalse(Screen.text(), Screen.shows("国考申论公开课"));
        assertEquals("北京", Screen.text(Screen.find(com.dalrotia.cp_search.R.id.leftSelectTv)));
    }

    /** Whether the shown text holds these titles in this order. */
    private static boolean inOrder(String... titles) {
        String text = Screen.text();
        int at = -1;
        for (String title : titles) {
            int i = text.indexOf(title);
            if (i <= at) {
                return false;
            }
            at = i;
        }
        return true;
    }
}
