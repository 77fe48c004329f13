package com.pelvavex.cache.activity;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

import com.pelvavex.course.CourseSdkApp;
import com.pelvavex.course_details.R;
import com.pelvavex.course.SDKUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/**
 * My cache, opened the way a host opens it (SDKUtil.toCacheActivity with the user's realkey): empty at first;
 * after the user downloads a material from the course detail's 目录 (言语理解讲义 → 下载), it lists the course
 * with its one file. Then the free course 申论写作专项, signed up for (立即报名), has 下载: its cache dialog
 * (全选 → 确定缓存) downloads the video lesson and the material; 查看缓存 lists the course with both, its page the
 * two lessons; 编辑 → the material → 删除(1) takes it off the page and the device, and (取消) the video lesson opens
 * in the offline player, its key unlocked. A review (评价: 4 stars and a word, 提交), given as the course is collected (收藏), is listed under the course's 评价 tab when it opens again.
 * Cached again (全选 → 确定缓存), the course with its two files is swiped and deleted (删除) in the offline cache: it leaves the list.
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

        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0)); // the device's player
        shadowOf(host.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)); // on WiFi
        SDKUtil.getInstance().toCourseDetails(host, "rk-13800000001", "102", "10");
        Activity free = Opened.next();
        waitFor(() -> Screen.shows("立即报名"));
        Screen.tap("立即报名");
        Opened.settle();
        free.finish();
        SDKUtil.getInstance().toCourseDetails(host, "rk-13800000001", "102", "10");
        Activity bought = Opened.next();
        waitFor(() -> Screen.shows("下载"));
        Opened.png("bought");
        Screen.tap(R.id.evaluateBt);                                      // 评价: four stars and a word
        bought.recreate();                                                // the page made again (the device turned): the dialog with it
        Opened.settle();
        Screen.tap(R.id.iv_star4);
        Screen.type(R.id.et_evluate, "例文讲得透");
        Opened.png("evaluate_dialog");
        Screen.tap("提交");
        assertTrue(waitFor(() -> "发布成功,待审核".equals(ShadowToast.getTextOfLatestToast())));
        Screen.tap(R.id.action_collect);                                  // 收藏
        assertTrue(waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));
        Screen.tap("下载");
        waitFor(() -> Screen.shows("大作文立意"));
        Screen.tap("全选");
        Screen.tap("确定缓存（2）");
        Opened.png("cache_dialog");
        Screen.tap("查看缓存");
        Opened.next();
        waitFor(() -> Screen.shows("2个文件"));
        Opened.png("offline_cache");
        Screen.tap("申论写作专项");
        Opened.next();
        waitFor(() -> Screen.shows("大作文立意"));
        Opened.png("cached_course");
        File zip = new File(host.getExternalFilesDir(null), "course_material/102/申论范文合集.zip");
        assertTrue(zip.exists());
        Screen.tap("编辑");                                                // the material picked and deleted
        Screen.tap(row(Screen.top(), "申论范文合集"));
        Screen.tap("删除(1)");
        Opened.png("cached_course_deleted");
        assertTrue(Screen.text(), !Screen.shows("申论范文合集") && Screen.shows("大作文立意"));
        assertTrue(waitFor(() -> !zip.exists()));                          // its file goes too
        Screen.tap("取消");
        Screen.tap(row(Screen.top(), "大作文立意"));
        Opened.next();
        Opened.settle();
        Opened.png("offline_player");
        assertTrue(Screen.text(), Screen.shows("大作文立意"));
        try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(host.getFilesDir().toPath())) {
            assertTrue(files.anyMatch(f -> f.endsWith("1.keys")));            // its key, decrypted with the download's password and unzipped
        }

        SDKUtil.getInstance().toCourseDetails(host, "rk-13800000001", "102", "10"); // the course again: its 评价 tab
        Opened.next();
        waitFor(() -> Screen.shows("下载"));
        Screen.tap(row(Screen.top(), "评价"));                              // the tab, above the bar's 评价
        Opened.settle();
        waitFor(() -> Screen.shows("例文讲得透"));
        Opened.png("course_reviews");
        assertTrue(Screen.text(), Screen.shows("学员一") && Screen.shows("1人评") && Screen.shows("(1)"));

        Screen.tap("下载");                                                // cached again, the course is deleted from the offline cache
        waitFor(() -> Screen.shows("大作文立意"));
        Screen.tap("全选");                                               // the lesson still cached, the material again
        Screen.tap("确定缓存（1）");
        Screen.tap("查看缓存");
        Opened.next();
        waitFor(() -> Screen.text(Screen.top()).contains("2个文件"));
        Screen.swipeLeft(row(Screen.top(), "申论写作专项"));
        Screen.tap("删除");
        Opened.png("offline_cache_deleted");
        assertTrue(Screen.text(), !Screen.text(Screen.top()).contains("申论写作专项"));
    }
}
