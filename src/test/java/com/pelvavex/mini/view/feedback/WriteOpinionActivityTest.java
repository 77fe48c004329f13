/*
 * Drives the feedback flow on a returning user's main tabs, opening each next screen with follow.
 * One JPEG is put in the device's MediaStore before the add tile is tapped, so the picker's grid
 * has exactly that picture to choose. The picker's result is handed back to the writer by hand,
 * then the text and picture are submitted. The feedback list must then show the text and a bitmap
 * of the written picture's size.
 */
package com.pelvavex.mini.view.feedback;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.pelvavex.mini.R;
import com.pelvavex.mini.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.OutputStream;

import testing.AppTestRunner;
import testing.Screen;

import static com.pelvavex.mini.view.ReturningUser.follow;
import static com.pelvavex.mini.view.ReturningUser.snap;
import static com.pelvavex.mini.view.ReturningUser.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** 我的 → 意见反馈 → write (WriteOpinionActivity): a picture picked in the gallery (the picker's grid) and the text are sent; the feedback list then holds both, the picture drawn. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WriteOpinionActivityTest {

    /**
     * Depth-first in child order: the first visible EditText wins, a hidden one gives null so the
     * search goes on to its siblings, and null means no visible field at all.
     */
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
        // the phone's gallery holds one picture
        ContentValues shot = new ContentValues();
        shot.put(MediaStore.Images.Media.DISPLAY_NAME, "shot.jpg");
        shot.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Written before the add tile is tapped, so the picker finds the picture when it loads its
        // grid.
        Uri saved = write.get().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shot);
        try (OutputStream out = write.get().getContentResolver().openOutputStream(saved)) {
            Bitmap picture = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
            picture.eraseColor(0xff3f8fdf);
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Screen.tap(R.id.iv_img);                                         // the add tile opens the picker
        ActivityController<ImageGridActivity> picker = follow(write, ImageGridActivity.class);
        // Relies on the picker's layout order: the grid is taken as the second child of the
        // content root's first view, so a change to that layout breaks this lookup.
        ViewGroup grid = (ViewGroup) ((ViewGroup) ((ViewGroup) Screen.find(android.R.id.content)).getChildAt(0)).getChildAt(1);
        Screen.tap(grid.getChildAt(0));                                  // the picture
        // The label counts one picked picture out of three allowed, the same 1/3 the writer shows
        // afterwards.
        Screen.tap("完成(1/3)");
        assertTrue(waitFor(picker.get()::isFinishing));
        // follow only opens started screens; the finished picker's code and data are passed to the
        // writer as the system would pass them, or the writer never learns of the pick.
        shadowOf(write.get()).receiveResult(picker.get().getIntent(), shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        // Torn down only after its result was read above.
        picker.pause().stop().destroy();
        testing.Wait.idle(300);
        assertTrue(Screen.text(), Screen.shows("1/3"));
        snap("write_opinion");

        Screen.tap("提交");
        assertTrue(waitFor(write.get()::isFinishing));
        write.pause().stop().destroy();
        // The list comes back to the front as it would once the writer closes; the sent entry is
        // looked for after that.
        feedback.resume();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("视频加载有点慢")));
        ImageView sent = Screen.top().findViewById(R.id.imageView);      // the picture's row shows the picture sent
        assertTrue(Screen.text(), sent != null && Screen.visible(sent));
        assertTrue(waitFor(() -> sent.getDrawable() instanceof BitmapDrawable));
        // 120 by 80 is the bitmap written into the gallery, so the row holds that same picture at
        // its own size.
        assertEquals(120, ((BitmapDrawable) sent.getDrawable()).getBitmap().getWidth());
        assertEquals(80, ((BitmapDrawable) sent.getDrawable()).getBitmap().getHeight());
        snap("feedback_sent");
    }
}
