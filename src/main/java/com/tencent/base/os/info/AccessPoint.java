/*
 * Names access points; NONE's name "none" is the fallback when no APN is known.
 */
package com.tencent.base.os.info;

public enum AccessPoint {
    NONE("none");

    private final String name;

    AccessPoint(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
