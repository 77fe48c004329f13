package com.dalrotia.tikulib.view.activity.youke;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.dalrotia.tikulib.utils.downloadutils.OkGoDownLoadUtils;
import com.dalrotia.view.widget.CustomDialog;
import com.pelvavex.live.biz.ZGLLiveActivity;
import com.pelvavex.live.util.ZGLDownLoaderManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;
import testing.Wait;
import unnamed.AppPaths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/**
 * A course video downloaded from its course list (my courses → 申论公开课 → 下载, its lesson picked, 开始下载; OkDownload
 * from the stand-in's media host) into the app's download folder; the course's live replay likewise (ZGLDownLoaderManager),
 * then played from 我的下载; without a network nothing is stored.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TLocalDownLoadActivityTest {

    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        OkGoDownLoadUtils.ignoreMobileNet = false; // a new process: mobile data not yet allowed
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The free course's list in edit mode, its video lesson picked, 开始下载 tapped. */
    static void tapDownloadOnTheLesson() throws Exception {
        CourseListActivityTest.openFreeCourse();
        Screen.tap("下载");
        pick("归纳概括题型");
        Opened.png("courselist_edit");
        Screen.tap("开始下载");
    }

    /** Taps the download mark of the lesson's row (the list in edit mode). */
    static void pick(String lesson) throws Exception {
        View row = Screen.findText(lesson);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        Screen.tap(row.findViewById(R.id.iv_select_download));
    }

    /** Downloads the lesson over mobile data (Robolectric's network), confirming the app's warning. */
    @Test
    public void aLessonDownloadsIntoTheAppsFolder() throws Exception {
        tapDownloadOnTheLesson();
        assertTrue(Screen.text(), Screen.shows("当前为移动网络，确定继续下载吗？"));
        Opened.png("mobile_data");
        Screen.tap(((CustomDialog) ShadowDialog.getLatestDialog()).okView);
        File file = new File(AppPaths.downloadFolder, "l301.mp4");
        waitFor(() -> file.length() == "stand-in video l301.mp4".length());
        assertEquals("stand-in video l301.mp4", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
    }

    /**
     * On WiFi, the course's live replay picked in its list (the course backend gives its live parameters, the live
     * service serves replay 20001 once the backend's hook grants the key): 我的下载 → 已下载 → 回放 lists it, and a tap
     * plays it from the phone.
     */
    @Test
    public void aLiveReplayIsDownloadedAndPlaysFromThePhone() throws Exception {
        ConnectivityManager net = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(net).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        CourseListActivityTest.openFreeCourse();
        Screen.tap("下载");
        pick("申论冲刺直播回放");
        Opened.png("courselist_replay");
        Screen.tap("开始下载");
        assertEquals(app.getString(R.string.download_begin_hint), ShadowToast.getTextOfLatestToast());
        ZGLDownLoaderManager replays = ZGLDownLoaderManager.getInstance(app);
        assertTrue(waitFor(() -> replays.isDownloaded("20001")));
        File m3u8 = new File(replays.getDownloadFilePath("20001"));      // the files landed
        assertTrue(new String(Files.readAllBytes(m3u8.toPath()), "UTF-8").contains("seg1.ts"));
        assertEquals("分论点展开：问题、原因、对策", new String(Files.readAllBytes(new File(m3u8.getParentFile(), "seg1.ts").toPath()), "UTF-8"));
        Wait.idle(500);

        TikuSdkUtil.toExercisePage(Robolectric.buildActivity(FragmentActivity.class).setup().get(), TikuSdkUtil.SKIP_TYPE_DOWNLOAD);
        Opened.next();
        Screen.tap("已下载");
        Opened.settle();      // the pager turns
        Screen.tap("回放");
        Opened.settle();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("申论冲刺直播回放")));
        Opened.png("downloaded_replay");
        assertTrue(Screen.text(), Screen.shows("申论公开课"));
        Screen.tap("申论冲刺直播回放");
        ZGLLiveActivity live = Opened.next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("申论冲刺直播课（回放）")));
        Opened.png("replay_local");
        assertTrue(live.mPlayerPortraitFragment.mIsPlayBackLocal);
        assertEquals(m3u8.getPath(), live.mPlayerPortraitFragment.mZGLPlayerManager.getMediaPlayer().url);
    }

    @Test
    public void withoutANetworkNothingIsDownloaded() throws Exception {
        ConnectivityManager net = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(net).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        tapDownloadOnTheLesson();
        assertEquals(app.getString(R.string.tv_error_net), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof CustomDialog); // no mobile-data question: no download
    }
}
