/*
 * Holds one announcement message. It carries an id and a content list from ZGLContentParentBean,
 * plus a creation time, the sender's uuid and nickname, and an optional progressTime. It can be
 * built from raw fields or copied from a ZGLMqttAnnounceBean, and two instances count as equal
 * when their ids match.
 */
package com.pelvavex.live.bean;

import java.util.List;

public class ZGLAnnounceBean extends ZGLContentParentBean {

    public String create_time;
    public String uuid;
    public String nickname;
    public long progressTime;

    /**
     * This constructor leaves progressTime at 0; the six-argument constructor sets it.
     */
    public ZGLAnnounceBean(String id, List<ZGLMqttContentDataBean> content, String create_time, String uuid, String nickname) {
        this.id = id;
        this.content = content;
        this.create_time = create_time;
        this.uuid = uuid;
        this.nickname = nickname;
    }

    public ZGLAnnounceBean(ZGLMqttAnnounceBean bean) {
        // String.valueOf turns bean.id into the String id stored here, so a numeric 42 becomes
        // "42".
        this.id = String.valueOf(bean.id);
        this.content = bean.content;
        this.create_time = bean.create_time;
        this.uuid = bean.uuid;
        this.nickname = bean.nickname;
    }

    @Override
    public boolean equals(Object obj) {
        ZGLAnnounceBean object = (ZGLAnnounceBean) obj;
        return this.id.equals(object.id);
    }

    public ZGLAnnounceBean(String id, List<ZGLMqttContentDataBean> content, String create_time, String uuid, String nickname, long progressTime) {
        this.id = id;
        this.content = content;
        this.create_time = create_time;
        this.uuid = uuid;
        this.nickname = nickname;
        this.progressTime = progressTime;
    }
}
