/*
 * Callback for a page that can show the mock hint dialog.
 */
package com.dalrotia.tikulib.utils;

public interface ShowMockInterface {

    void showMockHintDialog();
}
