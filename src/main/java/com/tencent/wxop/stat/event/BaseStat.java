/*
 * Base of the statistics events. The constructor collects the fields common to every event, and
 * toJsonString writes them followed by the subclass's own fields from fillJson. Each subclass
 * supplies getType, which also decides how the index is assigned and which common keys are
 * written. An optional config can replace the default app key, channel and version and sets the
 * important flag. The device id is static and shared by all events.
 */
package com.tencent.wxop.stat.event;

import android.content.Context;

import com.tencent.wxop.stat.event.e;
import com.tencent.wxop.stat.am;
import com.tencent.wxop.stat.w;
import com.tencent.wxop.stat.y;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonUtil;
import unnamed.StatUtil;
import unnamed.StringUtil;
import unnamed.UserInfo;

/**
 * 统计日志基类
 */
public abstract class BaseStat {

    protected static String deviceId = null;

    /**
     * 默认为null，统计日志产生时赋值
     */
    protected String appKey = null;
    /**
     * 用户信息 默认为null，统计日志产生时赋值
     */
    protected UserInfo userInfo = null;
    /**
     * 自定义用户ID
     */
    protected String customUserId = null;
    /**
     * 默认为null，统计日志产生时赋值
     */
    protected String channel = null;
    /**
     * 默认为null，统计日志产生时赋值
     */
    protected String appVersion = null;
    /**
     * 默认为false
     */
    protected boolean important = false;
    // 日志索引
    protected int index;
    /**
     * 事件发生的时间
     */
    protected long timestamp;

    protected int sessionIndex;// session 编号

    /**
     * 如果为null，则用默认的appkey，channel，version，important
     */
    private y config = null;

    protected Context context;


    BaseStat(Context context, int sessionIndex, y config) {
        super();
        this.context = context;
        // Stored in seconds, not milliseconds: 5999 ms since the epoch becomes 5.
        this.timestamp = System.currentTimeMillis() / 1000;
        this.sessionIndex = sessionIndex;
        this.channel = w.b(context);
        this.appVersion = StatUtil.getAppVersion(context);
        this.appKey = w.a(context);
        // Defaults are read from the context first. A config value overrides each one only when it
        // passes isValidString, while important is always taken from the config.
        if (config != null) {
            this.config = config;
            if (StatUtil.isValidString(config.c())) {
                this.appKey = config.c();
            }
            if (StatUtil.isValidString(config.d())) {
                this.channel = config.d();
            }
            if (StatUtil.isValidString(config.b())) {
                this.appVersion = config.b();
            }
            this.important = config.e();
        }

        this.customUserId = w.d(context);
        userInfo = am.a(context).b(context);
        // Network detector events get the negative of their type code instead of a value from
        // StatUtil.getNextIndex.
        if (getType() != e.NETWORK_DETECTOR) {
            index = StatUtil.getNextIndex(context);
        } else {
            index = -e.NETWORK_DETECTOR.a();
        }

        // Short-circuit: a valid cached deviceId is kept. Otherwise w.e(context) is stored into
        // it, and if that is not valid either, it becomes "0".
        if (!StringUtil.isValid(deviceId) && !StatUtil.isValidString(deviceId = w.e(context))) {
            deviceId = "0";
        }
    }

    /**
     * Any exception, including one from fillJson, is swallowed and yields false, leaving in place
     * whatever keys were already put.
     */
    private boolean buildJson(JSONObject json) {
        boolean ret = false;
        try {

            JsonUtil.putString(json, "ky", this.appKey);
            json.put("et", this.getType().a());
            if (this.userInfo != null) {
                json.put("ui", this.userInfo.getUserId());
                JsonUtil.putString(json, "mc", this.userInfo.getMac());
                int userType = this.userInfo.getUserType();
                json.put("ut", userType);
                if (userType == 0 && StatUtil.getTouchState(context) == 1) {
                    // 用户类型为0且状态为1时标记ia
                    json.put("ia", 1);
                }
            }
            JsonUtil.putString(json, "cui", this.customUserId);
            // Session environment events leave out av and ch.
            if (this.getType() != e.SESSION_ENV) {
                JsonUtil.putString(json, "av", this.appVersion);
                JsonUtil.putString(json, "ch", this.channel);
            }
            if (this.important) {
                json.put("impt", 1);
            }
            JsonUtil.putString(json, "mid", deviceId);
            json.put("idx", this.index);
            json.put("si", this.sessionIndex);
            json.put("ts", this.timestamp);
            json.put("dts", StatUtil.getDeviceTimeStatus(context, false));

            // Subclass fields are written last, so any key they reuse overwrites the common one.
            ret = fillJson(json);
        } catch (Throwable t) {
        }
        return ret;
    }

    public abstract boolean fillJson(JSONObject json) throws JSONException;

    public abstract e getType();

    public final long getTimestamp() {
        return this.timestamp;
    }

    // 获取config
    public final y getConfig() {
        return this.config;
    }

    // 取得上下文对象
    public final Context getContext() {
        return this.context;
    }

    public final boolean isImportant() {
        return important;
    }

    /**
     * The result of buildJson is ignored, so a failed build still returns the partial JSON rather
     * than an empty string.
     */
    public final String toJsonString() {
        String ret = "";
        try {
            JSONObject json = new JSONObject();
            buildJson(json);
            ret = json.toString();
        } catch (Throwable t) {
        }
        return ret;
    }

}
