/*
 * Starts a PelvavexLiveSDK room session for one lesson. The builder chain takes the user's
 * identity from UserSession, the SSO app id from OnlineClassSDK's parameters and a quit callback
 * from LiveRoomLauncher, and start runs after every setting is in place.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.dalrotia.onlinesdk.course.live.bean.Xiaoyu;
import com.dalrotia.onlinesdk.old.bean.Lesson;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.util.PelvavexLiveSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * 旧版课件授权后进教室：authType 1 直播，5 直播回放（从上次看到的位置接着播）
 */
public class XiaoyuPlayLauncher {

    public static void launch(Activity activity, Xiaoyu xiaoyu, int authType, Lesson lesson, long playRecord) {
        Map<String, String> extras = new HashMap<>();
        // The authkey extra is sent only when the extension carries a non-empty key; source_name
        // is sent every time.
        if (xiaoyu.getExtension() != null && !TextUtils.isEmpty(xiaoyu.getExtension().getAuthkey())) {
            extras.put("authkey", xiaoyu.getExtension().getAuthkey());
        }
        extras.put("source_name", "Android");
        // Any authType other than 5 opens as LIVE.
        PelvavexLiveSDK builder = PelvavexLiveSDK.with(activity, UserSession.getDisplayName(), UserSession.getSsoUserId(),
                xiaoyu.getStudent_password(), authType == 5 ? ZGLEnumVideoType.PLAYBACK : ZGLEnumVideoType.LIVE)
                .ssoAppId(OnlineClassSDK.instance.getOnlineClassParams().getSsoAppId())
                .ssoToken(UserSession.getToken())
                .extensions(extras)
                .quitCallback(LiveRoomLauncher.getInstance().createQuitCallback())
                .phone(UserSession.getLoginName());
        // Only playback gets a resume point; in live mode playRecord is not used.
        if (authType == 5) {
            builder.lastPlaybackTimeSeconds(playRecord);
        }
        builder.start();
    }
}
