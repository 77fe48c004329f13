/*
 * Process-wide holder of a user name, avatar and integer id. It is created lazily through the
 * nested holder class on the first getInstance call.
 */
package com.pelvavex.course_details.utils;

public class UserCache {

    public String userName = "";
    public String userAvatar = "";
    /**
     * -1 marks no id, both initially and after clear. Because it is a boxed Integer,
     * setUserId(null) leaves it null.
     */
    public Integer userId = -1;
    private UserCache() {
    }

    public static class UserCacheHolder {
        public static final UserCache INSTANCE = new UserCache();

        public static UserCache getInstance() {
            return INSTANCE;
        }
    }

    public static UserCache getInstance() {
        return UserCache.UserCacheHolder.getInstance();
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void clear() {
        userName = "";
        userAvatar = "";
        userId = -1;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }


}
