/*
 * Holds share content, a large icon, a small icon and the share words, as plain strings returned
 * exactly as set, so any of them may be null.
 */
package com.dalrotia.onlinesdk.studyrecord.bean;

public class ShareBean {

    public String big_icon;
    public String small_icon;
    public String words;

    public String getBig_icon() {
        return big_icon;
    }

    public String getSmall_icon() {
        return small_icon;
    }

    public String getWords() {
        return words;
    }

    public void setBig_icon(String big_icon) {
        this.big_icon = big_icon;
    }

    public void setSmall_icon(String small_icon) {
        this.small_icon = small_icon;
    }

    public void setWords(String words) {
        this.words = words;
    }
}
