package com.dalrotia.commoncomponent.view.activity;

import com.pelvavex.mini.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Screen;

import static com.dalrotia.cp_filter.R.id.mEndPriceEt;
import static com.dalrotia.cp_filter.R.id.mStartPriceEt;
import static com.pelvavex.mini.view.ReturningUser.follow;
import static com.pelvavex.mini.view.ReturningUser.snap;
import static com.pelvavex.mini.view.ReturningUser.start;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/**
 * The search results' 更多 menu: a price range typed into its fields lists the classes in it (a start above the end is
 * swapped), and 是否免费's 免费 lists the free ones.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchMoreFilterTest {

    @Test
    public void morePicksAPriceRangeAndFreeClasses() throws Exception {
        ActivityController<MainActivity> main = start("13700000583");
        Screen.tap("公开课");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("搜索课程、图书")));
        Screen.tap("搜索课程、图书");
        follow(main, SearchActivity.class);
        Screen.type(com.dalrotia.cp_search.R.id.et_search, "考");
        Screen.tap("搜索");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("国考行测系统班")));

        // 更多: the price fields and 是否免费's grid, 重置 and 确定; 0 to 500 lists the free classes, not ¥1580 and ¥1980
        Screen.tap("更多");
        assertTrue(Screen.text(), Screen.shows("价格区间\n最低价\n—\n最高价\n是否免费\n免费\n付费\n重置\n确定\n"));
        snap("more_panel");
        Screen.type(mStartPriceEt, "0");
        Screen.type(mEndPriceEt, "500");
        Screen.tap("确定");
        assertTrue(Screen.text(), waitFor(() -> !Screen.shows("国考行测系统班") && Screen.shows("北京市考行测公开课")));
        assertTrue(Screen.text(), Screen.shows("国考申论公开课") && !Screen.shows("国考申论精讲班"));
        snap("more_0_500");

        // 公: 800 to 100 is taken as 100 to 800, which lists the ¥399 class only
        Screen.type(com.dalrotia.cp_search.R.id.et_search, "公");
        Screen.tap("搜索");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("教师招聘教综公开课")));
        Screen.tap("更多");
        Screen.type(mStartPriceEt, "800");
        Screen.type(mEndPriceEt, "100");
        Screen.tap("确定");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("事业单位公基刷题营") && !Screen.shows("教师招聘教综公开课")));
        assertTrue(Screen.text(), !Screen.shows("北京市考行测公开课") && !Screen.shows("国考申论公开课"));
        snap("more_800_100_list");
        Screen.tap("更多");
        assertTrue(Screen.text(), Screen.shows("价格区间\n100\n—\n800\n"));
        snap("more_800_100");

        // 重置, then 免费: the free classes only
        Screen.tap("重置");
        Screen.tap("免费");
        Screen.tap("确定");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("教师招聘教综公开课") && !Screen.shows("事业单位公基刷题营")));
        snap("more_free");
    }
}
