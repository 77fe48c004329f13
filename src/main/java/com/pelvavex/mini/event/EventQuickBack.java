package com.pelvavex.mini.event;

/**
 * 一键登录页面按返回键
 */
public class EventQuickBack {
}
