package com.dalrotia.onlinesdk.mine.order_manager;

import android.webkit.WebView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.StudyLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Screen;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** 我的订单 from the 我的 tab: the order page (the order service's H5) opens signed in with the order auth code. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderManagerH5ActivityTest {

    @Test
    public void ordersOpenSignedIn() throws Exception {
        StudyLogin.studyTab();
        Screen.tap(com.pelvavex.mini.R.id.mineLL);
        Screen.tap("我的订单");
        WebView page = StudyLogin.follow().findViewById(R.id.wv_order_manager);   // an H5 page: what it loads is what it shows
        assertTrue(waitFor(() -> shadowOf(page).getLastLoadedUrl() != null));
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.contains("/h5/web/h5_order.html?") && url.contains("auth-code=") && url.contains("phone=13800000000"));
        StudyLogin.png("orders");
    }
}
