/*
 * A Serializable holder for string pairs. setMap stores a HashMap copy, so later changes to the
 * caller's map are not seen; null stays null.
 */
package com.pelvavex.live.util;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 可放入 Bundle 的扩展参数
 */
public class ZGLSerializableMap implements Serializable {
    public HashMap<String, String> map;

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map == null ? null : new HashMap<>(map);
    }
}
