/*
 * A session environment event that adds the user type, an optional extra config object, a
 * notification flag and environment details from an EnvInfo made at construction.
 */
package com.tencent.wxop.stat.event;

import android.content.Context;

import com.tencent.wxop.stat.event.e;
import com.tencent.wxop.stat.y;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EnvInfo;
import unnamed.StatUtil;

public final class SessionEnvStat extends BaseStat {
	private JSONObject extraConfig = null;

	private EnvInfo sessionReporter;

	public SessionEnvStat(Context context, int sessionIndex, JSONObject exJSON, y statCfg2) {
		super(context, sessionIndex, statCfg2);
		this.sessionReporter = new EnvInfo(context);
		this.extraConfig = exJSON;
	}

	@Override
	public final boolean fillJson(JSONObject json) throws JSONException {
		if (this.userInfo != null) {
			json.put("ut", this.userInfo.getUserType());
		}
		if (this.extraConfig != null) {
			// The extra config is nested as an object under cfg, not merged into the top level.
			json.put("cfg", this.extraConfig);
		}
		// ncts is written only when notifications are enabled; otherwise the key is absent.
		if (StatUtil.isNotificationEnabled(context)) {
			json.put("ncts", 1);
		}
		this.sessionReporter.fillJson(json, null);
		return true;
	}

	@Override
	public final e getType() {
		return e.SESSION_ENV;
	}

}
