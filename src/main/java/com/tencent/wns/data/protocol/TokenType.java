package com.tencent.wns.data.protocol;

/**
 * Token kinds carried in QmfTokenInfo.
 */
public enum TokenType {
    EMPTY(0);

    private final int value;

    TokenType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
