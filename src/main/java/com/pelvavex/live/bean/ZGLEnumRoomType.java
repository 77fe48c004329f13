/*
 * Room kind enum; ZGLUserBean.getRoomType returns UNDEFINED for any room code it does not
 * recognise.
 */
package com.pelvavex.live.bean;

/**
 * 房间类型：大班、小班
 */
public enum ZGLEnumRoomType {
    BC, SC, UNDEFINED
}
