/*
 * A question-and-answer chat message that adds a visibility status, a question id and the asker's
 * uuid to the chat fields. A non-empty question_id marks the message as an answer, and the helpers
 * check ownership against the current user through ZGLUtils.
 */
package com.pelvavex.live.bean;

import android.content.Context;
import android.text.TextUtils;

import com.pelvavex.live.util.ZGLUtils;

import java.util.List;

public class ZGLMqttQAChatBean extends ZGLMqttChatBean {

    public int status;//0:公开（老师全员回复），1:私有（老师点对点回复），2:公开（老师点对点回复）
    public String question_id;//提问ID ，提问时候不需要传，回复提问的时候给一个提问id

    public String questioner_uuid;//提问人的id

    public ZGLMqttQAChatBean(String nickname, String time, String role, List<ZGLMqttContentDataBean> content, String question_id, int status, String id, String uuid, String roomId) {
        // Passes an empty type, so isAnnounceType is false for every bean built here.
        super(nickname, time, role, content, id, uuid, roomId, "");
        this.question_id = question_id;
        this.status = status;
    }

    @Override
    public boolean equals(Object obj) {
        // Only ids are compared; null and objects that are not QA messages are unequal.
        if (obj instanceof ZGLMqttQAChatBean) {
            ZGLMqttQAChatBean object = (ZGLMqttQAChatBean) obj;
            return this.id.equals(object.id);
        } else {
            return false;
        }
    }

    public boolean isAnswer() {
        return !TextUtils.isEmpty(question_id);
    }

    /**
     * 老师在老师端接收到的私密提问为自己发送
     *
     * @return
     */
    public boolean isQuestionMine(Context context) {
        // True for a question, not an answer, whose sender uuid is non-empty and belongs to the
        // current user.
        boolean result = !isAnswer() && !TextUtils.isEmpty(uuid) && ZGLUtils.isSelf(context, uuid);
        return result;
    }

    /**
     * 公开
     *
     * @return
     */
    public boolean isPublic() {
        // Only status 0 returns true; statuses 1 and 2 both return false.
        return status == 0;
    }

    /**
     * 是否自己提问（用于回复后的私密提问）
     *
     * @return
     */
    public boolean isOwn(Context context) {
        // Reads questioner_uuid rather than the sender uuid, so an answer can be matched to the
        // user who asked.
        boolean own = !TextUtils.isEmpty(questioner_uuid) && ZGLUtils.isSelf(context, questioner_uuid);
        return own;
    }

}
