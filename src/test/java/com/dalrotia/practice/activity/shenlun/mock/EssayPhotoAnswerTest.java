package com.dalrotia.practice.activity.shenlun.mock;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.MediaStore;

import com.dalrotia.exercise.R;
import com.dalrotia.papercover.ui.CoverActivity;
import com.dalrotia.practice.activity.PracticeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;
import testing.TikuLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/**
 * An essay question answered by photo: 点击输入答案, the camera icon, the tips' 我知道了, 拍照; the camera (a device: here it
 * saves the photo of a written answer where it was asked to and answers OK), the crop's 确定 and 上传; the answer sheet's
 * text, read by the server, stands in the answer.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EssayPhotoAnswerTest {

    @Test
    public void thePhotographedAnswerIsReadIntoTheAnswer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File data = new File("").getAbsoluteFile();
        while (!new File(data, "stubs/server/data").isDirectory()) {
            data = data.getParentFile();
        }
        File sheet = new File(data, "stubs/server/data/essay_photos/92001.png");   // the written answer to the first question
        TikuLogin.openPastPapers("13900000084");
        Screen.tap("申论");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("申论模拟卷（一）")));
        Screen.tap("申论模拟卷（一）");                                         // the paper's row
        assertTrue(TikuLogin.follow() instanceof CoverActivity);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("开始答题")));
        Screen.tap("开始答题");
        PracticeActivity practice = Opened.next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("点击输入答案")));
        Screen.tap("点击输入答案");
        if (Screen.visible(practice.inputAnswerGreenHandGuide)) {
            Screen.tap(practice.inputAnswerGreenHandGuide);   // the first time, the input guide
        }

        Screen.tap(R.id.camera);
        Activity tips = Opened.next();
        Opened.png("essay_photo_tips");
        Screen.tap("我知道了");
        shadowOf(practice).receiveResult(tips.getIntent(), shadowOf(tips).getResultCode(), shadowOf(tips).getResultIntent());
        testing.Wait.idle(300);
        Screen.tap("拍照");
        Intent camera = shadowOf(app).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Files.copy(sheet.toPath(), new File(practice.cameraImagePath).toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(practice).receiveResult(camera, Activity.RESULT_OK, new Intent());

        MockShenLunInputCropImageActivity crop = Opened.next();
        Opened.png("essay_photo_crop");
        Screen.tap("确定");   // the crop as framed
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("上传")));
        Screen.tap("上传");
        assertTrue(Screen.text(), waitFor(crop::isFinishing));
        shadowOf(practice).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        String read = "居民分类意识不足，宣传方式单一，设施配置不到位。";
        assertTrue(Screen.text(), waitFor(() -> Screen.shows(read)));
        Opened.settle();                                    // a frame lays the count out anew (read before it, the label showed "2")
        assertEquals(String.valueOf(read.length()), Screen.text(Screen.find(R.id.input_char_count)));
        assertTrue(Screen.text(), Screen.shows("最多200字"));
        Opened.png("essay_photo_answer");
    }
}
