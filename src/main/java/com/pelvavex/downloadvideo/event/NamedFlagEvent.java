/*
 * Mutable pair of a string name and a boolean flag; both are public fields with matching
 * accessors, and the name may be null since nothing checks it.
 */
package com.pelvavex.downloadvideo.event;

public class NamedFlagEvent {
    public String name;
    public boolean flag;

    public NamedFlagEvent(String name, boolean flag) {
        this.name = name;
        this.flag = flag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
