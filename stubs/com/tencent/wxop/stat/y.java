// Stand-in for the wxop statistics SDK's per-report settings: a key, version and channel that
// replace the defaults when set (c, b, d), and whether the report is important (e).
package com.tencent.wxop.stat;

public class y {
    private String appKey;
    private String appVersion;
    private String channel;
    private boolean important;

    public void a(String appKey) {
        this.appKey = appKey;
    }

    public String b() {
        return appVersion;
    }

    public String c() {
        return appKey;
    }

    public String d() {
        return channel;
    }

    public boolean e() {
        return important;
    }
}
