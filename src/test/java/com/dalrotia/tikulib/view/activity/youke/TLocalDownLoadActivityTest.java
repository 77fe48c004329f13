package com.dalrotia.tikulib.view.activity.youke;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.dalrotia.tikulib.utils.downloadutils.OkGoDownLoadUtils;
import com.dalrotia.tikulib.view.fragment.youke.CourseListActivityFragment;
import com.dalrotia.view.widget.CustomDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import testing.AppTestRunner;
import unnamed.AppDomainConfig;
import unnamed.AppPaths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/**
 * A course video downloaded from its course list (CourseListActivity's edit mode, OkDownload from the stand-in's
 * media host) into the app's download folder; without a network nothing is stored.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class TLocalDownLoadActivityTest {

    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppDomainConfig.setServerMode("Local");
        TikuSdkUtil.initQuestion(app, true);
        OkGoDownLoadUtils.ignoreMobileNet = false; // a new process: mobile data not yet allowed
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Opens the free course's list in edit mode, picks its lesson and taps download. */
    static void tapDownloadOnTheLesson() throws Exception {
        Intent intent = new Intent().putExtra("cid", "c20").putExtra("course_name", "申论公开课");
        CourseListActivity activity = Robolectric.buildActivity(CourseListActivity.class, intent).setup().get();
        CourseListActivityFragment list = (CourseListActivityFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_you_ke_course_content);
        waitFor(() -> !list.listBeans.isEmpty());
        list.downloadAll.performClick();
        list.recyclerView.measure(0, 0);
        list.recyclerView.layout(0, 0, 1080, 4000);
        list.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_select_download).performClick();
        list.downloadExecute.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Downloads the lesson over mobile data (Robolectric's network), confirming the app's warning. */
    @Test
    public void aLessonDownloadsIntoTheAppsFolder() throws Exception {
        tapDownloadOnTheLesson();
        CustomDialog mobileData = (CustomDialog) ShadowDialog.getLatestDialog();
        assertEquals("当前为移动网络，确定继续下载吗？", mobileData.titleView.getText().toString());
        mobileData.okView.performClick();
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
