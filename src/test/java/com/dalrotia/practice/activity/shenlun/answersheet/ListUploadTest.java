package com.dalrotia.practice.activity.shenlun.answersheet;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dalrotia.practice.bean.shenlun.answersheet.UploadSubjectiveImageBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import testing.AppTestRunner;
import testing.TikuLogin;
import testing.ShadowClassUtils;
import unnamed.AppConfig;
import unnamed.ServiceLocator2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A photographed essay answer sheet (the file the camera screen hands over) uploaded from the list and filed under its question. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class, shadows = ShadowClassUtils.class)
public class ListUploadTest {

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theSheetIsUploadedAndAwaitsTyping() throws Exception {
        Application app = TikuLogin.signIn();
        File photo = new File(app.getCacheDir(), "sheet.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        UploadSubjectiveImageBean arg = new UploadSubjectiveImageBean();   // as ShenLunMockPhotoActivity.openUploadPage
        arg.setQuestion_id("92001");
        arg.setOrgin("2");
        arg.setOrigin_id("2001");
        arg.setRecord_id("9901");
        arg.setUser_id(AppConfig.getUserId());
        Intent open = new Intent(app, ListUploadActivity.class).putExtra("sso_upload_photo", photo.getPath()).putExtra("sso_upload_argument", arg);
        ListUploadActivity list = Robolectric.buildActivity(ListUploadActivity.class, open).setup().get();
        assertEquals(2, list.imageAdapter.getData().size());   // the photo and the add tile

        list.subjectiveUploadTitle.rightLayout.performClick();
        waitFor(list::isFinishing);
        assertTrue(list.isFinishing());
        assertEquals("图片上传成功", ShadowToast.getTextOfLatestToast());
        // the question's sheet is on file, not recognised, to be typed in (status 4)
        String state = ServiceLocator2.getPrimaryService().getOfflineSubjectIndex("2001", AppConfig.getUserId(), "2", "9901").execute().body();
        assertTrue(state, state.contains("\"question_id\":\"92001\",\"points\":20,\"status\":4"));
    }
}
