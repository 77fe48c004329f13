package com.pelvavex.mini.model.data;

import java.io.Serializable;

/** A column (teacher's channel) to open from the video feed. */
public class ColumnBean implements Serializable {
}
