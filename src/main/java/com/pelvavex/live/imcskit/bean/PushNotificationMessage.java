/*
 * Carries the details of one push notification, such as sender, target conversation, title,
 * content, extra data and an optional user image, so it can pass between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, since a Parcel is read back by position with no field names. CREATOR is the hook the
 * platform uses to rebuild instances and arrays. The getters and setters are plain accessors over
 * the public fields.
 */
package com.pelvavex.live.imcskit.bean;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class PushNotificationMessage implements Parcelable {
    public int pushId;
    public long receivedTime; // 接收推送消息时间
    public String objectName; // 消息类型
    public String senderId; // 发送用户ID
    public String senderName; // 发送用户昵称
    public String senderPortrait; // 用户头像
    public String targetId; // 会话ID
    public String targetUserName; // 会话名
    public String toId; // 接收用户ID
    public String pushTitle; // 推送标题
    public String pushContent; // 推送消息内容
    public String pushData; // 推送内容附加信息
    public String extra;  //附加信息
    /**
     * Kept and parceled as a String, not a boolean.
     */
    public String isFromPush; // 是否从推送来的消息
    /**
     * Parceled along with the text fields, so the whole bitmap travels inside the Parcel; null is
     * allowed.
     */
    public Bitmap userImg;

    public String getExtra() {
        return extra;
    }

    /**
     * Fields start null or zero until the setters or the Parcel constructor fill them.
     */
    public PushNotificationMessage() {
    }

    public String getIsFromPush() {
        return isFromPush;
    }

    public void setIsFromPush(String isFromPush) {
        this.isFromPush = isFromPush;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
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

    public int getPushId() {
        return pushId;
    }

    public void setPushId(int pushId) {
        this.pushId = pushId;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(long receivedTime) {
        this.receivedTime = receivedTime;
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

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Android needs this public static field named CREATOR to unparcel the class; createFromParcel
     * hands the Parcel to the reading constructor.
     */
    public static final Parcelable.Creator<PushNotificationMessage> CREATOR = new Parcelable.Creator<PushNotificationMessage>() {
        @Override
        public PushNotificationMessage createFromParcel(Parcel source) {
            return new PushNotificationMessage(source);
        }

        @Override
        public PushNotificationMessage[] newArray(int size) {
            // Only allocates an array of nulls; callers fill in the elements.
            return new PushNotificationMessage[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the parceled contents hold no file descriptors.
        return 0;
    }

    public void setUserImg(Bitmap userImg) {
        this.userImg = userImg;
    }

    public Bitmap getUserImg() {
        return userImg;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is pushId, receivedTime, the twelve strings from objectName to isFromPush,
        // then userImg; a new field must go at the same position here and in the Parcel
        // constructor.
        dest.writeInt(this.pushId);
        dest.writeLong(this.receivedTime);
        dest.writeString(this.objectName);
        dest.writeString(this.senderId);
        dest.writeString(this.senderName);
        dest.writeString(this.senderPortrait);
        dest.writeString(this.targetId);
        dest.writeString(this.targetUserName);
        dest.writeString(this.toId);
        dest.writeString(this.pushTitle);
        dest.writeString(this.pushContent);
        dest.writeString(this.pushData);
        dest.writeString(this.extra);
        dest.writeString(this.isFromPush);
        // writeParcelable records a null marker when userImg is null, and readParcelable turns it
        // back into null.
        dest.writeParcelable(this.userImg, flags);
    }

    /**
     * Reads fields in exactly the write order; a mismatch would shift every later value into the
     * wrong field.
     */
    public PushNotificationMessage(Parcel in) {
        this.pushId = in.readInt();
        this.receivedTime = in.readLong();
        this.objectName = in.readString();
        this.senderId = in.readString();
        this.senderName = in.readString();
        this.senderPortrait = in.readString();
        this.targetId = in.readString();
        this.targetUserName = in.readString();
        this.toId = in.readString();
        this.pushTitle = in.readString();
        this.pushContent = in.readString();
        this.pushData = in.readString();
        this.extra = in.readString();
        this.isFromPush = in.readString();
        // Bitmap is a framework class, so its class loader can rebuild it.
        this.userImg = in.readParcelable(Bitmap.class.getClassLoader());
    }
}
