package com.dalrotia.outerevent;

/**
 * 学习包（题库）练习有变化：作业列表回到前台时重新加载
 */
public class RefreshNwnList {
}
