package com.dalrotia.tikulib.view.activity.youke;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.utils.downloadutils.OkGoDownLoadUtils;
import com.dalrotia.view.widget.CustomDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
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
import unnamed.AppPaths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/**
 * A course video downloaded from its course list (my courses → 申论公开课 → 下载, its lesson picked, 开始下载; OkDownload
 * from the stand-in's media host) into the app's download folder; without a network nothing is stored.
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

    /** The free course's list in edit mode, its lesson picked, 开始下载 tapped. */
    static void tapDownloadOnTheLesson() throws Exception {
        CourseListActivityTest.openFreeCourse();
        Screen.tap("下载");
        Screen.tap(R.id.iv_select_download);
        Opened.png("courselist_edit");
        Screen.tap("开始下载");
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
