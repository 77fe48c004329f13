package com.dalrotia.picture.editor;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.ImageView;

import com.dalrotia.practice.activity.shenlun.mock.TaskPracticeBookTest;
import com.dalrotia.picture.editor.service.RecordingService;
import com.dalrotia.picture_editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;
import testing.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/**
 * A homework answered on the picture editor (work w2 on p2001, homework type 7, canvas): from the homework list (opened
 * as HomeWorkActivityTest opens it) the task's 点击作答 opens the editor's hint, 不再提示 ticked, 跳过 the editor; its 文本 tool puts a text
 * sticker on the page, a tap selects it and a second opens the text input; the typed note goes back onto the page, 保存
 * uploads the page and the task shows the page's picture as 我的答案; 编辑 brings the page back with the note on it (no hint). A voice
 * note (语音) recorded on the recorder's page then lies on the page and, saved, shows its length on the task.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditTextTest {

    @Test
    public void aNoteTypedOnThePageIsSavedAsTheAnswer() throws Exception {
        TaskPracticeBookTest.openTaskBook("申论批注作业", "申论批注练习");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("模拟作答") && Screen.shows("多媒体类型")));
        Screen.tap("点击作答");
        assertEquals(EditorHintPageActivity.class, Opened.next().getClass());
        assertTrue(Screen.text(), Screen.shows("编辑完成后点击右上角保存") && Screen.shows("不再提示"));
        Screen.tap(R.id.iv_select_normal);                           // 不再提示: the editor opens without the hint from now on
        Opened.png("editor_hint");
        Screen.tap("跳过");
        Opened.next();
        Opened.png("editor_main");
        Screen.tap("文本");
        Screen.tap("点击输入文字");                                  // selects the new sticker
        Screen.tap("点击输入文字");                                  // opens its text input
        Opened.next();
        Screen.type(R.id.et_text_input, "论点不够集中");
        Screen.tap(R.id.tv_text_bold);
        Opened.png("editor_text_input");
        Screen.tap(R.id.iv_input_done);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("论点不够集中")));
        Screen.tap(R.id.iv_bubble_save);                             // the text tool's panel closes
        Opened.png("editor_noted");
        View page = Screen.find(R.id.main_edit_view);
        Screen.tap("保存");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("我的答案")));
        ImageView saved = Screen.find(R.id.vp_file_pager).findViewById(R.id.iv_img);      // the saved page is shown
        assertTrue(waitFor(() -> saved.getDrawable() instanceof BitmapDrawable));
        Bitmap shown = ((BitmapDrawable) saved.getDrawable()).getBitmap();
        assertEquals(saved.getHeight(), shown.getHeight());                                // the page fitted into the view
        assertEquals(page.getWidth() * shown.getHeight() / (float) page.getHeight(), shown.getWidth(), 1);
        Opened.png("editor_answer");
        assertTrue(Screen.text(), !Screen.shows("点击作答"));
        Screen.swipeUp();                                            // 编辑 lies under the page

        Screen.tap("编辑");
        assertEquals(EditorMainPageActivity.class, Opened.next().getClass());   // no hint this time
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("论点不够集中")));   // the saved page with its note
        Opened.png("editor_reopened");
        Screen.swipeLeft(Screen.find(R.id.bottom_view));             // the tools further on: 语音, a voice note
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);   // the user allows the microphone
        Screen.tap("语音");                                          // a first try, left by the back arrow while it records
        Activity left = Opened.next();
        Screen.tap(R.id.rl_btn_Record);
        assertNotNull(shadowOf(left).getNextStartedService());
        Screen.tap(R.id.iv_record_back);
        assertNotNull("the recording went on after its page closed", shadowOf(left).getNextStoppedService());
        Screen.tap("语音");
        Activity recorder = Opened.next();
        Screen.tap(R.id.rl_btn_Record);                              // starts recording: the system runs the recorder's service
        ServiceController<RecordingService> recording =
                Robolectric.buildService(RecordingService.class, shadowOf(recorder).getNextStartedService()).create().startCommand(0, 1);
        MediaRecorder running = recording.get().recorder;
        recorder.recreate();                                         // the device turned while it records: the page made again,
        Wait.idle(300);
        Screen.tap(R.id.rl_btn_Record);                              // where a tap starts the service once more
        recording.startCommand(0, 2);
        assertSame("the running recording was dropped", running, recording.get().recorder);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording.get().FILE_PATH),
                new ShadowMediaPlayer.MediaInfo(2000, 0));   // the recorded sound, as its file would tell
        Wait.idle(2000);
        Opened.png("editor_recording");
        assertTrue(Screen.text(), Screen.shows("正在录音") && Screen.shows("00:02"));
        Screen.tap(R.id.rl_btn_Record);                              // stops: the page closes, the service ends with the sound
        recording.destroy();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("00’2’’")));   // the voice note lies on the page with its length
        Opened.png("editor_voice_note");
        Screen.tap("保存");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("语音时长：00’2’’")));   // the task lists it with the answer
        Opened.png("editor_voice_answer");
    }
}
