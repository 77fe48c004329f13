/*
 * Letter labels for up to fourteen answer options, indexed from zero.
 */
package com.dalrotia.tikulib.constants;

public interface IConstants {

    /**
     * 选项名
     */
    String[] options = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N"};
}
