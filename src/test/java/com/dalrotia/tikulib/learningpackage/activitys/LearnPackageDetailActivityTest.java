package com.dalrotia.tikulib.learningpackage.activitys;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.learningpackage.widget.SimpleHorizontalEditTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;
import testing.TikuLogin;
import testing.Wait;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** A learning package's catalogue: my packages → 获取学习码 → the code LP2024XC opens 行测学习包 with its chapters' units; its handout opens as a PDF; 下载 lists the catalogue to pick from, and a picked video downloads. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LearnPackageDetailActivityTest {

    @Test
    public void aCodeOpensThePackagesCatalogue() throws Exception {
        Application app = TikuLogin.signIn();
        // the question bank's web page opens my packages (WebViewJs, action 4)
        Robolectric.buildActivity(LearnPackageActivity.class, new Intent(app, LearnPackageActivity.class)).setup();
        Screen.tap(R.id.iv_right);
        Screen.tap("获取学习码");
        assertEquals(GetLearnCodeActivity.class, Opened.next().getClass());
        Screen.tap(R.id.simple_horizontal_edit_text_view);      // the boxes ask the keyboard for their hidden field
        SimpleHorizontalEditTextView boxes = (SimpleHorizontalEditTextView) Screen.find(R.id.simple_horizontal_edit_text_view);
        for (KeyEvent e : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("LP2024XC".toCharArray())) {
            boxes.etTextView.dispatchKeyEvent(e);       // as the soft keyboard sends them (a 0x0 field)
        }
        Activity detail = Opened.next();
        assertEquals(LearnPackageDetailActivity.class, detail.getClass());
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("领取成功")));      // the package is now in my packages
        Screen.tap("我知道了");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("逻辑填空精讲")));
        Opened.png("learnpackage_detail");
        for (String shown : new String[]{"行测学习包", "第一章 言语理解", "逻辑填空精讲", "言语讲义", "第二章 数量关系", "工程问题"}) {
            assertTrue(shown + " in " + Screen.text(), Screen.shows(shown));
        }
        assertTrue(Screen.text(), Screen.shows("逻辑填空精讲\n视频  |  01:00"));   // a video's length (video_time, milliseconds)

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);   // the user allows storage
        Screen.tap("言语讲义");                                         // the handout: downloaded, then shown under its name
        LearnPdfShowActivity pdf = Opened.next();
        assertTrue(waitFor(() -> new File(pdf.pdfShowFile).length() > 0));
        Wait.idle(300);
        Opened.png("learnpackage_pdf");
        assertTrue(Screen.text(), Screen.shows("言语讲义") && Screen.visible(pdf.mPdfView));
        assertTrue(new String(Files.readAllBytes(new File(pdf.pdfShowFile).toPath()), "US-ASCII").startsWith("%PDF"));

        pdf.onBackPressed();                                            // the phone's back key
        Screen.tap("下载");                                              // the download picker lists the catalogue by chapter
        Opened.next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("全选") && Screen.shows("资料分析直播回放")));
        Opened.png("learnpackage_download");
        assertTrue(Screen.text(), Screen.shows("第二章 数量关系\n工程问题\n工程问题直播回放"));

        Screen.tap("工程问题");                                          // a video picked, 下载, the mobile-data warning confirmed
        Screen.tap("下载");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("当前为移动网络，确定继续下载吗？")));
        Screen.tap("确定");
        File video = new File(app.getExternalFilesDir("zgvideo"), "4012/index.m3u8");      // a video with a media id lands in the app's video folder, under package and menu id
        assertTrue(waitFor(() -> video.length() == "stand-in video u3.mp4".length()));
        assertEquals(app.getString(R.string.download_begin_hint), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
