/*
 * An error event carrying a throwable's printed stack trace and an error type code. The
 * config-taking constructor records type 99, while the thread-taking one records type 2 and keeps
 * the thread for the environment details.
 */
package com.tencent.wxop.stat.event;

import android.content.Context;

import com.tencent.wxop.stat.event.e;
import com.tencent.wxop.stat.y;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EnvInfo;
import unnamed.JsonUtil;

/**
 * 针对Error的上报，errorType区分错误类型
 */
public final class ErrorStat extends BaseStat {

	private String stackTrace = null;// 错误栈

	private int errorType;// ea 上报数据类型

	private int maxTraceLength = 100;

	private Thread thread = null;

	public ErrorStat(Context context, int sessionID, Throwable throwable, y statCfg2) {
		super(context, sessionID, statCfg2);

		recordError(99, throwable);
	}

	public ErrorStat(Context context, int sessionID, Throwable throwable, Thread t) {
		super(context, sessionID, null);

		recordError(2, throwable);
		this.thread = t;
	}

	/**
	 * 记录错误类型和错误堆栈
	 * **/
	private void recordError(int type, Throwable throwable) {
		// A null throwable records nothing, leaving stackTrace null and errorType 0.
		if (throwable != null) {
			StringWriter stringWriter = new StringWriter();
			PrintWriter printWriter = new PrintWriter(stringWriter);
			throwable.printStackTrace(printWriter);
			this.stackTrace = stringWriter.toString();
			this.errorType = type;
			printWriter.close();
		}

	}

	@Override
	public final boolean fillJson(JSONObject json) throws JSONException {
		JsonUtil.putString(json, "er", this.stackTrace);
		json.put("ea", this.errorType);
		// Only types 2 and 3 add environment fields, passing the stored thread, which is null
		// unless the thread-taking constructor ran.
		if (errorType == 2 || errorType == 3) {
			new EnvInfo(context).fillJson(json, this.thread);
		}

		return true;
	}

	@Override
	public final e getType() {
		return e.ERROR;
	}
}
