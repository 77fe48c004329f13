/*
 * Three media categories, each paired with a fixed integer type code from 1 to 3 and a
 * description.
 */
package com.pelvavex.live.imcs.bean;

public enum MediaTypeEnum {
    AV(1,"音视频类型"),
    IMAGE(2,"图片类型"),
    FILE(3,"文件类型");
    public int type;
    public String desc;

    MediaTypeEnum(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public int getType() {
        return type;
    }
}
