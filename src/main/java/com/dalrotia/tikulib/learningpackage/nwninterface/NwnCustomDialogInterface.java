/*
 * Two click callbacks, one for each dialog button, left and right.
 */
package com.dalrotia.tikulib.learningpackage.nwninterface;

public interface NwnCustomDialogInterface {

    void leftClick();

    void rightClick();
}
