package com.dalrotia.homework.event;

/**
 * 作业有变化（提交、批改）：作业列表回到前台时重新加载
 */
public class RefreshHomeWorkList {
}
