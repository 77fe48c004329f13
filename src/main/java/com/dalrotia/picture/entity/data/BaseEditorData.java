package com.dalrotia.picture.entity.data;

import com.dalrotia.picture.constant.DoodleTypes;

import java.io.Serializable;

/**
 * Parent of the data an editor tool hands back (a text, a recording …), tagged with its tool.
 */
public class BaseEditorData implements Serializable {

    public DoodleTypes doodleType;

    public BaseEditorData(DoodleTypes doodleType) {
        this.doodleType = doodleType;
    }

    public final DoodleTypes getDoodleType() {
        return doodleType;
    }
}
