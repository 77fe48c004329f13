/*
 * HomeWorkFilterView makes one status button per constant in declaration order and matches buttons
 * back by ordinal, so reordering the constants reorders the buttons.
 */
package com.dalrotia.homework.constant;

/**
 * 作业筛选的批改状态，value 为接口的 correct_state：0 不限，1 待批改，2 已批改
 */
public enum StatusPigai {
    STATUS_UNLIMITED(0, "不限"),
    STATUS_UNCORRECTED(1, "待批改"),
    STATUS_CORRECTED(2, "已批改");

    private final int value;
    private final String label;

    StatusPigai(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public int getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
