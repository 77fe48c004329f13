package com.dalrotia.exercise.bean;

/**
 * Token and user id returned when logging in through another channel.
 */
public class NwnToken {
    public String token;
    public String user_id;

    public String getToken() {
        return token;
    }

    public String getUser_id() {
        return user_id;
    }
}
