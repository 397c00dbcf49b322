/*
 * A network monitoring event that adds op, cn and sp to the common fields.
 */
package com.tencent.wxop.stat.event;

import android.content.Context;

import com.tencent.wxop.stat.event.e;
import com.tencent.wxop.stat.y;
import com.tencent.wxop.stat.z;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonUtil;
import unnamed.StatUtil;

/**
 * 
 * Network相关Event处理
 */
public final class NetworkMonitorStat extends BaseStat {

	/**
	 * Static, so the operator is read once per process and reused; a null result is retried by the
	 * next instance.
	 */
	private static String op = null;
	private String cn = null;
	private String sp = null;

	public NetworkMonitorStat(Context ctx, int sessionIndex, y statCfg2) {
		super(ctx, sessionIndex, statCfg2);
		this.cn = z.a(ctx).b();
		if (op == null) {
			op = StatUtil.getOperator(ctx);
		}
	}

	public final void setServiceParam(String p) {
		this.sp = p;
	}

	@Override
	public final boolean fillJson(JSONObject json) throws JSONException {
		JsonUtil.putString(json, "op", op);
		JsonUtil.putString(json, "cn", cn);
		// org.json put drops the key when sp is null, so sp appears only after setServiceParam has
		// set a non-null value.
		json.put("sp", this.sp);
		return true;
	}

	@Override
	public final e getType() {
		return e.NETWORK_MONITOR;
	}
}
