/*
 * Carries a single room id string as a public field.
 */
package com.dalrotia.onlinesdk.course.live.bean;

public class SignInRoomIdBean {
    public String roomId;
}
