/*
 * Tests whether every bit of a flag mask is set; zero always matches.
 */
package com.tencent.base.util;

public class BaseUtils {

    public static class Bits {

        public static boolean hasFlag(int flags, int flag) {
            return (flags & flag) == flag;
        }
    }
}
