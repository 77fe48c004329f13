package com.pelvavex.mini.view.main;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrotia.commoncomponent.view.activity.MoreProductActivity;
import com.dalrotia.commoncomponent.view.activity.UiModelActivity;
import com.dalrotia.commoncomponent.view.activity.WebViewActivity;
import com.dalrotia.cp_banner.BannerView;
import com.dalrotia.cp_float.FloatView;
import com.dalrotia.tikulib.view.activity.youke.YoukeGoodsDetailActivity;
import com.pelvavex.live.biz.ZGLLiveActivity;
import com.pelvavex.mini.R;
import com.pelvavex.mini.view.login.LoginActivity;
import com.pelvavex.mini.view.splash.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import server.StandInServer;
import testing.AppTestRunner;
import testing.Screen;

import static com.pelvavex.mini.view.ReturningUser.follow;
import static com.pelvavex.mini.view.ReturningUser.snap;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/**
 * The 公开课 tab: the page's components and its product rows shown; a product row opens the goods detail; the banner
 * (国考公开课, its caption shown) opens the open classes, the quick entries show their own pictures, the first (刷题) opens the practice page (page 301); 今日直播's
 * live on air enters its room, the second's 查看 (not yet started) opens its goods; the float (在线咨询) opens the chat.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OpenClassTabTest {

    @Test
    public void openClassTabShowsItsComponents() throws Exception {
        ActivityController<LoginActivity> login = StartTest.toLogin();   // as the tester: 同意, the code login (it signs in to the online class)
        Screen.type(R.id.phoneET, "13700000061");
        Screen.tap("获取验证码");
        assertTrue(waitFor(() -> "验证码发送成功！".equals(ShadowToast.getTextOfLatestToast())));
        Screen.type(R.id.codeET, StandInServer.sentCode("13700000061"));
        Screen.tap("我已阅读并同意");
        Screen.tap("登录");
        ActivityController<MainActivity> main = follow(login, MainActivity.class);
        Screen.tap("公开课");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("国考行测系统班")));
        assertTrue(waitFor(() -> kinds(Screen.grid(Screen.top())) == 4));   // 快捷入口's pictures, each with its word: 刷题, 公开课, 免费课, 资讯, 刷题
        snap("openclass_tab");
        for (String shown : new String[]{"搜索课程、图书", "快捷入口", "国考申论精讲班", "¥1980", "立即购买", "国考公开课", "名师直播 免费听"}) {
            assertTrue(shown + " in " + Screen.text(), Screen.shows(shown));
        }

        Screen.tap("国考行测系统班");
        ActivityController<YoukeGoodsDetailActivity> goods = follow(main, YoukeGoodsDetailActivity.class);
        YoukeGoodsDetailActivity detail = goods.get();
        snap("openclass_goods");
        // the course's page of the shop (a web page): the product tapped
        assertTrue(Screen.text(), Screen.shows("课程详情"));
        String url = shadowOf(detail.webview).getLastLoadedUrl();
        assertTrue(url, url.contains("goods/detail/P1001?phone=13700000061"));
        detail.onBackPressed();                              // the phone's back key
        goods.pause().stop().destroy();

        Screen.tap(((BannerView) all(Screen.top(), v -> v instanceof BannerView).get(0)).banner);   // its first picture, 国考公开课: the open classes
        ActivityController<MoreProductActivity> more = follow(main, MoreProductActivity.class);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("国考申论公开课")));   // the first exam tab's, 国考's
        snap("openclass_banner");
        more.get().onBackPressed();
        more.pause().stop().destroy();
        Screen.tap(Screen.grid(Screen.top()).getChildAt(0));          // the first quick entry, 刷题: the practice page
        ActivityController<UiModelActivity> practice = follow(main, UiModelActivity.class);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("言语理解专项练习册") && Screen.shows("做题本")));
        snap("openclass_practice");
        practice.get().onBackPressed();
        practice.pause().stop().destroy();

        for (int i = 0; i < 8 && !Screen.shows("申论答题技巧"); i++) {   // 今日直播, at the page's foot
            Screen.swipeUp();
        }
        snap("openclass_lives");
        Screen.tap("国考行测开班直播");                          // on air: its room code enters its live room
        ZGLLiveActivity room = follow(main, ZGLLiveActivity.class).get();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("继续播放")));
        Screen.tap("继续播放");                                 // on mobile data the player asks first
        Screen.tap(com.pelvavex.live.R.id.iv_close_lottery);   // the room's sign-in page, closed
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("行测精讲班") && Screen.shows("聊天")));   // room 10003: its goods, its chat
        snap("openclass_live_room");
        room.onBackPressed();                                   // the phone's back key
        assertTrue(waitFor(room::isFinishing));
        Screen.tap(all(Screen.top(), v -> v instanceof FloatView).get(0));     // the float, 在线咨询: the customer-service chat
        WebViewActivity chat = follow(main, WebViewActivity.class).get();
        snap("openclass_float_chat");
        url = shadowOf((WebView) chat.findViewById(com.dalrotia.commoncomponent.R.id.webview)).getLastLoadedUrl();
        assertTrue(url + Screen.text(), Screen.shows("在线咨询") && url.startsWith("https://kefu.example/chat"));
        chat.onBackPressed();
        Screen.tap(all(Screen.top(), v -> v instanceof TextView && "查看".equals(((TextView) v).getText().toString())).get(1));   // 申论答题技巧's, not yet started: its goods' page
        detail = follow(main, YoukeGoodsDetailActivity.class).get();
        url = shadowOf(detail.webview).getLastLoadedUrl();
        assertTrue(url, url.contains("goods/detail/P1002?phone=13700000061"));
    }

    /** How many different pictures the grid's entries show. */
    private static int kinds(ViewGroup grid) {
        List<Bitmap> kinds = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            Bitmap b = ((BitmapDrawable) ((ImageView) grid.getChildAt(i).findViewById(com.dalrotia.cp_cube.R.id.image)).getDrawable()).getBitmap();
            if (kinds.stream().noneMatch(b::sameAs)) kinds.add(b);
        }
        return kinds.size();
    }

    /** The shown views in v that are such, in their order. */
    private static List<View> all(View v, Predicate<View> such) {
        List<View> found = new ArrayList<>();
        if (Screen.visible(v) && such.test(v)) found.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            found.addAll(all(((ViewGroup) v).getChildAt(i), such));
        }
        return found;
    }
}
