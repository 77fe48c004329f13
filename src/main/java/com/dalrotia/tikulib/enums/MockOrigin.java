package com.dalrotia.tikulib.enums;

/**
 * 模考来源: 正常模考 / 补考 (passed as the "origin" extra of MockExamDetailActivity)
 */
public enum MockOrigin {
    NORMAL_MOCK(1), MAKE_UP_MOCK(2);

    public int value;

    MockOrigin(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
