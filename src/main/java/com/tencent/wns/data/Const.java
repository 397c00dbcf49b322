/*
 * Shared constants. BusinessType lists the IM and SIMPLE business kinds.
 */
package com.tencent.wns.data;

public class Const {

    public enum BusinessType {
        IM, SIMPLE
    }
}
