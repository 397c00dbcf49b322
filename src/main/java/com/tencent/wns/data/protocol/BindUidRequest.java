/*
 * Sends a bind-uid command with an empty business body and reports the result to the request
 * callback and the stat logger. The constructor stores the anonymous key and timeout and writes
 * the first stat entry for the sequence number. onResponse, onError and getLogInfo later log under
 * that same sequence number, so every line about one request can be matched up.
 */
package com.tencent.wns.data.protocol;

import QMF_PROTOCAL.QmfDownstream;

import unnamed.LogDispatcher;
import unnamed.StatLogger;

public class BindUidRequest extends Request {

	public BindUidRequest(long seq, String anonyKey, String commandName, int timeOut) {
		super(seq);

		setCommandName(commandName);

		this.anonyKey = anonyKey;
		// The timeout is stored before the stat entry is written, so the log shows the value the
		// request will actually use.
		this.setTimeout(timeOut);
		StatLogger.getInstance().log(this.getSeqNo(), "seq=" + this.getSeqNo() + ",cmd=" + commandName + ",timeout="+this.timeout+ ",", true);
	}

	@Override
	void onResponse(QmfDownstream downStream) {
		// A null downstream is dropped with no log and no callback, so the caller is not told
		// anything in that case.
		if (downStream != null) {
			LogDispatcher.info("BindUidRequest", String.format("[Session No:%d] ", sessionNo)+ String.format("[S:%d] ", this.getSeqNo()) + "BindUidRequest Success " +" ,cmd="+this.getCommandName());
			StatLogger.getInstance().log(this.getSeqNo(), ", Result[WnsCode="+downStream.WnsCode+", bizCode="+downStream.BizCode+",errMs="+downStream.BizErrorMsg+"]");
			if (callback != null) {
				// Success always reports code 0 with no payload, because the bind reply's body is
				// never read.
				callback.onSuccess(getUniqueId(), 0, null,  false);
			}
		}
	}

	@Override
	void onError(int errCode, String errMsg) {
		LogDispatcher.error("BindUidRequest", String.format("[Session No:%d] ", sessionNo) + String.format("[S:%d] ", this.getSeqNo()) +"BindUidRequest Request Failed errCode = " + errCode + ", cmd="+this.getCommandName());
		StatLogger.getInstance().log(this.getSeqNo(), ", Result[requestFailed errCode ="+errCode + ", errMsg="+errMsg+"]");
		if (callback != null) {
			callback.onError(getUniqueId(), errCode,errMsg);
		}

	}

	@Override
	byte[] buildBusiData() {

		LogDispatcher.info("BindUidRequest", String.format("[Session No:%d] ", sessionNo) + String.format("[S:%d] ", this.getSeqNo())  + "BindUidRequest buildBusiData "+",cmd="+this.getCommandName());
		// Returns an empty, non-null array, so the request goes out with a zero-length business
		// body.
		return new byte[0];
	}

	@Override
	public String getLogInfo() {
		final String desc = super.getLogInfo();
		// Each time the description is built it is also written to the stat log.
		StatLogger.getInstance().log(this.getSeqNo(),desc);
		return desc;
	}

}
