/*
 * Carries two heights that the constructor sets: the edit area's height when not in full screen,
 * and the keyboard height.
 */
package com.dalrotia.practice.event;

/**
 * 软键盘弹出时，分屏下半部分跟随输入区移动。
 */
public class SplitBottomFollowEditAreaEvent {

    public int editAreaHeightWhenNotFullScreen;

    public int keyboardHeight;

    public SplitBottomFollowEditAreaEvent(int editAreaHeightWhenNotFullScreen, int keyboardHeight) {
        this.editAreaHeightWhenNotFullScreen = editAreaHeightWhenNotFullScreen;
        this.keyboardHeight = keyboardHeight;
    }
}
