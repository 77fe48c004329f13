package com.dalrotia.cp_product.view;

import com.dalrotia.commoncomponent.view.activity.MoreProductActivity;
import com.dalrotia.cp_product.R;
import com.pelvavex.mini.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestRunner;
import testing.Screen;

import static com.pelvavex.mini.view.ReturningUser.follow;
import static com.pelvavex.mini.view.ReturningUser.snap;
import static com.pelvavex.mini.view.ReturningUser.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/**
 * The exam tabs of the free-class page (公开课 tab → quick entry 公开课), edited by its "more": the five chosen can't
 * go below five (不得少于5个), a category (公务员) opens its exams and one tapped (选调生) joins 我的考试; back on the page, they are its tabs.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChooseOptionActivityTest {

    @Test
    public void theFiveStayAndAreTheTabsAfterBack() throws Exception {
        ActivityController<MainActivity> main = start("13700000067");
        Screen.tap("公开课");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("快捷入口")));
        Screen.tap(Screen.grid(Screen.top()).getChildAt(1));          // the quick entry 公开课
        ActivityController<MoreProductActivity> page = follow(main, MoreProductActivity.class);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("国考申论公开课") && Screen.shows("国考")));
        Screen.swipeLeft(Screen.find(R.id.tabLayoutExam));     // the strip scrolls to its last tabs
        assertTrue(Screen.text(), Screen.shows("银行招聘"));
        snap("second_row");
        Screen.tap(R.id.moreView);
        ActivityController<ChooseOptionActivity> choose = follow(page, ChooseOptionActivity.class);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("事业单位")));
        snap("choose_option");

        Screen.tap("编辑");
        Screen.tap("国考");            // removing one of the five
        assertEquals("不得少于5个", ShadowToast.getTextOfLatestToast());
        Screen.tap("公务员");          // its exams open beside it; one joins 我的考试
        Screen.tap("选调生");
        assertTrue(Screen.text(), waitFor(() -> Screen.text(Screen.find(R.id.dragSortRV)).contains("选调生")));
        snap("choose_sub");
        Screen.tap("完成");
        Screen.tap(R.id.backIv);       // back saves the five, in their order
        assertTrue(choose.get().isFinishing());
        choose.pause().stop().destroy();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("国考")));
        Screen.swipeLeft(Screen.find(R.id.tabLayoutExam));
        assertTrue(Screen.text(), Screen.shows("银行招聘") && Screen.shows("选调生"));
        snap("second_row_after");
    }
}
