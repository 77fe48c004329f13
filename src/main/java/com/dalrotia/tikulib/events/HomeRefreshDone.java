package com.dalrotia.tikulib.events;

/**
 * 题库首页刷新结束
 */
public class HomeRefreshDone {
}
