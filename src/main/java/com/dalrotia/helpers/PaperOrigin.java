package com.dalrotia.helpers;

/**
 * Where a paper was opened from, sent to the server and passed between screens as "origin".
 */
public enum PaperOrigin {
    PAPER(1), BOOK(2), MOCK_EXAM(3), EVALUATE(4), AI_BOOK(5);

    private final int value;

    PaperOrigin(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
