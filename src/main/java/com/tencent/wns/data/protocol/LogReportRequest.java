/*
 * Uploads a prebuilt log buffer as the wnscloud.reportlog command and sends the bytes unchanged.
 * Responses and errors are only logged and are never passed to a callback.
 */
package com.tencent.wns.data.protocol;

import QMF_PROTOCAL.QmfDownstream;

import unnamed.LogDispatcher;

public class LogReportRequest extends Request {
	byte[] payload = null;

	public LogReportRequest(long seq, byte[] buff, boolean domobile, boolean isZipped) {
		super(seq);
		// The domobile flag sets the retry behaviour. isZipped is not stored, so the payload goes
		// out exactly as given.
		this.setRetry(domobile);
		this.setCommandName("wnscloud.reportlog");
		payload = buff;
	}

	@Override
	void onResponse(QmfDownstream downStream) {
		LogDispatcher.info("LogReportRequest", String.format("[Session No:%d] ", sessionNo)+String.format("[S:%d] ", this.getSeqNo()) + "LogReportRequest success");
	}

	@Override
	void onError(int errCode, String errMsg) {
		LogDispatcher.error("LogReportRequest", String.format("[Session No:%d] ", sessionNo)+String.format("[S:%d] ", this.getSeqNo()) + "LogReportRequest Failed errCode = " + errCode);
	}

	@Override
	byte[] buildBusiData() {
		// Returns the caller's array itself, not a copy, so later changes to it change what is
		// sent.
		return payload;
	}
}
