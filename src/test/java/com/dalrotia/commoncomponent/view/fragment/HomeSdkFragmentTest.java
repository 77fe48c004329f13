package com.dalrotia.commoncomponent.view.fragment;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dalrotia.commoncomponent.util.SdkUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import testing.AppTestRunner;
import testing.Screen;
import testing.Wait;
import unnamed.ServiceInitializer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** The component home the SDK hands its host: page 101's search box, banner, products, campus, articles and today's lives, shown. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeSdkFragmentTest {

    @Test
    public void homeShowsThePageComponents() throws Exception {
        ServiceInitializer.init(RuntimeEnvironment.getApplication());     // App.initSdk's step for this SDK, after the privacy consent
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);    // the user allowed the location
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, SdkUtil.getHomeSdkFragment()).commitNow();

        // the products component lists the navigation's exam (4) only, up to its page size 3
        waitFor(() -> Screen.shows("北京市考行测公开课"));
        png("home");
        for (String shown : new String[]{"搜索课程、图书", "快捷入口", "国考行测系统班", "国考申论精讲班", "北京市考行测公开课"}) {
            assertTrue(shown + " in " + Screen.text(), Screen.shows(shown));
        }
        swipeUp();      // the campus nearest to the page's place, the news, today's lives
        png("home2");
        for (String shown : new String[]{"北京朝阳校区", "距离您5.4km", "查看更多校区", "备考资讯"}) {
            assertTrue(shown + " in " + Screen.text(), Screen.shows(shown));
        }
        swipeUp();      // today's lives: the one on air
        png("home3");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("今日直播") && Screen.shows("国考行测开班直播")));
    }

    /** A finger's swipe up over the middle of the screen. */
    static void swipeUp() throws InterruptedException {
        View root = Screen.top();
        float x = root.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, root.getHeight() * 0.8f, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, root.getHeight() * (0.8f - 0.06f * i), 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, root.getHeight() * 0.2f, 0));
        Wait.idle(500);
    }

    static void png(String name) throws Exception {
        String dir = System.getProperty("sdk.png.dir");
        if (dir == null) return;
        View v = Screen.top();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
