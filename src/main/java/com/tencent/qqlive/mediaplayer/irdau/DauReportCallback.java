/*
 * Handles the outcome of an IR daily-active report: every callback is logged, and success or
 * failure is also sent as an "ir_dau" event with err_code 0 or -20001.
 */
package com.tencent.qqlive.mediaplayer.irdau;

import com.tencent.qqlive.mediaplayer.utils.Logger;
import com.tencent.qqlive.mediaplayer.report.ReportUtil;

import unnamed.ReportListener;

final class DauReportCallback implements ReportListener {

	@Override
	public void reportSuccess() {
		Logger.log("IRuiDauReport.java", 0, 40, "MediaPlayerMgr", "IRDau report success");
		ReportUtil.report("ir_dau",
				"err_code", String.valueOf(0));
	}

	@Override
	public void reportFail(String errStr) {
		Logger.log("IRuiDauReport.java", 0, 20, "MediaPlayerMgr", "IRDau report fail");
		// Uses the same -20001 code that DauReporter sends when the report call throws.
		ReportUtil.report("ir_dau",
				"err_code", String.valueOf(-20001),
				"err_desc", errStr);
	}

	@Override
	public void preReport() {
		Logger.log("IRuiDauReport.java", 0, 40, "MediaPlayerMgr", "IRDau prereport");
	}
}
