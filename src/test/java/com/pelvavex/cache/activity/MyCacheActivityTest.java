package com.pelvavex.cache.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvavex.course.CourseSdkApp;
import com.pelvavex.course.SDKUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;

import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/**
 * My cache, opened the way a host opens it (SDKUtil.toCacheActivity with the user's realkey): empty at first;
 * after the user downloads a material from the course detail's 目录 (言语理解讲义 → 下载), it lists the course
 * with its one file.
 */
@RunWith(AppTestRunner.class)
@Config(application = CourseSdkApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCacheActivityTest {

    /** The shown text view whose text holds this. */
    static View row(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && Screen.visible(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = row(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aDownloadedMaterialIsListedInMyCache() throws Exception {
        CourseSdkApp.login("rk-13800000001");                               // the host's SDKUtil.login at its start
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SDKUtil.getInstance().toCacheActivity(host, "rk-13800000001", "10");
        Activity empty = Opened.next();
        waitFor(() -> Screen.shows("暂无缓存"));
        Opened.png("my_cache_empty");
        assertTrue(Screen.text(), Screen.shows("我的缓存") && Screen.shows("暂无缓存"));
        empty.finish();

        SDKUtil.getInstance().toCourseDetails(host, "rk-13800000001", "101", "10");
        Activity detail = Opened.next();
        waitFor(() -> Screen.shows("立即报名"));
        Screen.tap("目录");
        Opened.settle();
        waitFor(() -> Screen.shows("第一章 言语理解"));
        Screen.swipeUp();                                                 // the chapter's rows come up
        waitFor(() -> Screen.shows("言语理解讲义"));
        Screen.tap(row(Screen.top(), "言语理解讲义"));
        MaterialActivity material = Opened.next();
        waitFor(() -> Screen.shows("言语理解讲义.txt"));
        Opened.png("material");
        Screen.tap("下载");
        waitFor(() -> Screen.shows("用其他应用打开"));
        Opened.png("material_done");
        material.finish();
        detail.finish();

        SDKUtil.getInstance().toCacheActivity(host, "rk-13800000001", "10");
        Opened.next();
        waitFor(() -> Screen.shows("2023省考行测系统班"));
        Opened.png("my_cache");
        assertTrue(Screen.text(), Screen.shows("1个文件") && !Screen.shows("暂无缓存"));
    }
}
