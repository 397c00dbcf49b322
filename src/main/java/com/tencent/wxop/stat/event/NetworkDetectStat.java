/*
 * A network detection event built with session 0 and one static config shared by every instance.
 * Its type makes BaseStat give it a negative index, and fillJson adds only actky from
 * w.a(context).
 */
package com.tencent.wxop.stat.event;

import android.content.Context;

import com.tencent.wxop.stat.event.e;
import com.tencent.wxop.stat.w;
import com.tencent.wxop.stat.y;

import org.json.JSONObject;

import unnamed.JsonUtil;

/**
 * 网络探测的log
 */
public final class NetworkDetectStat extends BaseStat {

    public static final y detectorConfig = new y();

    // 网络探测日志使用的appkey
    static {
        detectorConfig.a("YOUR_APP_KEY");
    }

    public NetworkDetectStat(Context context) {
        super(context, 0, detectorConfig);
    }

    @Override
    public final boolean fillJson(JSONObject json) {
        JsonUtil.putString(json, "actky", w.a(context));
        return true;
    }

    @Override
    public final e getType() {
        return e.NETWORK_DETECTOR;
    }

}
