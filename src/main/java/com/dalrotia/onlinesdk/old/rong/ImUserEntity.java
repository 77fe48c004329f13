/*
 * Serializable record of an IM user whose setters store values unchanged while some getters fill
 * in fallbacks. getImDisPlayName prefers a non-empty remark, then a non-empty name, then a default
 * label chosen by type: 1 gives 学员 and any other value gives 班主任老师. getName applies the same
 * defaults but ignores remark, and getAvatar builds a default avatar from the display name and
 * user_id when avatar is empty. Several accessor pairs share one field, for example getId with
 * getUser_id and setLast with setIsLast, so either name reads or writes the same value.
 */
package com.dalrotia.onlinesdk.old.rong;

import android.text.TextUtils;

import java.io.Serializable;

import unnamed.AvatarUtils;
import unnamed.ImUserManager;

public class ImUserEntity implements Serializable {
    public Long ids;
    public String user_id;
    public String name;
    public String username;
    public String avatar;
    public int type;
    public String token;
    public boolean isLast;
    public int im_login;
    public String remark;
    public String first_char;
    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    public static final long serialVersionUID = -6732934817184231534L;

    /**
     * Only name, user_id and avatar are set; type stays 0, so an empty name later reads as 班主任老师.
     */
    public ImUserEntity(String user_name, String user_code, String user_avatar) {
        this.name = user_name;
        this.user_id = user_code;
        this.avatar = user_avatar;
    }

    /**
     * Arguments follow this order, not the field order: remark and first_char come before isLast
     * and im_login.
     */
    public ImUserEntity(Long ids, String user_id, String name, String username, String avatar, int type, String token, String remark, String first_char, boolean isLast, int im_login) {
        this.ids = ids;
        this.user_id = user_id;
        this.name = name;
        this.username = username;
        this.avatar = avatar;
        this.type = type;
        this.token = token;
        this.remark = remark;
        this.first_char = first_char;
        this.isLast = isLast;
        this.im_login = im_login;
    }

    public ImUserEntity() {
    }

    public Long getIds() {
        return this.ids;
    }

    public void setIds(Long ids) {
        this.ids = ids;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public String getId() {
        return this.user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * TextUtils.equals returns true when both ids are null, so a missing login id and a missing
     * user_id count as a match.
     */
    private boolean isCurrentUser() {
        return TextUtils.equals(ImUserManager.getInstance().getLoginId(), this.user_id);
    }

    /**
     * With name empty, type 1 yields 学员 and type 2 yields 班主任老师; a remark never replaces the name
     * here.
     */
    public String getName() {
        if (TextUtils.isEmpty(this.name)) {
            return this.type == 1 ? "学员" : "班主任老师";
        } else {
            return this.name;
        }
    }

    public String getDisplayName() {
        return this.getImDisPlayName();
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        // isHasAvatar reads the raw field, so it stays false even when this getter returns the
        // generated default.
        return TextUtils.isEmpty(this.avatar) ? AvatarUtils.getDefaultAvatar(this.getImDisPlayName(), this.user_id) : this.avatar;
    }

    public String getAvatarFilePath() {
        return this.getAvatar();
    }

    public boolean isHasAvatar() {
        return !TextUtils.isEmpty(this.avatar);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRemark() {
        return this.remark;
    }

    public boolean getIsLast() {
        return this.isLast;
    }

    public boolean isHasRemark() {
        return !TextUtils.isEmpty(this.remark);
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFirst_char() {
        return this.first_char;
    }

    public int getIm_login() {
        return this.im_login;
    }

    public void setIm_login(int im_login) {
        this.im_login = im_login;
    }

    public void setIsLast(boolean last) {
        this.isLast = last;
    }

    public void setLast(boolean last) {
        this.isLast = last;
    }

    public void setFirst_char(String first_char) {
        this.first_char = first_char;
    }

    public String getFirstChar() {
        return this.first_char;
    }

    public void setFirstChar(String first_char) {
        this.first_char = first_char;
    }

    public boolean isLast() {
        return this.isLast;
    }

    public String getImDisPlayName() {
        // Example: remark empty, type 3 and name null give 班主任老师; any non-empty remark wins
        // regardless of name or type.
        if (this.isHasRemark()) {
            return this.remark;
        } else if (this.type == 1) {
            return TextUtils.isEmpty(this.name) ? "学员" : this.name;
        } else {
            return TextUtils.isEmpty(this.name) ? "班主任老师" : this.name;
        }
    }

    @Override
    public String toString() {
        // Prints raw field values with no fallbacks, and leaves out ids, first_char, isLast and
        // im_login.
        return "ImUserEntity{, user_id='" + this.user_id + '\'' + ", name='" + this.name + '\'' + ", username='" + this.username + '\'' + ", avatar='" + this.avatar + '\'' + ", type=" + this.type + ", token='" + this.token + '\'' + ", remark='" + this.remark + '\'' + '}';
    }
}
