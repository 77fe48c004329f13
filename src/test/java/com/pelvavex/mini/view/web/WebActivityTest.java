package com.pelvavex.mini.view.web;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.pelvavex.mini.view.login.PwdLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import testing.AppTestRunner;
import testing.Screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Web pages (WebActivity): the login screen's "用户协议" link opens the agreement page with its title. */
@RunWith(AppTestRunner.class)
public class WebActivityTest {

    @Test
    public void agreementLinkOpensTheWebPage() throws Exception {
        PwdLoginActivity login = Robolectric.buildActivity(PwdLoginActivity.class).setup().get();
        Screen.tap("《用户协议》");
        Intent toWeb = shadowOf(login).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), toWeb.getComponent().getClassName());

        WebActivity web = Robolectric.buildActivity(WebActivity.class, toWeb).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("用户协议", web.getBinding().titleBar.getTitleCtv().getText().toString());
        WebView page = (WebView) web.getBinding().webView.getView();     // the system WebView inside Tencent's X5 view
        assertEquals("https://protocol.example/institution/protocol/agreement_web.html", shadowOf(page).getLastLoadedUrl());
    }
}
