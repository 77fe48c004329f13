/*
 * Builds the chat API object from the application context rather than the caller's own context; a
 * null context throws IllegalArgumentException.
 */
package unnamed;

import android.content.Context;

import com.sobot.chat.api.ZhiChiApiImpl;

/**
 * 创建聊天接口实例的工厂类
 */
public class ChatApiFactory {

    public static ne4 createChatApi(Context context) {
        if (context == null)
            throw new IllegalArgumentException("The context can not be null");
        return new ZhiChiApiImpl(context.getApplicationContext());
    }
}
