/*
 * Event object that carries a single action code, ACTION_ENTER_EDIT_MODE (1) or
 * ACTION_EXIT_EDIT_MODE (0).
 */
package com.dalrotia.exercise.bean;

/**
 * @Description: 通知切换EditMode事件
 */
public class EditModeSwitchEvent {
	
	public static final int ACTION_EXIT_EDIT_MODE = 0;
	public static final int ACTION_ENTER_EDIT_MODE = 1;

    public int action = ACTION_EXIT_EDIT_MODE;

    public EditModeSwitchEvent(int action) {
        this.action = action;
    }

}
