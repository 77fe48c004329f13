/*
 * Process-wide holder for sharing hooks: an action listener and its platform list, set together
 * through setup, plus separate start and complete callbacks. Nothing here invokes the hooks. Each
 * getter returns null until its setter has run.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.dalrotia.exercise.share.SHARE_PLATFORM;

public class ShareManager {
    public static ShareManager instance;

    public ShareStartCallback startCallback;
    public ShareCompleteCallback completeCallback;
    public ShareActionListener shareListener;
    public SHARE_PLATFORM[] platforms;

    public static ShareManager getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (ShareManager.class) {
                if (instance == null) {
                    instance = new ShareManager();
                }
            }
        }
        return instance;
    }

    public interface ShareActionListener {
        /**
         * 分享的动作
         */
        void onShareAction(Activity context, SHARE_PLATFORM sharePlatform, String jsonString);
    }

    public void setup(ShareActionListener listener, SHARE_PLATFORM... platforms) {
        this.shareListener = listener;
        // The varargs array is stored as given, so a call with no platforms stores an empty array.
        this.platforms = platforms;
    }

    public ShareActionListener getShareListener() {
        return shareListener;
    }

    public SHARE_PLATFORM[] getPlatforms() {
        return platforms;
    }

    public interface ShareStartCallback {
        /**
         * 分享开始
         */
        void onEvent(Context context, String jsonString);

    }

    public ShareStartCallback getStartCallback() {
        return startCallback;
    }

    public void setStartCallback(ShareStartCallback startCallback) {
        this.startCallback = startCallback;
    }

    public void setCompleteCallback(ShareCompleteCallback completeCallback) {
        this.completeCallback = completeCallback;
    }

    public ShareCompleteCallback getCompleteCallback() {
        return completeCallback;
    }

    public interface ShareCompleteCallback {
        /**
         * 分享结束
         */
        void onComplete(Context context, String jsonString);

    }
}
