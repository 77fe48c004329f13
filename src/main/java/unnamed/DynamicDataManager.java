/*
 * Singleton that holds the user's IM state. init creates it once with the application context,
 * registers it on the EventBus and sets up ImUserManager. Unread counts arrive as CountEvent on
 * the main thread and reach the refresh listener as a visible-or-not flag. Teacher list updates
 * make the IM SDK refresh its user data. login connects only after setImLoginEnabled(true); clear
 * turns that off again, resets the unread state and requests an IM token using the current session
 * token.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.dalrotia.onlinesdk.old.rong.ConversationListActivity;
import com.dalrotia.onlinesdk.old.rong.ImUserEntity;
import com.pelvavex.live.imcs.OIMCSSDK;
import com.pelvavex.live.imcs.OIMCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The class IM of the study centre: logs the user into the IM server, keeps the unread state
 * (from the IM's unread count, posted as CountEvent) and opens the message and teacher lists.
 */
public class DynamicDataManager {

    /**
     * Null until init runs, so getInstance returns null before then.
     */
    private static DynamicDataManager instance;

    private final Context context;
    private boolean imLoginEnabled;
    private int unreadCount;
    private DynamicRefreshListener refreshListener;

    private DynamicDataManager(Context context) {
        // Keeps the application context, not the caller's, for the singleton's lifetime.
        this.context = context.getApplicationContext();
    }

    public static void init(Context context) {
        // Later init calls are ignored, so the instance is registered on the EventBus only once.
        if (instance == null) {
            instance = new DynamicDataManager(context);
            EventBus.getDefault().register(instance);
            ImUserManager.initInstance();
        }
    }

    public static DynamicDataManager getInstance() {
        return instance;
    }

    /** Forgets the previous user's IM state and logs the user now set into the IM. */
    public void clear() {
        imLoginEnabled = false;
        unreadCount = 0;
        // The count is now zero, so the listener is told to hide the unread mark.
        notifyUnread();
        // imLoginEnabled is now false, so login does nothing until setImLoginEnabled(true) is
        // called again.
        ImUserManager.getInstance().fetchTokenFromServer(UserSession.getToken(), null);
    }

    public void setImLoginEnabled(boolean enabled) {
        imLoginEnabled = enabled;
    }

    public void login(ImUserEntity user, final LoginCallback callback) {
        // Returns without calling back, so a caller waiting on the callback hears nothing while
        // login is disabled.
        if (!imLoginEnabled) {
            return;
        }
        OIMCSSDK.getInstance().connect(user.getUser_id(), user.getToken(), new OIMCallback.OnConnectListener() {
            @Override
            public void onStateConnected() {
                // A null callback simply drops the result.
                if (callback != null) {
                    callback.onResult(true);
                }
            }

            @Override
            public void onStateDisconnected(int code, String error) {
                // Any disconnect reports false; the code and error text are not passed on.
                if (callback != null) {
                    callback.onResult(false);
                }
            }

            @Override
            public void onStateReconnecting() {
            }
        });
    }

    /** 联系班主任：消息与联系人页 */
    public void openContactTeacher(Context context) {
        openMessages(context);
    }

    public void openMessages(Context context) {
        // Starts the conversation list with the caller's context rather than the stored
        // application context.
        context.startActivity(new Intent(context, ConversationListActivity.class));
    }

    public boolean hasUnreadMessage() {
        // For example, a count of 3 gives true, and 0 or any negative count gives false.
        return unreadCount > 0;
    }

    public void setRefreshListener(DynamicRefreshListener listener) {
        this.refreshListener = listener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnreadCount(CountEvent event) {
        // Replaces the count rather than adding to it, so the latest event decides the unread
        // state.
        unreadCount = event.count;
        notifyUnread();
    }

    /** The teachers' table refilled (ImUserManager.fetchUserList): the IM kit's open lists draw their names again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserListUpdate(ImUserListUpdateEvent event) {
        OIMCSSDK.getInstance().refreshUserData();
    }

    private void notifyUnread() {
        // With no listener the count is still kept, and hasUnreadMessage can read it later.
        if (refreshListener != null) {
            refreshListener.setUnreadMessageVisible(hasUnreadMessage());
        }
    }

    public interface LoginCallback {
        void onResult(boolean success);
    }

    public interface DynamicRefreshListener {
        void setUnreadMessageVisible(boolean isVisible);
    }
}
