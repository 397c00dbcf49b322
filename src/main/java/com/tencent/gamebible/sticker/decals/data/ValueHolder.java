/*
 * Wraps one String that is set at construction and has no setter.
 */
package com.tencent.gamebible.sticker.decals.data;

public class ValueHolder {
    private String value;

    public ValueHolder(String v) {
        this.value = v;
    }

    public String getValue() {
        return this.value;
    }
}
