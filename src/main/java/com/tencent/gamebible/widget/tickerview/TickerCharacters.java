package com.tencent.gamebible.widget.tickerview;

/**
 * Character lists a TickerView rolls through.
 */
public class TickerCharacters {

    public static char[] digits() {
        return "0123456789".toCharArray();
    }
}
