/*
 * Process-wide singleton that tracks whether the user has IM classes and tells registered
 * observers. refreshImState posts to the IM user list endpoint. On each reply it sets the flag
 * from whether the list is non-empty and notifies every observer in the order they were added.
 * Errors are ignored, so the flag keeps its last value, which is false until the first reply.
 * openChat hands off to the messages screen.
 */
package unnamed;

import android.content.Context;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

import lib_smart_http.exception.ApiException;
import lib_smart_http.subsciber.BaseSubscriber;

/**
 * 咨询消息：当前用户是否有可咨询的班级老师（IM 用户），以及打开咨询会话。
 */
public final class ImAppManager {

    /** IM 用户状态变化时回调 */
    public interface ImStateObserver {
        void updateIsImUser(boolean isIm);
    }

    private static final ImAppManager INSTANCE = new ImAppManager();

    private final List<ImStateObserver> observers = new ArrayList<>();
    private boolean imUser;

    private ImAppManager() {
    }

    public static ImAppManager getInstance() {
        return INSTANCE;
    }

    public boolean isImUser() {
        return imUser;
    }

    public void addObserver(ImStateObserver observer) {
        // An observer added twice is still notified only once.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeObserver(ImStateObserver observer) {
        observers.remove(observer);
    }

    /** 向服务器查询当前用户的 IM 班级，有班级即为 IM 用户 */
    public void refreshImState() {
        SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v3/im/userlist")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .params("sso_id", UserSession.getSsoUserId())
                .execute(JsonArray.class)
                .subscribeWith(new BaseSubscriber<JsonArray>() {
                    @Override
                    public void onNext(JsonArray list) {
                        // An empty array means no IM class, so the user is not an IM user.
                        imUser = list.size() > 0;
                        for (ImStateObserver observer : observers) {
                            observer.updateIsImUser(imUser);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    /** 咨询消息：消息与联系人页，从会话或联系人进入聊天 */
    public void openChat(Context context) {
        DynamicDataManager.getInstance().openMessages(context);
    }
}
