/*
 * Drives photo search end to end under Robolectric. The test signs a user in, grants the storage
 * permissions and locates the fixture photo by climbing up from the working directory. It then
 * opens search through the home title bar that titleBar finds. The album's pick is simulated by
 * taking the next started intent and feeding a result back to the search activity, which must open
 * SearchCropImageActivity. Confirming the crop and tapping 搜索 must reach ImageSearchResultPage
 * showing the pictured question.
 */
package com.dalrotia.tikulib.view.activity.search;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.sdk.widget.TikuSdkHomeDropTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import testing.AppTestRunner;
import testing.Screen;
import testing.TikuLogin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screen.shows;
import static testing.Wait.waitFor;

/**
 * Search by photo (题库 home → search → the camera icon → 从相册选择, the crop's 确定, then 搜索): a photo of a printed question
 * finds it. The crop's file reads and writes need java.io opened to Robolectric (the build's argLine has it).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchCropImageActivityTest {

    /**
     * Depth-first walk that checks the view itself before its children in order and returns the
     * first TikuSdkHomeDropTitleBar. It returns null when the tree has none, so dereferencing the
     * result then throws a NullPointerException.
     */
    static TikuSdkHomeDropTitleBar titleBar(View v) {
        if (v instanceof TikuSdkHomeDropTitleBar) return (TikuSdkHomeDropTitleBar) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TikuSdkHomeDropTitleBar found = titleBar(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void photoOfAQuestionFindsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TikuLogin.openTikuHome("13900000031");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Climbs parent by parent until a folder holding stubs/server/data exists, so the test
        // finds the data from the module or the project root. If no ancestor has it, data becomes
        // null and the next pass throws.
        File data = new File("").getAbsoluteFile();
        while (!new File(data, "stubs/server/data").isDirectory()) {
            data = data.getParentFile();
        }
        File picture = new File(data, "stubs/server/data/tiku_photos/90002.png");   // the photo of 2, 4, 8, 16, ( )

        Screen.tap(titleBar(Screen.top()).ivSearch);
        Activity search = TikuLogin.follow();
        Screen.tap(R.id.iv_text_search_photo);
        Screen.tap("从相册选择");
        // The album hands the picture back.
        Intent album = shadowOf(app).getNextStartedActivity();
        // receiveResult looks up the request made with the album intent and delivers RESULT_OK
        // with the photo's file URI as data to the search activity's result handling.
        shadowOf(search).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Activity crop = TikuLogin.follow();
        // The album reply must lead straight to the crop screen; any other activity here fails the
        // test.
        assertTrue(crop instanceof SearchCropImageActivity);
        TikuLogin.png("search_crop");
        Screen.tap("确定");   // the crop as framed
        assertTrue(Screen.text(), waitFor(() -> shows("搜索")));
        TikuLogin.png("search_crop_result");
        Screen.tap("搜索");
        assertTrue(TikuLogin.follow() instanceof ImageSearchResultPage);
        assertTrue(Screen.text(), waitFor(() -> shows("2, 4, 8, 16, ( )")));
        TikuLogin.png("search_photo_result");
    }
}
