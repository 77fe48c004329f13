package com.pelvavex.mini.view.web;

import android.os.Looper;
import android.webkit.WebView;

import com.pelvavex.mini.view.splash.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Web pages (WebActivity): the start's login screen (StartTest): its "《用户协议》" link opens the agreement page with its title. */
@RunWith(AppTestRunner.class)
public class WebActivityTest {

    @Test
    public void agreementLinkOpensTheWebPage() throws Exception {
        StartTest.toLogin();
        Screen.tap("《用户协议》");
        WebActivity web = Opened.next();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("用户协议", web.getBinding().titleBar.getTitleCtv().getText().toString());
        WebView page = (WebView) web.getBinding().webView.getView();     // the system WebView inside Tencent's X5 view
        assertEquals("https://app-assets.example/institution/protocol/agreement_web.html", shadowOf(page).getLastLoadedUrl());
    }
}
