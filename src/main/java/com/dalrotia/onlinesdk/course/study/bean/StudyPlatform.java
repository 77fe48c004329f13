/*
 * Holds one study platform entry: key, name, avatar and count are strings set by the constructor,
 * and need_update, which the constructor leaves null. isNeed_update turns that string flag into a
 * boolean.
 */
package com.dalrotia.onlinesdk.course.study.bean;

import android.text.TextUtils;

public class StudyPlatform {

    public String key;
    public String name;
    public String avatar;
    public String count;
    public String need_update;

    public StudyPlatform(String key, String name, String avatar, String count) {
        this.key = key;
        this.name = name;
        this.avatar = avatar;
        this.count = count;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getNeed_update() {
        return need_update;
    }

    // need_update is "1" when an update is needed
    public boolean isNeed_update() {
        // TextUtils.equals copes with null, so a null need_update gives false. Only the exact
        // string "1" gives true; "true" or " 1" give false.
        return TextUtils.equals(need_update, "1");
    }

    public void setNeed_update(String need_update) {
        this.need_update = need_update;
    }

    @Override
    public String toString() {
        // Leaves out need_update and prints count without quotes, unlike the other fields.
        return "StudyPlatform{" +
                "key='" + key + '\'' +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", count=" + count +
                '}';
    }
}
