/*
 * Signs in through ReturningUser.start, collects the first feed video on 首页 and lets it play, then
 * checks that it is listed in two places. It must appear in the history list under 首页's 历史 and on
 * the favourites page opened from 我的. Both checks rely on the collect tap and the viewing
 * happening first.
 */
package com.pelvavex.mini.view.mine;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Screen;

import static com.pelvavex.mini.view.ReturningUser.follow;
import static com.pelvavex.mini.view.ReturningUser.frames;
import static com.pelvavex.mini.view.ReturningUser.snap;
import static com.pelvavex.mini.view.ReturningUser.start;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/** Favourites and history: a video collected on the feed is listed under 我的收藏, a watched one under 首页's 历史. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollectActivityTest {

    @Test
    public void collectedAndWatchedVideosAreListed() throws Exception {
        ActivityController<MainActivity> main = start("13700000051");
        Screen.tap("首页");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("申论开头怎么写")));
        Screen.tap(R.id.collectLL);                                       // collects the video shown
        testing.Wait.idle(3000);                                          // watched for 3 s

        Screen.tap("历史");
        frames();                                                         // the page slides in
        // The match is taken only inside historyRV, because the same title is already on the feed
        // behind it and a whole-screen check would pass without any history row.
        assertTrue(Screen.text(), waitFor(() -> Screen.text(Screen.find(R.id.historyRV)).contains("申论开头怎么写")));
        snap("history");

        Screen.tap("我的");
        Screen.tap("我的收藏");
        // The favourites page is its own activity, so checks from here on run against the page
        // that opened from the row.
        ActivityController<CollectActivity> collect = follow(main, CollectActivity.class);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("申论开头怎么写")));
        // The page title and both tabs are shown even though only a video was collected.
        assertTrue(Screen.text(), Screen.shows("我的收藏") && Screen.shows("微课") && Screen.shows("图书"));
        snap("collect");
    }
}
