/*
 * Payload of one IM message, shared by OIMMsgBody and OIMMsgSendInfo. Plain text goes in msg, and
 * a file to upload is referenced by sendFilePath. Uploaded media carries url plus metadata copied
 * from a MediaInfo, and an evaluation carries type, reply and items. Identity depends only on msg
 * and sendFilePath, so equals and hashCode agree and ignore every other field. The nested
 * EvaluateInfo doubles as a greenDAO PropertyConverter that stores itself as a JSON string through
 * Gson.
 */
package com.pelvavex.live.imcs.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import org.greenrobot.greendao.converter.PropertyConverter;

public class OIMMsgContent implements Serializable {
    public static final long serialVersionUID = 1L;

    /**
     * Evaluation reply with accid and value. As a PropertyConverter it maps an instance to a Gson
     * JSON string and back, and null passes through unchanged in both directions. The converter
     * methods use only their argument, never the fields of the instance they are called on.
     */
    public static class EvaluateInfo implements Serializable, PropertyConverter<EvaluateInfo, String> {
        public static final long serialVersionUID = 1387037573273589855L;
        public String accid;
        public String value;

        public EvaluateInfo(String value) {
            this.value = value;
        }

        @Override
        public String convertToDatabaseValue(EvaluateInfo entityProperty) {
            if (entityProperty == null) {
                return null;
            } else {
                // A new Gson is built on each call. The JSON keys are the field names accid and
                // value, and with Gson's default settings a null field is left out of the output.
                Gson gson = new Gson();
                return gson.toJson(entityProperty);
            }
        }

