package com.dalrotia.picture.constant;

/**
 * 编辑功能: the tools of the picture editor. {@link #type} is the code an answer part carries to
 * the server (3 视频, 4 语音, 5 文件).
 */
public enum DoodleTypes {
    TYPE_NONE(0),
    TYPE_TEXT(1),
    TYPE_PHOTO(2),
    TYPE_VIDEO(3),
    TYPE_VOICE(4),
    TYPE_FILE(5),
    TYPE_SHAPE(6),
    TYPE_PEN(7),
    TYPE_LABEL(8),
    TYPE_MODIFY(9);

    private final int type;

    DoodleTypes(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
