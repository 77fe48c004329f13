/*
 * Starts the live SDK for a room, a replay or a local replay. It passes the logged-in user's
 * nickname, id and phone along with the room's student password. The online path checks the server
 * record first and adds an auth key when one is present. Local playback goes straight to the SDK
 * in playback mode.
 */
package com.dalrotia.tikulib.utils.youke;

import android.app.Activity;
import android.text.TextUtils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.youke.CourseLiveModel;
import com.dalrotia.tikulib.beans.youke.Xiaoyu;
import com.dalrotia.tikulib.learningpackage.beans.ComponentModel;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.utils.UIUtils;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.util.PelvavexLiveSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens a 小鱼 (ZG live) room, a replay or a downloaded replay with the student password the server gave.
 */
public class XiaoYuSdkUtils {

    public static void processXiaoYu(Activity activity, Xiaoyu xiaoyu, ZGLEnumVideoType type) {
        // Without a room record or a student password nothing opens, and the user only sees a
        // try-again toast.
        if (xiaoyu == null || TextUtils.isEmpty(xiaoyu.getStudent_password())) {
            ToastUtils.showToast(UIUtils.getContext().getString(R.string.please_try_again));
            return;
        }
        Map<String, String> extensions = new HashMap<>();
        // "authkey" is sent only when the record carries an extension, while "source_name" is
        // always "Android".
        if (xiaoyu.getExtension() != null) {
            extensions.put("authkey", xiaoyu.getExtension().getAuthkey());
        }
        extensions.put("source_name", "Android");
        // The SDK builder is chained, and start() comes last after the extensions and phone are
        // set.
        PelvavexLiveSDK.with(activity, LoginUtils.getLoginLiveNickName(), LoginUtils.getLoginUserId(), xiaoyu.getStudent_password(), type)
                .extensions(extensions).phone(LoginUtils.getLoginPhone()).start();
    }

    /**
     * This overload and the next both delegate with the same activity, record and type.
     */
    public static void processXiaoYu(Activity activity, Xiaoyu xiaoyu, ZGLEnumVideoType type, CourseLiveModel courseLiveModel) {
        processXiaoYu(activity, xiaoyu, type);
    }

    public static void processXiaoYu(Activity activity, Xiaoyu xiaoyu, ZGLEnumVideoType type, ComponentModel componentModel) {
        processXiaoYu(activity, xiaoyu, type);
    }

    /**
     * Always starts in playback mode, without the empty-password check or the auth key of the
     * online path.
     */
    public static void playLocal(Activity activity, String studentPassword, ComponentModel componentModel) {
        Map<String, String> extensions = new HashMap<>();
        extensions.put("source_name", "Android");
        PelvavexLiveSDK.with(activity, LoginUtils.getLoginLiveNickName(), LoginUtils.getLoginUserId(), studentPassword, ZGLEnumVideoType.PLAYBACK)
                .extensions(extensions).phone(LoginUtils.getLoginPhone()).start();
    }
}
