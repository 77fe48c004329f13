/*
 * Holds a message's text in a public msg field that the overridden getter and setter read and
 * write directly, with no checks.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.sobot.chat.api.model.ZhiChiMessageBase;

@SuppressLint("ParcelCreator")
public class ChatMessageItem extends MessageHolder<ZhiChiMessageBase> {

    public String msg;

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public void setMsg(String msg) {
        this.msg = msg;
    }
}
