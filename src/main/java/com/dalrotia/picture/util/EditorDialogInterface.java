package com.dalrotia.picture.util;

/**
 * Hears which button of the editor's two-button confirm dialog was tapped.
 */
public interface EditorDialogInterface {

    void rightClick();

    void leftClick();
}
