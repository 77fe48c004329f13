/*
 * Holds what is needed to enter or replay a live session: live and playback URLs, an auth key, a
 * student password and an int type. All are plain fields with accessors and no checks.
 */
package com.dalrotia.tikulib.beans.youke;

public class LiveAuthBean {
    public String live_url;
    public String playback_url;
    public String auth_key;
    public String student_password;
    /**
     * type is 0 until set; nothing here gives its values a meaning.
     */
    public int type;

    public String getAuth_key() {
        return auth_key;
    }

    public String getLive_url() {
        return live_url;
    }

    public String getPlayback_url() {
        return playback_url;
    }

    public String getStudent_password() {
        return student_password;
    }

    public int getType() {
        return type;
    }

    public void setAuth_key(String auth_key) {
        this.auth_key = auth_key;
    }

    public void setLive_url(String live_url) {
        this.live_url = live_url;
    }

    public void setPlayback_url(String playback_url) {
        this.playback_url = playback_url;
    }

    public void setStudent_password(String student_password) {
        this.student_password = student_password;
    }

    public void setType(int type) {
        this.type = type;
    }
}
