/*
 * A comment record that is read-only apart from its like state: clickStatus and clickCount have
 * setters so that a like toggle can update the shown item in place. Replies nest through
 * childList. Two getters never return null. formatTime turns the millisecond createTime into a
 * date-time text.
 */
package com.pelvavex.mini.model.data;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A comment on a short video. A reply has the id of its top comment as parentId and the replied
 * user as toUser (fornickName); top comments carry their replies in childList.
 */
public class CommentEntity implements Serializable {
    private int id;
    private int videoId;
    private int userId;
    private int parentId;
    private int toUser;
    private String content;
    private String head;
    private String nickName;
    private String fornickName;
    /** 1 when the current user liked it. */
    private int clickStatus;
    private int clickCount;
    private long createTime;
    private List<CommentEntity> childList;

    public int getId() {
        return id;
    }

    public int getVideoId() {
        return videoId;
    }

    public int getUserId() {
        return userId;
    }

    public int getParentId() {
        return parentId;
    }

    public int getToUser() {
        return toUser;
    }

    public String getContent() {
        // A null content reads as "", so views can set the text directly without a check.
        return content == null ? "" : content;
    }

    public String getHead() {
        return head;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFornickName() {
        return fornickName;
    }

    public int getClickStatus() {
        return clickStatus;
    }

    public void setClickStatus(int clickStatus) {
        this.clickStatus = clickStatus;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public List<CommentEntity> getChildList() {
        // A null list gives a new empty list on each call, so anything added to it is lost. Adding
        // to a non-null list changes this comment.
        return childList == null ? new ArrayList<>() : childList;
    }

    public String formatTime() {
        // Treats createTime as epoch milliseconds and formats it to the minute in the device's
        // default time zone; Locale.CHINA affects the symbols but not the zone. For example, 0
        // shows as 1970-01-01 00:00 only on a device set to UTC.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(createTime));
    }
}
