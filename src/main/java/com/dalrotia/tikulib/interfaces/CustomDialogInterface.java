/*
 * Two callbacks, one per button; each tap triggers the matching method.
 */
package com.dalrotia.tikulib.interfaces;

/**
 * 两个按钮的提示框的点击回调 (BaseActivity.showDialog …)
 */
public interface CustomDialogInterface {
    void leftClick();

    void rightClick();
}
