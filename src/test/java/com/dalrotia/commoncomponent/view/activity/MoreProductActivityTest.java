package com.dalrotia.commoncomponent.view.activity;

import com.dalrotia.cp_product.view.ChooseOptionActivity;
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
 * The 公开课 tab's quick entry 公开课 (a link to page 201's products): the page opens with its first exam tab's free
 * classes; each exam tab lists its own (综合应用 none), and an exam chosen in 更多 becomes a tab that lists its own.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoreProductActivityTest {

    @Test
    public void theQuickEntryOpensThePagesProducts() throws Exception {
        ActivityController<MainActivity> main = start("13700000062");
        Screen.tap("公开课");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("快捷入口")));
        Screen.tap(Screen.grid(Screen.top()).getChildAt(1));          // the second quick entry: 公开课
        ActivityController<MoreProductActivity> page = follow(main, MoreProductActivity.class);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("国考申论公开课")));     // the first exam tab's, 国考's
        snap("more_product");
        for (String shown : new String[]{"公开课", "国考申论公开课", "免费"}) {
            assertTrue(shown + " in " + Screen.text(), Screen.shows(shown));
        }
        assertTrue(Screen.text(), !Screen.shows("国考行测系统班") && !Screen.shows("北京市考行测公开课"));   // not a paid class, nor 省考's
        assertTrue(Screen.text(), Screen.shows("全部类别") && Screen.shows("请输入关键字"));   // the header row: the category picker and the list's own search box
        Screen.tap("省考");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("北京市考行测公开课") && !Screen.shows("国考申论公开课")));
        snap("more_product_province");
        Screen.tap("国考");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("国考申论公开课") && !Screen.shows("北京市考行测公开课")));
        Screen.tap("综合应用");                                          // no free class: the page's empty view
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("没有找到相关内容") && !Screen.shows("国考申论公开课")));
        snap("more_product_empty");
        Screen.tap(com.dalrotia.cp_product.R.id.moreView);              // 更多: 事业单位's 教育类 joins the tabs
        ActivityController<ChooseOptionActivity> choose = follow(page, ChooseOptionActivity.class);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("事业单位")));
        Screen.tap("编辑");
        Screen.tap("事业单位");
        Screen.tap("教育类");
        Screen.tap("完成");
        Screen.tap(com.dalrotia.cp_product.R.id.backIv);
        choose.pause().stop().destroy();
        Screen.swipeLeft(Screen.find(com.dalrotia.cp_product.R.id.tabLayoutExam));
        Opened.settle();                                                 // the fling comes to rest
        Screen.tap("教育类");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("教师招聘教综公开课") && !Screen.shows("没有找到相关内容")));
        snap("more_product_chosen");
    }
}
