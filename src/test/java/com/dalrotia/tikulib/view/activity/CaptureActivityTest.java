/*
 * Opens the scanner from the question-bank home three times, each time handing it a decoded text
 * through its analyzeCallback as the camera's decoder would. One text opens the learning package,
 * one opens the expired package's notice, and one opens the failure page with a toast. Each scan
 * starts from the home screen, reached by going back from the previous result. The title bar is
 * found with a recursive search because its scan button is reached through the bar's own field.
 */
package com.dalrotia.tikulib.view.activity;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dalrotia.tikulib.learningpackage.activitys.LearnPackageDetailActivity;
import com.dalrotia.tikulib.learningpackage.activitys.LearnPackageInvalidActivity;
import com.dalrotia.tikulib.sdk.widget.TikuSdkHomeDropTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestRunner;
import testing.Screen;
import testing.TikuLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scan (the 题库 home's scan button): a learning package's code opens that package; an expired package's code, its notice; a code it can't use, the failure page. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureActivityTest {

    /**
     * Depth-first search of the view tree that returns the first title bar found, or null if there
     * is none. A view that is not a ViewGroup ends the loop at once.
     */
    public static TikuSdkHomeDropTitleBar titleBar(View v) {
        if (v instanceof TikuSdkHomeDropTitleBar) return (TikuSdkHomeDropTitleBar) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TikuSdkHomeDropTitleBar found = titleBar(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void scannedCodeOpensItsPackage() throws Exception {
        TikuLogin.openTikuHome("13900000021");
        // Granted before the scan button is tapped, so the scanner can open instead of asking for
        // the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);   // the user allows the camera
        Screen.tap(titleBar(Screen.top()).ivScan);
        Activity scan = TikuLogin.follow();
        assertTrue(scan instanceof CaptureActivity);
        TikuLogin.png("scan");
        // The camera's decoder hands the code it read to the screen (no camera under Robolectric).
        ((CaptureActivity) scan).analyzeCallback.onAnalyzeSuccess(null, "https://tiku.example/learn?code=LP2024XC");
        Activity opened = TikuLogin.follow();
        assertTrue(opened instanceof LearnPackageDetailActivity);
        // The code in the decoded url maps to package 401, the same package the code screen opens.
        assertEquals(401, opened.getIntent().getIntExtra("package_id", 0));
        TikuLogin.png("scan_package");

        // Back on the home screen, the title bar is searched for again in the new top view.
        TikuLogin.back(opened);                                          // back on the home: an expired package's code
        Screen.tap(titleBar(Screen.top()).ivScan);
        scan = TikuLogin.follow();
        ((CaptureActivity) scan).analyzeCallback.onAnalyzeSuccess(null, "https://tiku.example/learn?code=LP2023SL");
        Activity invalid = TikuLogin.follow();
        assertTrue(invalid instanceof LearnPackageInvalidActivity);
        TikuLogin.png("scan_package_invalid");
        assertTrue(Screen.text(), Screen.shows("学习包") && Screen.shows("该学习包已失效"));
        Screen.tap("返回");
        assertTrue(invalid.isFinishing());

        // After the notice closes, the home screen is used again for the third scan.
        TikuLogin.back(invalid);                                         // a code the app can't use: the scan's failure page
        Screen.tap(titleBar(Screen.top()).ivScan);
        scan = TikuLogin.follow();
        ((CaptureActivity) scan).analyzeCallback.onAnalyzeSuccess(null, "https://shop.example/item?id=5");
        Activity empty = TikuLogin.follow();
        assertTrue(empty instanceof ZxEmptyActivity);
        // An unrecognised url gives both a toast and the failure page.
        assertEquals("无法识别的二维码", ShadowToast.getTextOfLatestToast());
        TikuLogin.png("scan_unknown");
        // endsWith checks that the failure page's last texts, including the trailing newline, are
        // exactly these two lines.
        assertTrue(Screen.text(), Screen.text().endsWith("扫描失败\n未识别到二维码\n"));
        // The back button is read from the failure page's own field rather than found by its text.
        Screen.tap(((ZxEmptyActivity) empty).btnBack);
        assertTrue(empty.isFinishing());
    }
}
