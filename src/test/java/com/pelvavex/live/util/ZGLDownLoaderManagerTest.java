package com.pelvavex.live.util;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import testing.AppTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Downloading a live class's replay for offline viewing (ZGLDownLoaderManager, with the ZGLDownloadNotiService
 * foreground service): replay 20001 is fetched segment by segment and reported done; a replay that does not exist is refused.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class ZGLDownLoaderManagerTest {

    @Test
    public void aReplayIsDownloaded() throws Exception {
        PelvavexLiveSDK.init(RuntimeEnvironment.getApplication(), true);
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)); // on mobile data downloads are refused
        List<String> events = new ArrayList<>();
        ZGLDownLoaderManager manager = ZGLDownLoaderManager.getInstance(RuntimeEnvironment.getApplication()).foregroundServiceEnabled(true).listener(new ZGLDownLoaderManager.OnZGLProgressListener() {
            public void onFailed(String code, String msg) {
                events.add("failed " + code + " " + msg);
            }

            public void onPaused(String code) {
            }

            public void onProgress(String code, String progress) {
            }

            public void onStart(String code) {
            }

            public void onSuccess(String code) {
                events.add("done " + code);
            }

            public void onPrepared(String code) {
            }
        });
        manager.start("29999");
        manager.start("20001");
        for (int i = 0; i < 200 && events.size() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(events.toString(), events.contains("failed 29999 当前没有可下载资源"));
        assertTrue(events.toString(), events.contains("done 20001"));
        assertTrue(manager.isDownloaded("20001"));
        assertEquals(ZGLDownloadNotiService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        String m3u8 = new String(Files.readAllBytes(new File(manager.getDownloadFilePath("20001")).toPath()), StandardCharsets.UTF_8);
        assertTrue(m3u8, m3u8.contains("seg1.ts"));
        File segment = new File(new File(manager.getDownloadFilePath("20001")).getParentFile(), "seg1.ts");
        assertEquals("分论点展开：问题、原因、对策", new String(Files.readAllBytes(segment.toPath()), StandardCharsets.UTF_8));
    }
}
