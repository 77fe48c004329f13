/*
 * Stores one chosen comparison position as a database entity: a long id plus a name, an int
 * position and a string position id, each read and written through plain accessors.
 */
package com.dalrotia.practice.bean;

import io.objectbox.annotation.Entity;

import unnamed.FieldAssignable;

/**
 * 缓存所选的对比职缺
 */
@Entity()
public class MockReportPositionCompare {

    /**
     * Read by the generated id getter and overwritten by the cursor's put with the id the store
     * returns.
     */
    @FieldAssignable()
    public long id;

    public String compareName;
    public int comparePosition;
    public String comparePositionId;

    public String getCompareName() {
        return compareName;
    }

    public void setCompareName(String compareName) {
        this.compareName = compareName;
    }

    public int getComparePosition() {
        return comparePosition;
    }

    public void setComparePosition(int comparePosition) {
        this.comparePosition = comparePosition;
    }

    public String getComparePositionId() {
        return comparePositionId;
    }

    public void setComparePositionId(String comparePositionId) {
        this.comparePositionId = comparePositionId;
    }
}
