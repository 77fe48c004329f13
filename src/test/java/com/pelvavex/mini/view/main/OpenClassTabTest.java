package com.pelvavex.mini.view.main;

import com.dalrotia.tikulib.view.activity.youke.YoukeGoodsDetailActivity;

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
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** The 公开课 tab: the page's components and its product rows shown; a product row opens the goods detail. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OpenClassTabTest {

    @Test
    public void openClassTabShowsItsComponents() throws Exception {
        ActivityController<MainActivity> main = start("13700000061");
        Screen.tap("公开课");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("国考行测系统班")));
        snap("openclass_tab");
        for (String shown : new String[]{"搜索课程、图书", "快捷入口", "国考申论精讲班", "¥1980", "立即购买"}) {
            assertTrue(shown + " in " + Screen.text(), Screen.shows(shown));
        }

        Screen.tap("国考行测系统班");
        YoukeGoodsDetailActivity detail = follow(main, YoukeGoodsDetailActivity.class).get();
        snap("openclass_goods");
        // the course's page of the shop (a web page): the product tapped
        assertTrue(Screen.text(), Screen.shows("课程详情"));
        String url = shadowOf(detail.webview).getLastLoadedUrl();
        assertTrue(url, url.contains("goods/detail/P1001?phone=13700000061"));
    }
}
