package com.dalrotia.practice.activity.shenlun.mock;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.AccessoriesFileBean;
import com.dalrotia.practice.fragment.shenlun.mock.TaskBookMockBottomFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;
import testing.TikuLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.idle;
import static testing.Wait.waitFor;

/**
 * A homework answered by video (work w3 on p2001, homework type 6): the task's 点击作答 opens the video sheet, 上传本地视频
 * the system's picker (a device: here it answers with a video on the phone), the video is uploaded and made a media, 完成
 * puts it on the task as 我的答案 under that media's id, and the answer card's 交卷 hands the work in.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaskVideoAnswerTest {

    @Test
    public void aPickedVideoIsHandedIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File video = new File(app.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "answer.mp4");   // the phone's video
        Files.write(video.toPath(), new byte[4096]);
        File bucket = new File(System.getProperty("java.io.tmpdir"), "qiniu-standin");   // the stand-in's uploads
        List<String> before = bucket.isDirectory() ? Arrays.asList(bucket.list()) : Arrays.asList();
        TaskPracticeBookTest.openTaskBook("申论视频作业", "申论视频练习");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("模拟作答")));
        FragmentActivity book = (FragmentActivity) ((ViewGroup) Screen.top()).getChildAt(0).getContext();   // the book's screen, its window's content
        Screen.tap("点击作答");
        Opened.png("video_sheet");
        Screen.tap("上传本地视频");
        Intent picker = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(book).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        assertTrue(Screen.text(), waitFor(() -> Screen.visible(Screen.top().findViewById(R.id.image_view_video))
                && !Screen.visible(Screen.top().findViewById(R.id.mask_view_video))));          // uploaded: its mask is gone
        Opened.png("video_uploaded");
        File stored = Arrays.stream(bucket.listFiles()).filter(f -> !before.contains(f.getName())).findFirst().get();
        assertTrue(stored.delete());
        Screen.tap(R.id.delete_video);                               // taken out again: it is not uploaded once more
        idle(1000);
        assertFalse(stored.exists());
        Screen.tap("上传本地视频");
        shadowOf(book).receiveResult(shadowOf(app).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        assertTrue(Screen.text(), waitFor(() -> Screen.visible(Screen.top().findViewById(R.id.image_view_video))
                && !Screen.visible(Screen.top().findViewById(R.id.mask_view_video))));
        Screen.tap("完成");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("我的答案") && Screen.visible(Screen.top().findViewById(R.id.iv_play))));   // the video's tile
        TaskBookMockBottomFragment task = (TaskBookMockBottomFragment) book.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TaskBookMockBottomFragment).findFirst().get();
        AccessoriesFileBean answered = task.exercise.getTaskAnswerBean().getFile().get(0);
        assertTrue(answered.getMedia_id(), answered.getMedia_id().startsWith("vm"));   // the media the upload was made into (the stand-in's vm1, vm2, …)
        Opened.png("video_answer");
        Screen.tap("答题卡");
        Screen.tap("交卷");
        TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("作业 提出对策") && Screen.shows("交卷时间")));
        Opened.png("video_report");
    }
}
