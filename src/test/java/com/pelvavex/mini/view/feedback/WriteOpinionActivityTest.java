package com.pelvavex.mini.view.feedback;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.pelvavex.mini.R;
import com.pelvavex.mini.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import testing.AppTestRunner;
import testing.Screen;

import static com.pelvavex.mini.view.ReturningUser.follow;
import static com.pelvavex.mini.view.ReturningUser.snap;
import static com.pelvavex.mini.view.ReturningUser.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** 我的 → 意见反馈 → write (WriteOpinionActivity): a picture picked in the gallery and the text are sent; the feedback list then holds it. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WriteOpinionActivityTest {

    static EditText field(View v) {
        if (v instanceof EditText) return Screen.visible(v) ? (EditText) v : null;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText found = field(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void sendFeedbackWithAPicture() throws Exception {
        ActivityController<MainActivity> main = start("13700000091");
        Screen.tap("我的");
        Screen.swipeUp();
        Screen.tap("意见反馈");
        ActivityController<FeedbackActivity> feedback = follow(main, FeedbackActivity.class);
        snap("feedback");
        Screen.tap(R.id.feedbackFB);
        ActivityController<WriteOpinionActivity> write = follow(feedback, WriteOpinionActivity.class);
        EditText box = field(Screen.top());
        Screen.tap(box);
        box.setText("视频加载有点慢");                                      // typed
        Screen.tap(R.id.iv_img);                                         // the add tile
        Intent toGallery = shadowOf(write.get()).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), toGallery.getComponent().getClassName());
        // the gallery hands back one picture
        File picture = File.createTempFile("shot", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageItem item = new ImageItem();
        item.path = picture.getAbsolutePath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        shadowOf(write.get()).receiveResult(toGallery, 1004, new Intent().putExtra("extra_result_items", picked));
        testing.Wait.idle(300);
        assertTrue(Screen.text(), Screen.shows("1/3"));
        snap("write_opinion");

        Screen.tap("提交");
        assertTrue(waitFor(write.get()::isFinishing));
        write.pause().stop().destroy();
        feedback.resume();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("视频加载有点慢")));
        snap("feedback_sent");
    }
}
