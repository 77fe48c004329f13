package com.pelvavex.live.biz.live.ui;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;

import com.pelvavex.live.R;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.biz.ZGLH5Activity;
import com.pelvavex.live.biz.ZGLLiveActivity;
import com.pelvavex.live.util.PelvavexLiveSDK;
import com.pelvavex.live.util.ZGLSaleUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestRunner;
import testing.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/**
 * The live room's sale strip and a replay, entered as the online class enters them (PelvavexLiveSDK.with(...).start()):
 * room 10003 lists its goods and coupon from the stand-in, a coupon taken is kept and shown as taken (tapping it
 * again does not take it twice); replay 20001 shows its title, hands the replay's video to the player and shows the
 * lesson's chat and announcements as it plays, an unknown replay shows that there is none.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZGLLiveGoodsAndReplayTest {

    static ZGLLiveActivity enter(String room, String user, ZGLEnumVideoType type) {
        PelvavexLiveSDK.init(RuntimeEnvironment.getApplication(), true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PelvavexLiveSDK.with(host, "学员一", user, room, type).start();
        return Robolectric.buildActivity(ZGLLiveActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void goodsAreListedAndACouponIsTaken() throws Exception {
        ZGLLiveActivity live = enter("10003", "1001", ZGLEnumVideoType.LIVE);
        waitFor(() -> Screen.shows("行测精讲班") && Screen.shows("立即领取")); // the sale strip's goods and coupon
        assertTrue(Screen.text(), Screen.shows("满100元使用"));
        android.graphics.Rect strip = new android.graphics.Rect(), bar = new android.graphics.Rect();
        live.mPlayerPortraitFragment.mContainerSale.getGlobalVisibleRect(strip);
        live.mPlayerPortraitFragment.mInputBar.getGlobalVisibleRect(bar);
        assertTrue(strip + " " + bar, strip.bottom <= bar.top); // the strip sits above the bottom bar, both seen

        Screen.tap("立即领取");
        waitFor(() -> Screen.shows("立即使用"));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(2), ZGLRetrofitManager.getInstance(live).getSaleCouponRecvList(ZGLSaleUrl.getSaleCouponRecvListUrl(), "10003", "1001", "601")
                .blockingFirst().getReceiveList().get(0).status);

        Screen.tap("立即使用"); // taken: now it is to be used
        waitFor(() -> Screen.shows("该功能需要打开悬浮窗权限")); // before the coupon's goods page opens
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast()); // not taken again: the stand-in would refuse it (已领取过)
    }

    @Test
    public void aCouponTakenOnAPageShowsWhenThePageCloses() throws Exception {
        ZGLLiveActivity live = enter("10003", "1002", ZGLEnumVideoType.LIVE);
        shadowOf(live.getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true); // the room goes small, the page opens
        waitFor(() -> Screen.shows("立即领取"));
        Screen.tap("行测精讲班"); // the goods' page
        ActivityController<ZGLH5Activity> page = Robolectric.buildActivity(ZGLH5Activity.class, shadowOf(live).getNextStartedActivity()).setup();
        assertTrue(Screen.text(), Screen.shows("商品详情"));
        // The page's web content takes the coupon through the sale server (its script doesn't run here): that request, as the page sends it.
        String token = live.mPlayerPortraitFragment.mSaleCouponAllList.get(0).getCoupon().getToken();
        ZGLRetrofitManager.getInstance(live).postSaleCoupon(ZGLSaleUrl.getSaleCouponPostUrl(), "10003", "1002", "", token, "").blockingFirst();
        Screen.tap(page.get().mTitleView.mBackView); // the page closes: the room asks for its coupons' states
        assertTrue(page.get().isFinishing());
        page.pause().stop().destroy(); // as the system does with a finished screen
        waitFor(() -> Screen.shows("立即使用"));
        assertTrue(Screen.text(), Screen.shows("立即使用") && !Screen.shows("立即领取"));
    }

    @Test
    public void aReplayIsPlayed() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0)); // the device's player plays it
        ZGLLiveActivity live = enter("20001", "1001", ZGLEnumVideoType.PLAYBACK);
        waitFor(() -> live.mPlayerPortraitFragment != null && live.mPlayerPortraitFragment.mZGLPlayerManager.mUrl != null);
        ZGLPlayerPortraitFragment room = live.mPlayerPortraitFragment;
        waitFor(() -> Screen.shows("申论冲刺直播课（回放）"));
        String url = room.mZGLPlayerManager.getMediaPlayer().url; // the replay's index, as the stand-in serves it
        assertTrue(url, url.startsWith("http://127.0.0.1:") && url.endsWith("/replay/20001/index.m3u8"));
        Screen.tap("继续播放"); // on mobile data the player asks first
        waitFor(() -> Screen.shows("同学们好，我们开始上课")); // said 5 s into the lesson: its chat (chat_sync.db) shows it when the replay gets there
        assertTrue(Screen.text(), Screen.shows("同学们好，我们开始上课") && !Screen.shows("重新加载"));
        Screen.tap("公告");
        waitFor(() -> Screen.shows("申论讲义已上传，课后可在文件中下载")); // made 8 s into the lesson: the replay's announcements (announce_sync.db)
        assertTrue(Screen.text(), Screen.shows("申论讲义已上传，课后可在文件中下载"));
    }

    @Test
    public void aReplayGoesSmallAsPictureInPicture() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(60000, 0);
            info.scheduleInfoAtOffset(100, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0); // its first frame shows
            return info;
        });
        ZGLLiveActivity live = enter("20001", "1001", ZGLEnumVideoType.PLAYBACK);
        shadowOf(live.getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        waitFor(() -> live.mPlayerPortraitFragment != null && live.mPlayerPortraitFragment.mZGLPlayerManager.mUrl != null);
        Screen.tap("继续播放");
        waitFor(() -> Screen.shows("同学们好，我们开始上课")); // playing
        Screen.tap(live.mPlayerPortraitFragment.mCoverView.mIvMini); // 小窗: the replay goes picture-in-picture, with its pause/play button
        assertTrue(live.isInPictureInPictureMode());
        // Android 12 and later refuse (throw on) a pending intent that says neither immutable nor mutable.
        PendingIntent button = live.mPlayerPortraitFragment.inPictureParams.build().getActions().get(0).getActionIntent();
        assertTrue((shadowOf(button).getFlags() & (PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_MUTABLE)) != 0);
    }

    @Test
    public void anUnknownReplayIsNotPlayed() throws Exception {
        ZGLLiveActivity live = enter("29999", "1001", ZGLEnumVideoType.PLAYBACK);
        waitFor(() -> live.mPlayerPortraitFragment != null && live.mPlayerPortraitFragment.mPlaybackNotExist);
        ZGLPlayerPortraitFragment room = live.mPlayerPortraitFragment;
        assertEquals(live.getString(R.string.zgl_player_state_playback_none), room.mCoverView.mTvStateDesc.getText().toString());
        assertNull(room.mZGLPlayerManager.getMediaPlayer().url); // nothing handed to the player
    }
}
