/*
 * A page view event that adds the page id, the referrer and, when given, a duration to the common
 * fields.
 */
package com.tencent.wxop.stat.event;

import android.content.Context;

import com.tencent.wxop.stat.event.e;
import com.tencent.wxop.stat.y;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonUtil;

/**
 * 页面访问统计
 */
public final class PageViewStat extends BaseStat {
	//pi
	String pageId;
	//rf
	String referrer;
	//du
	Long duration = null;

	/**
	 * Note the argument order: rf, the referrer, comes before pi, the page id.
	 */
	public PageViewStat(Context context, String rf, String pi, int sessionIndex, Long du, y statCfg2) {
		super(context, sessionIndex, statCfg2);

		this.referrer = rf;
		this.pageId = pi;
		this.duration = du;
	}

	@Override
	public final boolean fillJson(JSONObject json) throws JSONException {
		JsonUtil.putString(json, "pi", pageId);
		JsonUtil.putString(json, "rf", referrer);
		// A null duration leaves du out entirely.
		if (this.duration != null) {
			json.put("du", this.duration);
		}
		return true;
	}

	@Override
	public final e getType() {
		return e.PAGE_VIEW;
	}
}