        @Override
        public EvaluateInfo convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            } else {
                // Parses with the same field-name mapping, so a string written by
                // convertToDatabaseValue reads back with the same accid and value. Malformed JSON
                // makes Gson throw instead of returning null.
                Gson gson = new Gson();
                return gson.fromJson(databaseValue, EvaluateInfo.class);
            }
        }

        public String getAccid() {
            return accid;
        }

        public String getValue() {
            return value;
        }

        public void setAccid(String accid) {
            this.accid = accid;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public EvaluateInfo() {
        }
    }

    public Long id;
    public String msg_id;
    public String session_id;
    public String local_msg_id;
    public String msg;
    public String sendFilePath;
    public String name;
    public String md5;
    public String ext;
    public String url;
    public String downloadPath;
    public String thumb_url;
    public int w;
    public int h;
    public long size;
    public long dur;
    public String cover_url;
    public int orientation;
    public String local_session_id;
    /**
     * 消息类型
     */
    public String type;
    /**
     * 评价信息
     */
    public EvaluateInfo reply;
    /**
     * Evaluation items are stored as given; neither setItems nor the full constructor copies the
     * list or checks it for null.
     */
    public List<EvaluateModelItemBean> items;


    public void setEvaluateValue(String value) {

    }


    /**
     * isText picks the slot: true stores the string as message text, and false stores it as a file
     * path. OIMMsgBuilder passes false with file.getAbsolutePath() for audio, file, image and
     * video, and passes true for text. OIMSessionRecentInfo passes true with the stored content
     * string.
     */
    public OIMMsgContent(String msg, boolean isText) {
        if (isText) {
            this.msg = msg;
        } else {
            sendFilePath = msg;
        }
    }

    /**
     * Sets url, then copies name, duration into dur, md5, ext, width into w, height into h, size
     * and orientation from mediaInfo. With a null mediaInfo only url is set, and the rest stay
     * null or 0.
     */
    public OIMMsgContent(String url, MediaInfo mediaInfo, String path) {
        this.url = url;
        if (mediaInfo != null) {
            name = mediaInfo.name;
            dur = mediaInfo.duration;
            md5 = mediaInfo.md5;
            ext = mediaInfo.ext;
            this.w = mediaInfo.width;
            this.h = mediaInfo.height;
            size = mediaInfo.size;
            orientation = mediaInfo.orientation;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so a subclass instance never equals an OIMMsgContent. Two
        // contents built with ("hi", true) are equal even if their url, id or type differ. ("a",
        // true) and ("a", false) are not equal, because one holds msg and the other sendFilePath.
        if (null == obj || OIMMsgContent.class != obj.getClass()) {
            return false;
        }
        OIMMsgContent otherContent = (OIMMsgContent) obj;
        return Objects.equals(msg, otherContent.msg) && Objects.equals(sendFilePath, otherContent.sendFilePath);
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public long getDur() {
        return dur;
    }

    public String getExt() {
        return ext;
    }

    public int getH() {
        return h;
    }

    public Long getId() {
        return id;
    }

    public List<EvaluateModelItemBean> getItems() {
        return items;
    }

    public String getLocal_msg_id() {
        return local_msg_id;
    }

    public String getLocal_session_id() {
        return local_session_id;
    }

    public String getMd5() {
        return md5;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public String getName() {
        return name;
    }

    public int getOrientation() {
        return orientation;
    }

    public EvaluateInfo getReply() {
        return reply;
    }

    public String getSendFilePath() {
        return sendFilePath;
    }

    public String getSession_id() {
        return session_id;
    }

    public long getSize() {
        return size;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getW() {
        return w;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal contents share a hash code;
        // Objects.hash accepts null for either field.
        return Objects.hash(msg, sendFilePath);
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public void setDur(long dur) {
        this.dur = dur;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setH(int h) {
        this.h = h;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setItems(List<EvaluateModelItemBean> items) {
        this.items = items;
    }

    public void setLocal_msg_id(String local_msg_id) {
        this.local_msg_id = local_msg_id;
    }

    public void setLocal_session_id(String local_session_id) {
        this.local_session_id = local_session_id;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setReply(EvaluateInfo reply) {
        this.reply = reply;
    }

    public void setSendFilePath(String sendFilePath) {
        this.sendFilePath = sendFilePath;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setW(int w) {
        this.w = w;
    }

    @Override
    public String toString() {
        return "OIMMsgContent{" +
                "id=" + id +
                ", msg_id='" + msg_id + '\'' +
                ", session_id='" + session_id + '\'' +
                ", local_msg_id='" + local_msg_id + '\'' +
                ", msg='" + msg + '\'' +
                ", sendFilePath='" + sendFilePath + '\'' +
                ", name='" + name + '\'' +
                ", md5='" + md5 + '\'' +
                ", url='" + url + '\'' +
                ", thumb_url='" + thumb_url + '\'' +
                ", ext='" + ext + '\'' +
                ", w=" + w +
                ", h=" + h +
                ", size=" + size +
                ", downloadPath='" + downloadPath + '\'' +
                ", dur=" + dur +
                ", cover_url='" + cover_url + '\'' +
                ", orientation=" + orientation +
                ", type='" + type + '\'' +
                ", reply=" + reply +
                ", items=" + items +
                '}';
    }

    /**
     * Argument order differs from field declaration order: ext comes after thumb_url, downloadPath
     * after size, and local_session_id comes last. Positional callers must follow this list.
     */
    public OIMMsgContent(Long id, String msg_id, String session_id,
            String local_msg_id, String msg, String sendFilePath, String name,
            String md5, String url, String thumb_url, String ext, int w, int h,
            long size, String downloadPath, long dur, String cover_url,
            int orientation, String type, EvaluateInfo reply,
            List<EvaluateModelItemBean> items,String local_session_id) {
        this.id = id;
        this.msg_id = msg_id;
        this.session_id = session_id;
        this.local_msg_id = local_msg_id;
        this.msg = msg;
        this.sendFilePath = sendFilePath;
        this.name = name;
        this.md5 = md5;
        this.url = url;
        this.thumb_url = thumb_url;
        this.ext = ext;
        this.w = w;
        this.h = h;
        this.size = size;
        this.downloadPath = downloadPath;
        this.dur = dur;
        this.cover_url = cover_url;
        this.orientation = orientation;
        this.type = type;
        this.reply = reply;
        this.items = items;
        this.local_session_id = local_session_id;
    }

    public OIMMsgContent() {
    }

    /**
     * Sets only type. OIMMsgBuilder.createEvaluateMsg uses this constructor, so an evaluation's
     * value lands in type while msg and sendFilePath stay null, and all such contents compare
     * equal to one another.
     */
    public OIMMsgContent(String type) {
        this.type = type;
    }
}
