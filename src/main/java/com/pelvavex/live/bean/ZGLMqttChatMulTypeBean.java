/*
 * Chat list entry that tags an arbitrary payload with a type code. Two entries are equal when the
 * types match and the payloads are equal or both null. hashCode uses only the type, which equal
 * entries always share.
 */
package com.pelvavex.live.bean;

/**
 * 聊天列表多类型条目
 */
public class ZGLMqttChatMulTypeBean {
    public int type;//1:聊天 2:回放聊天 3:退出 4:抽奖
    public Object object;

    public ZGLMqttChatMulTypeBean(int type, Object object) {
        this.type = type;
        this.object = object;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ZGLMqttChatMulTypeBean)) {
            return false;
        }
        ZGLMqttChatMulTypeBean o = (ZGLMqttChatMulTypeBean) obj;
        return type == o.type && (object == null ? o.object == null : object.equals(o.object));
    }

    @Override
    public int hashCode() {
        return type;
    }
}
