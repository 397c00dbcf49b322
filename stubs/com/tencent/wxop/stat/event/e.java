// Stand-in for the wxop statistics SDK's event type (its core is not here): the kinds of stat the
// event classes build; a() is the number each kind is written under.
package com.tencent.wxop.stat.event;

public enum e {
    PAGE_VIEW(1), SESSION_ENV(2), ERROR(3), NETWORK_MONITOR(4), NETWORK_DETECTOR(5);

    private final int code;

    e(int code) {
        this.code = code;
    }

    public int a() {
        return code;
    }
}
