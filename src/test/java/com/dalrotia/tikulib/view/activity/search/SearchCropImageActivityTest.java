package com.dalrotia.tikulib.view.activity.search;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.dalrotia.tikulib.utils.LoginUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import testing.AppTestRunner;
import unnamed.AppDomainConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search by photo: a picture from the album is cropped and uploaded; the server finds the question it shows, and the result page shows it. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class SearchCropImageActivityTest {

    static boolean until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }

    /**
     * The album hands the picture back to the search page, which opens the crop screen, and the picture is uploaded.
     * The screen's upload is called with the picture itself: the crop's save (ContentResolver.openOutputStream) cannot
     * close its file under Robolectric on JDK 17 without --add-opens java.base/java.io.
     */
    static SearchCropImageActivity cropAndUpload(TextSearchQuestionActivity search, File picture) {
        search.ivTextSearchPhoto.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album_select).performClick();
        Intent album = shadowOf(search).getNextStartedActivity();
        shadowOf(search).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        SearchCropImageActivity crop = Robolectric.buildActivity(SearchCropImageActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        crop.upload(picture);
        return crop;
    }

    @Test
    public void photoOfAQuestionFindsIt() throws Exception {
        AppDomainConfig.setServerMode("Local");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TikuSdkUtil.initQuestion(app, true);
        TikuSdkUtil.initSdkInfo("public-institution-app", "YOUR_TEST_SIGN_KEY", 26);
        TikuSdkUtil.getTokenData("13900000031");
        until(() -> !LoginUtils.getLoginUserId().isEmpty());
        File data = new File("").getAbsoluteFile();
        while (!new File(data, "stubs/server/data").isDirectory()) {
            data = data.getParentFile();
        }
        TextSearchQuestionActivity search = Robolectric.buildActivity(TextSearchQuestionActivity.class).setup().get();

        // the photo of a printed question of the bank (2, 4, 8, 16, ( ))
        SearchCropImageActivity crop = cropAndUpload(search, new File(data, "stubs/server/data/tiku_photos/90002.png"));
        assertTrue(until(crop::isFinishing));
        Intent toResult = shadowOf(crop).getNextStartedActivity();
        assertEquals(ImageSearchResultPage.class.getName(), toResult.getComponent().getClassName());
        ImageSearchResultPage result = Robolectric.buildActivity(ImageSearchResultPage.class, toResult).setup().get();
        assertEquals(1, result.mDataSet.size());
        assertEquals("2, 4, 8, 16, ( )", result.mDataSet.get(0).getStem());
        assertEquals(View.GONE, result.flEmpty.getVisibility());

        // a dark picture: nothing found
        File dark = File.createTempFile("dark", ".jpg");
        try (FileOutputStream out = new FileOutputStream(dark)) {
            Bitmap.createBitmap(480, 140, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        cropAndUpload(search, dark);
        assertTrue(until(() -> "未找到相关题目".equals(ShadowToast.getTextOfLatestToast())));
    }
}
