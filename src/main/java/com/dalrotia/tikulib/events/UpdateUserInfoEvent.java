/*
 * Wraps one int updateType passed to the constructor and read back through getUpdateType.
 */
package com.dalrotia.tikulib.events;

public class UpdateUserInfoEvent {
    public int updateType;

    public UpdateUserInfoEvent(int updateType) {
        this.updateType = updateType;
    }

    public int getUpdateType() {
        return updateType;
    }
}
