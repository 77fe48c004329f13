package com.dalrotia.outerevent;

/**
 * 题库练习有变化：作业列表回到前台时重新加载
 */
public class TRefreshAllExercise {
}
