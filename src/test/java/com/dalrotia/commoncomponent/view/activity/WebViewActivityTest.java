/*
 * Opens the 公开课 tab for a signed-in user, taps its fourth quick entry and follows the started
 * WebViewActivity. It then checks the title 资讯 and the URL that the page's WebView last loaded.
 */
package com.dalrotia.commoncomponent.view.activity;

import android.webkit.WebView;

import com.dalrotia.commoncomponent.R;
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
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** The 公开课 tab's quick entry 资讯 (a web link): the web page screen opens it with the user parameters (the user's phone, signed) appended, under its title. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebViewActivityTest {

    @Test
    public void theNewsEntryOpensInTheWebPage() throws Exception {
        ActivityController<MainActivity> main = start("13700000064");
        Screen.tap("公开课");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("快捷入口")));
        // Index 3 of the quick-entry grid in the topmost window is the fourth entry, 资讯. The grid
        // has to be on screen first, which is why the wait above must succeed.
        Screen.tap(Screen.grid(Screen.top()).getChildAt(3));
        WebViewActivity web = follow(main, WebViewActivity.class).get();
        snap("webview_news");
        assertTrue(Screen.text(), Screen.shows("资讯"));
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        // The phone given to start must be the first query parameter and must be followed by more
        // parameters. A URL with the phone last, or one without sign or platform=Android, fails.
        assertTrue(url, url.startsWith("https://class.example/news?phone=13700000064&") && url.contains("&sign=") && url.contains("&platform=Android"));
    }
}
