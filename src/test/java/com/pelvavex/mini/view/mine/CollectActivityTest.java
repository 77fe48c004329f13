package com.pelvavex.mini.view.mine;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.pelvavex.mini.helper.utils.AccountUtils;
import com.pelvavex.mini.model.data.LoginInfo;
import com.pelvavex.mini.view.mine.viewmodel.HistoryViewModel;
import com.pelvavex.mini.view.mine.viewmodel.QidaCollectViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import server.StandInServer;
import testing.AppTestRunner;
import unnamed.CollectRepo;
import unnamed.VideoRepository;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Favourites (CollectActivity) and watch history (HistoryFragment) list what the user collected and watched on the feed. */
@RunWith(AppTestRunner.class)
public class CollectActivityTest {

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void collectedAndWatchedVideosAreListed() throws Exception {
        AccountUtils.saveLoginInfo(new Gson().fromJson(StandInServer.loginInfo(StandInServer.addUser("13700000051"), 1).get("data"), LoginInfo.class));
        // on the feed the user collected 资料分析速算 and watched two videos (the feed's repositories)
        KoinJavaComponent.get(CollectRepo.class).collectVideo(102, true).blockingGet();
        KoinJavaComponent.get(VideoRepository.class).removeVideo(101).blockingGet();
        Thread.sleep(5);
        KoinJavaComponent.get(VideoRepository.class).removeVideo(103).blockingGet();

        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        waitFor(() -> collect.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof QidaCollectFragment && f.isResumed()));
        Fragment videos = collect.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof QidaCollectFragment).findFirst().get();
        QidaCollectViewModel collected = new ViewModelProvider(videos).get(QidaCollectViewModel.class);
        waitFor(() -> collected.getDataList().size() == 1);
        assertEquals(1, collected.getDataList().size());
        assertEquals("资料分析速算", collected.getDataList().get(0).getVideo().getContent());

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HistoryFragment history = new HistoryFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, history).commitNow();
        HistoryViewModel watched = new ViewModelProvider(history).get(HistoryViewModel.class);
        waitFor(() -> watched.getDataList().size() == 2);
        assertEquals(2, watched.getDataList().size());
        assertEquals("申论结尾的三种写法", watched.getDataList().get(0).getVideo().getContent());   // latest first
    }
}
