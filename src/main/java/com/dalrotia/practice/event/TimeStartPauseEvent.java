/*
 * One flag: true means pause the timer, false means continue.
 */
package com.dalrotia.practice.event;

/**
 * 计时暂停/继续
 */
public class TimeStartPauseEvent {

    public boolean pause;
}
