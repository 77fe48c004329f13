/*
 * Pairs an int key with a string value, exposed through getters and public fields.
 */
package com.dalrotia.tikulib.beans.youke;

public class NodeSearchModel {
    public int key;
    public String value;

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
