package com.pelvavex.mini.view.attention;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.pelvavex.mini.R;
import com.pelvavex.mini.helper.utils.AccountUtils;
import com.pelvavex.mini.model.data.LoginInfo;
import com.pelvavex.mini.view.attention.viewmodel.AttentionViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

import server.StandInServer;
import testing.AppTestRunner;
import unnamed.ProjectRepository;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The followed feed (AttentionFragment): empty until the user follows a column, then that column's videos, newest first. */
@RunWith(AppTestRunner.class)
public class AttentionFragmentTest {

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void followedColumnsVideosAreListed() throws Exception {
        String phone = "13700000021";   // a new user, following nothing
        AccountUtils.saveLoginInfo(new Gson().fromJson(StandInServer.loginInfo(StandInServer.addUser(phone), 1).get("data"), LoginInfo.class));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));  // the device's player
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AttentionFragment feed = new AttentionFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        TextView empty = feed.getView().findViewById(R.id.dataTV);
        waitFor(() -> "您还没关注任何栏目".equals(empty.getText().toString()));
        assertEquals("您还没关注任何栏目", empty.getText().toString());

        // the user follows 申论张老师 (column 1) on another page (the column screens' repository)
        KoinJavaComponent.get(ProjectRepository.class).followProject(1, true).blockingGet();
        host.getSupportFragmentManager().beginTransaction().remove(feed).commitNow();
        AttentionFragment again = new AttentionFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, again).commitNow();
        AttentionViewModel model = new ViewModelProvider(again).get(AttentionViewModel.class);
        waitFor(() -> model.getDataList().size() == 2);
        assertEquals(1, model.getProjectItems().size());
        assertEquals("申论张老师", model.getProjectItems().get(0).getProject().getName());
        assertEquals("申论结尾的三种写法", model.getDataList().get(0).getVideo().getContent());
        assertEquals("申论开头怎么写", model.getDataList().get(1).getVideo().getContent());
    }
}
