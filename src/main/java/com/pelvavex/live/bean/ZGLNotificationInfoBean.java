/*
 * A serializable holder for one received message notification. It keeps the sender's id, name and
 * portrait address, the target's id and name, the content type, the push title, text and data, a
 * numeric id, a receipt timestamp, an extra field and a Bitmap of the sender image. Every member
 * is a plain getter or setter with no checks or defaults, so any reference field may be null and
 * the numeric fields start at 0 until a setter or direct write fills them. Callers set and read
 * the fields directly or through the accessors.
 */
package com.pelvavex.live.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

public class ZGLNotificationInfoBean implements Serializable {
    /**
     * Holds decoded image data in memory, separate from senderPortrait, which stores an address
     * string.
     */
    public Bitmap userImg;
    public long receivedTime;//消息接收时间戳
    public String objectName;//消息内容类型
    public String senderId;//消息发送人id
    public String senderName;//消息发送人名称
    public String senderPortrait;//消息发送人头像地址
    public String pushContent;//消息推送通知内容
    public String pushData;//消息推送通知数据
    public String targetId;//消息发送目标id
    public String targetUserName;//消息发送目标名称
    public int pushId;//消息id
    /**
     * Stored as text rather than a boolean, so callers compare strings to read this flag.
     */
    public String isFromPush;//是否是从消息推送通道传送过来
    public String extra;//自定义消息的扩展字段
    public String pushTitle;
    public String toId;

    public Bitmap getUserImg() {
        return userImg;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public void setUserImg(Bitmap userImg) {
        this.userImg = userImg;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(long receivedTime) {
        this.receivedTime = receivedTime;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderPortrait() {
        return senderPortrait;
    }

    public void setSenderPortrait(String senderPortrait) {
        this.senderPortrait = senderPortrait;
    }

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public String getPushData() {
        return pushData;
    }

    public void setPushData(String pushData) {
        this.pushData = pushData;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    public void setTargetUserName(String targetUserName) {
        this.targetUserName = targetUserName;
    }

    public int getPushId() {
        return pushId;
    }

    public void setPushId(int pushId) {
        this.pushId = pushId;
    }

    public String getIsFromPush() {
        return isFromPush;
    }

    public void setIsFromPush(String isFromPush) {
        this.isFromPush = isFromPush;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }
}
