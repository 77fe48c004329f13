/*
 * A chat member's identity, group, display name, avatar and role, plus optional detail fields that
 * are assigned directly after construction. The role enum carries a label, and getRoleName turns a
 * missing role into an empty string.
 */
package com.pelvavex.live.imcs.bean;

import java.io.Serializable;

/**
 * A chat member as the app's user-info provider describes it.
 */
public class OIMUserInfo implements Serializable {

    /**
     * Member roles; roleName holds the Chinese label each role carries.
     */
    public enum OIMCSRoleEnum {
        STUDENT("学员"),
        HOST("主播"),
        AQ("助教"),
        TEACHER("老师");

        public String roleName;

        OIMCSRoleEnum(String roleName) {
            this.roleName = roleName;
        }

        public String getRoleName() {
            return roleName;
        }
    }

    public String user_id;
    public String group_id;
    public String name;
    public String avatar;
    public OIMCSRoleEnum roleEnum;
    public String remark;
    public String userClass;
    public String userDesc;
    public String mobile;
    public String roomName;

    /**
     * Sets only the five core fields; remark, userClass, userDesc, mobile and roomName stay null
     * until assigned.
     */
    public OIMUserInfo(String user_id, String group_id, String name, String avatar, OIMCSRoleEnum roleEnum) {
        this.user_id = user_id;
        this.group_id = group_id;
        this.name = name;
        this.avatar = avatar;
        this.roleEnum = roleEnum;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public OIMCSRoleEnum getRoleEnum() {
        return roleEnum;
    }

    public String getRoleName() {
        // A null role gives an empty string, not null, so callers need no null check before using
        // the label.
        return roleEnum == null ? "" : roleEnum.getRoleName();
    }

    public boolean isRolStudent() {
        // Identity comparison is enough because each enum constant exists once; a null role gives
        // false.
        return roleEnum == OIMCSRoleEnum.STUDENT;
    }

    public String getRemark() {
        return remark;
    }

    public String getUserClass() {
        return userClass;
    }

    public String getUserDesc() {
        return userDesc;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRoomName() {
        return roomName;
    }
}
