package com.dalrotia.commoncomponent.view.activity;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.webkit.WebView;

import com.pelvavex.mini.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import testing.AppTestRunner;
import testing.Screen;

import static com.pelvavex.mini.view.ReturningUser.follow;
import static com.pelvavex.mini.view.ReturningUser.snap;
import static com.pelvavex.mini.view.ReturningUser.start;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/**
 * Campuses on a map (公开课 tab): the map's 重新定位 locates the user (device position, geocoded) and shows the nearest
 * campus (its distance with its unit); 查看更多校区 lists the district's campuses under the region as the title; a campus's
 * 在线咨询 opens its consultation page.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = MoreSchoolActivityTest.Haidian.class)
public class MoreSchoolActivityTest {

    /** The device's geocoder names every position: 北京市, 海淀区. */
    @Implements(Geocoder.class)
    public static class Haidian {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address a = new Address(Locale.CHINA);
            a.setAdminArea("北京市");
            a.setLocality("北京市");
            a.setSubLocality("海淀区");
            return Collections.singletonList(a);
        }
    }

    @Test
    public void locatingShowsTheNearestCampusAndMoreListsThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);     // the user allowed the location
        Location here = new Location(LocationManager.GPS_PROVIDER);      // by the 海淀 campus
        here.setLatitude(39.9800);
        here.setLongitude(116.3100);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        ActivityController<MainActivity> main = start("13700000068");
        Screen.tap("公开课");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("快捷入口")));
        for (int i = 0; i < 4 && !Screen.shows("查看更多校区"); i++) {
            Screen.swipeUp();
        }
        Screen.tap(com.dalrotia.cp_map.R.id.reLocationLayout);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("北京海淀校区")));
        snap("map_located");
        assertTrue(Screen.text(), Screen.shows("距离您0.7km"));         // the distance with its unit
        Screen.tap("查看更多校区");
        ActivityController<MoreSchoolActivity> more = follow(main, MoreSchoolActivity.class);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("北京海淀校区")));
        snap("more_school");
        assertTrue(Screen.text(), Screen.shows("海淀区") && !Screen.shows("北京朝阳校区"));     // 海淀区 has one campus
        assertTrue(Screen.text(), Screen.shows("距离您0.7km") && Screen.text(Screen.find(com.dalrotia.commoncomponent.R.id.titleLayout)).equals("北京-海淀区"));     // the title: the region
        Screen.tap("在线咨询");                                            // the campus's online consultation page
        WebViewActivity chat = follow(more, OnlineServiceActivity.class).get();
        String url = shadowOf((WebView) chat.findViewById(com.dalrotia.commoncomponent.R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://kefu.example/chat?campus=1"));
        WebView page = chat.findViewById(com.dalrotia.commoncomponent.R.id.webview);
        shadowOf(page).pushEntryToHistory(url);                              // the chat page, loaded
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://news.example/today");   // a link on it to another site, followed
        shadowOf(page).pushEntryToHistory("https://news.example/today");
        assertNull(shadowOf(page).getJavascriptInterface("androidJS"));      // that site's page can't call the app
        chat.onBackPressed();                                                // back on the chat page, which can
        assertNotNull(shadowOf(page).getJavascriptInterface("androidJS"));
    }
}
