package com.dalrotia.tikulib.events;

/**
 * 关闭批改列表弹窗
 */
public class DialogCorrectListEvent {
}
