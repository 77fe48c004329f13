/*
 * Each HomeWorkSortBean carries one of these to tell which ordering its popup row stands for.
 */
package com.dalrotia.homework.constant;

/**
 * 作业排序：默认、布置时间正序/倒序、截止时间正序/倒序
 */
public enum HomeWorkSortType {
    NONE,
    TIME_POSITIVE,
    TIME_FLASHBACK,
    END_TIME_POSITIVE,
    END_TIME_FLASHBACK
}
