/*
 * A stored ObjectBox entity pairing a userId string with a levelData string. Its id is a primitive
 * long with no accessors.
 */
package com.dalrotia.tikulib.beans;

import io.objectbox.annotation.Entity;

import io.objectbox.annotation.Id;

@Entity
public class OldPaperLevelBean {
    /**
     * Because id is primitive, an unsaved object has id 0. OldPaperLevelBeanCursor reads and
     * writes this field directly.
     */
    @Id
    public long id;
    public String userId;
    public String levelData;

    public String getLevelData() {
        return levelData;
    }

    public String getUserId() {
        return userId;
    }

    public void setLevelData(String levelData) {
        this.levelData = levelData;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
