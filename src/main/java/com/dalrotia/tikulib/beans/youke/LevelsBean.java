/*
 * Serializable id and name string pair, with getters and public, assignable fields.
 */
package com.dalrotia.tikulib.beans.youke;

import java.io.Serializable;

public class LevelsBean implements Serializable {
    public String id;
    public String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
