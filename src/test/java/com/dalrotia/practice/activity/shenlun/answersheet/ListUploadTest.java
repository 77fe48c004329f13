package com.dalrotia.practice.activity.shenlun.answersheet;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dalrotia.exercise.R;
import com.dalrotia.tikulib.view.activity.CaptureActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import testing.AppTestRunner;
import testing.Screen;
import testing.TikuLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/**
 * An essay mock answered on paper (the contest 国考全真模考（第一期）, its essay subject): the sheet's code scanned from the
 * 题库 home before signing up opens the contests, where the user signs up; scanned again, the photo answer: 第1题's camera, 拍照 (the camera, a device, saves the photo where it was asked
 * to), the crop's 确定 and 上传, the photo seen full screen, the list's 已完成: the photo is filed under the question, waiting to be typed in; its 编辑答案,
 * the answer typed, 完成 and 确认: the question is done.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListUploadTest {

    /** The system's part: a screen that was under another comes back to the front (paused before, resumed now). */
    private static void toFront(Activity a) throws InterruptedException {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        testing.Wait.idle(300);
    }

    @Test
    public void theSheetIsUploadedAndAwaitsTyping() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TikuLogin.openTikuHome("13900000061");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File data = new File("").getAbsoluteFile();
        while (!new File(data, "stubs/server/data").isDirectory()) {
            data = data.getParentFile();
        }
        File sheet = new File(data, "stubs/server/data/essay_photos/92001.png");
        String code = "https://tiku.example/mock?paper_id=2001&mock_subject_id=70102";
        Screen.tap(com.dalrotia.tikulib.view.activity.CaptureActivityTest.titleBar(Screen.top()).ivScan);
        CaptureActivity scan = (CaptureActivity) TikuLogin.follow();
        // The camera's decoder hands the code it read to the screen (no camera under Robolectric).
        scan.analyzeCallback.onAnalyzeSuccess(null, code);   // not signed up yet: the contests, to sign up
        Activity mocks = TikuLogin.follow();
        assertEquals("请在考试时间内进入考试", ShadowToast.getTextOfLatestToast());
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("国考全真模考（第一期）")));
        Screen.tap("立即参加");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("已有1人报名")));
        TikuLogin.back(TikuLogin.follow());   // the contest's page the sign-up opened
        TikuLogin.back(mocks);

        Screen.tap(com.dalrotia.tikulib.view.activity.CaptureActivityTest.titleBar(Screen.top()).ivScan);
        scan = (CaptureActivity) TikuLogin.follow();
        scan.analyzeCallback.onAnalyzeSuccess(null, code);
        ShenLunMockPhotoActivity photos = (ShenLunMockPhotoActivity) TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("第1题")));
        TikuLogin.png("essay_sheet_photos");
        Screen.tap(((android.view.View) Screen.findText("第1题").getParent()).findViewById(R.id.take_photo_img));   // the first question's camera
        Screen.tap("拍照");
        Intent camera = shadowOf(app).getNextStartedActivity();
        Files.copy(sheet.toPath(), new File(photos.photoPath).toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(photos).receiveResult(camera, Activity.RESULT_OK, new Intent());

        Activity crop = TikuLogin.follow();
        assertEquals(ESearchCropImageActivity.class, crop.getClass());
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("请将文字放在框内，一次只拍一题")));
        TikuLogin.png("essay_sheet_crop");
        Screen.tap("确定");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("上传")));
        Screen.tap("上传");
        assertTrue(waitFor(crop::isFinishing));
        shadowOf(photos).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        toFront(photos);
        ListUploadActivity list = (ListUploadActivity) TikuLogin.follow();
        TikuLogin.png("essay_sheet_list");
        assertEquals(2, list.imageAdapter.getData().size());   // the photo and the add tile
        // the photo's tile (the one with a delete mark), full screen; a tap on it closes it
        Screen.tap(((android.view.View) Screen.find(R.id.iv_sso_delete).getParent()).findViewById(R.id.iv_sso_image));
        Activity pictures = TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("1/1")));
        assertTrue(waitFor(() -> ((android.widget.ImageView) Screen.find(R.id.my_image)).getDrawable() != null));   // the photo itself
        TikuLogin.png("essay_sheet_photo");
        Screen.tap(R.id.my_image);
        assertTrue(waitFor(pictures::isFinishing));
        toFront(list);
        Screen.tap("已完成");
        assertTrue(waitFor(list::isFinishing));
        assertEquals("图片上传成功", ShadowToast.getTextOfLatestToast());
        toFront(photos);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("第1题\n(识别失败)")));
        TikuLogin.png("essay_sheet_filed");

        Screen.tap(((android.view.View) Screen.findText("第1题").getParent()).findViewById(R.id.tv_input_answer));   // its 编辑答案: typed in
        SubjectiveEditActivity edit = (SubjectiveEditActivity) TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.text(Screen.find(R.id.common_title)).equals("第1题\n完成")));   // its title bar
        Screen.type(R.id.et_subjective_edit, "居民分类意识不足，宣传方式单一。");
        TikuLogin.png("essay_sheet_edit");
        Screen.tap("完成");
        assertTrue(Screen.text(), Screen.shows("确定要提交吗") && Screen.shows("提交后不可上传图片和修改答案"));
        TikuLogin.png("essay_sheet_edit_confirm");
        Screen.tap("确认");
        assertTrue(waitFor(edit::isFinishing));
        toFront(photos);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("第1题\n(已完成)") && Screen.shows("第2题\n(待上传)")));
        TikuLogin.png("essay_sheet_typed");
    }
}
