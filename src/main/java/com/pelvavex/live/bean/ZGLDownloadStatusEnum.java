/*
 * Lists four download states as plain constants with no fields or methods.
 */
package com.pelvavex.live.bean;

/**
 * 下载状态
 */
public enum ZGLDownloadStatusEnum {
    NOT, DOWNLOADING, PAUSED, DOWNLOADED
}
