package com.dalrotia.commoncomponent.view.activity;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalrotia.commoncomponent.R;
import com.dalrotia.commoncomponent.util.SdkUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import landaria.bean.SdkUiParams;
import testing.AppTestRunner;
import unnamed.AppNavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web links: a link opens in the web page screen; the online service opens its page with the user's parameters. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class WebViewActivityTest {
    private FragmentActivity host;

    @Before
    public void setUp() {
        SdkUtil.initSdk((Application) RuntimeEnvironment.getApplication(), false, new SdkUiParams());
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private <T extends WebViewActivity> String opened(Class<T> screen) {
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T web = Robolectric.buildActivity(screen, next).setup().get();
        assertEquals(next.getStringExtra("title") == null ? "" : next.getStringExtra("title"), ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        return shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void linkOpensInTheWebPage() {
        AppNavigator.INSTANCE.openWebView(host, "https://class.example/news", "资讯");
        assertEquals("https://class.example/news", opened(WebViewActivity.class));
    }

    @Test
    public void onlineServiceOpensWithTheUsersParameters() {
        AppNavigator.INSTANCE.openOnlineService(host, "https://class.example/service", 2);
        String url = opened(OnlineServiceActivity.class);
        assertTrue(url, url.startsWith("https://class.example/service?phone=") && url.contains("&platform=Android"));
    }

    @Test
    public void emptyLinkOpensNothing() {
        AppNavigator.INSTANCE.openWebView(host, "", "资讯");
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
