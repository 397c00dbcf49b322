/*
 * Starts the IR daily-active report through ConfigManager2, passing one shared callback that
 * records the outcome.
 */
package com.tencent.qqlive.mediaplayer.irdau;

import android.content.Context;

import com.tencent.qqlive.mediaplayer.utils.Logger;
import com.tencent.qqlive.mediaplayer.report.ReportUtil;

import unnamed.ConfigManager2;
import unnamed.ReportListener;

public class DauReporter {

	private static ReportListener reportCallback = new DauReportCallback();

	/**
	 * IR数据上报
	 */
	public static void report(Context context) {
		try {
			ConfigManager2.getInstance().report(context, reportCallback);
		} catch (Throwable e) {
			// Catching Throwable keeps any failure of the report call from reaching the caller; it
			// becomes an ir_dau failure carrying the exception text.
			Logger.log("IRuiDauReport.java", 0, 20, "MediaPlayerMgr", "IRDau report throw exception!" + e.toString());
			ReportUtil.report("ir_dau", "err_code",
					String.valueOf(-20001), "err_desc", e.toString());
		}
	}
}
