package com.dalrotia.picture.editor;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalrotia.practice.activity.shenlun.mock.TaskPracticeBookTest;
import com.dalrotia.picture.editor.service.RecordingService;
import com.dalrotia.picture.jcode.widget.IMGStickerModifyView;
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
 * sticker on the page, a tap selects it and a second opens the text input; the typed note goes back onto the page, and a
 * remark (批注) whose line's start is dragged elsewhere; 保存 uploads the page and the task shows the page's picture as 我的答案;
 * 编辑 brings the page back with the note on it and the remark's line from where it was (no hint). A voice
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
        Screen.tap("批注");                                          // a remark: its line starts at (200, 200) on the page,
        drag(page, 200, 200, 260, 120);                              // where the finger takes it to (260, 120)
        Screen.tap(R.id.iv_bubble_save);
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
        PointF start = remark((ViewGroup) Screen.find(R.id.main_edit_view)).getPointF();   // and its remark's line, from where it was
        assertEquals(260, start.x, 1);
        assertEquals(120, start.y, 1);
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

    /** A finger's drag on the page from one point of it to another. */
    private static void drag(View page, float fromX, float fromY, float toX, float toY) throws InterruptedException {
        int[] at = new int[2];
        page.getLocationInWindow(at);
        View root = page.getRootView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + fromX, at[1] + fromY, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, MotionEvent.ACTION_MOVE,
                    at[0] + fromX + (toX - fromX) * i / 10, at[1] + fromY + (toY - fromY) * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 330, MotionEvent.ACTION_UP, at[0] + toX, at[1] + toY, 0));
        Wait.idle(300);
    }

    /** The remark lying on the page. */
    private static IMGStickerModifyView remark(ViewGroup page) {
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i) instanceof IMGStickerModifyView) {
                return (IMGStickerModifyView) page.getChildAt(i);
            }
        }
        throw new AssertionError("no remark on the page");
    }
}
