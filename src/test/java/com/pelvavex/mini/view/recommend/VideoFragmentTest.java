package com.pelvavex.mini.view.recommend;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelvavex.mini.R;
import com.pelvavex.mini.databinding.ItemVideoDetailsBinding;
import com.pelvavex.mini.databinding.VideoFragmentBinding;
import com.pelvavex.mini.helper.utils.AccountUtils;
import com.pelvavex.mini.model.data.LoginInfo;
import com.pelvavex.mini.view.recommend.viewmodel.VideoViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

import server.StandInServer;
import testing.AppTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The recommended short-video feed (VideoFragment): like the first video, then comment on it in CommentDialog. */
@RunWith(AppTestRunner.class)
public class VideoFragmentTest {

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void likeAndComment() throws Exception {
        // signed in as the login screens leave it: the server's login answer kept by AccountUtils
        AccountUtils.saveLoginInfo(new Gson().fromJson(StandInServer.loginInfo(StandInServer.user("13800000000"), 1).get("data"), LoginInfo.class));
        // the device's player: every video lasts a minute (Robolectric's MediaPlayer needs the media described)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VideoFragment feed = new VideoFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        RecyclerView list = ((VideoFragmentBinding) feed.mBinding).recyclerView;
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(1080 | 1 << 30, 1920 | 1 << 30);
        list.layout(0, 0, 1080, 1920);
        waitFor(() -> false);
        ItemVideoDetailsBinding first = DataBindingUtil.getBinding(list.getChildAt(0));
        unnamed.VideoItem video = new ViewModelProvider(feed).get(VideoViewModel.class).getList().get(0);
        int likes = video.getLikeCount().get();
        assertTrue(!video.getLiked().get());

        first.likeBtn.performClick();
        waitFor(() -> first.likeBtn.isLiked());
        assertTrue(video.getLiked().get());
        assertEquals(likes + 1, video.getLikeCount().get());

        first.getRoot().findViewById(R.id.commentLL).performClick();
        Dialog comments = ShadowDialog.getLatestDialog();
        RecyclerView rows = comments.findViewById(R.id.recyclerViewCommit);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        int before = rows.getAdapter().getItemCount();
        comments.findViewById(R.id.tv_context).performClick();
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(input).getView()).setText("讲得很清楚");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() > before);
        assertEquals(before + 1, rows.getAdapter().getItemCount());
        rows.measure(1080 | 1 << 30, 1920 | 1 << 30);
        rows.layout(0, 0, 1080, 1920);
        assertTrue(shadowOf(rows.getChildAt(0)).innerText().contains("讲得很清楚"));   // newest first
    }
}
