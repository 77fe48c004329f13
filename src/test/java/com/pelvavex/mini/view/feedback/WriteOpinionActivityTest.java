package com.pelvavex.mini.view.feedback;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.pelvavex.mini.R;
import com.pelvavex.mini.helper.utils.AccountUtils;
import com.pelvavex.mini.model.data.FeedbackEntity;
import com.pelvavex.mini.model.data.LoginInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import server.StandInServer;
import testing.AppTestRunner;
import unnamed.FeedBackRepo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Feedback with images (WriteOpinionActivity): a picture picked in the gallery and the text are sent; the feedback list then holds it. */
@RunWith(AppTestRunner.class)
public class WriteOpinionActivityTest {

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void sendFeedbackWithAPicture() throws Exception {
        AccountUtils.saveLoginInfo(new Gson().fromJson(StandInServer.loginInfo(StandInServer.addUser("13700000091"), 1).get("data"), LoginInfo.class));
        WriteOpinionActivity write = Robolectric.buildActivity(WriteOpinionActivity.class).setup().get();
        write.getBinding().inputEditText.setText("视频加载有点慢");

        write.getBinding().recyclerView.measure(1080 | 1 << 30, 400 | 1 << 30);
        write.getBinding().recyclerView.layout(0, 0, 1080, 400);
        write.getBinding().recyclerView.getChildAt(0).findViewById(R.id.iv_img).performClick();    // the add tile
        Intent toGallery = shadowOf(write).getNextStartedActivity();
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
        shadowOf(write).receiveResult(toGallery, 1004, new Intent().putExtra("extra_result_items", picked));
        assertEquals("1/3", write.getBinding().countView.getText().toString());

        write.getBinding().submitButton.performClick();
        waitFor(write::isFinishing);
        FeedbackEntity mine = KoinJavaComponent.get(FeedBackRepo.class).getFeedbackList(1, 10).blockingGet().getData();
        assertEquals(1, mine.getRecords().size());
        assertEquals("视频加载有点慢", mine.getRecords().get(0).getFeedbackInfos().get(0).getContent());
    }
}
