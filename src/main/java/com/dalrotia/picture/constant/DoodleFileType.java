package com.dalrotia.picture.constant;

/**
 * 文件类型 of a picked file, from its suffix (EditorFileUtil.getFileType).
 */
public enum DoodleFileType {
    TYPE_IMAGE, TYPE_VIDEO, TYPE_RECORD, TYPE_PDF, TYPE_WORD, TYPE_EXCEL, TYPE_PPT, TYPE_ZIP, TYPE_NONE;
}
