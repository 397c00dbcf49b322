/*
 * Builds the handshake command, which tells the server the client's IP-selection principle,
 * operator type, background state and whether a redirect is wanted. onResponse gives the whole
 * downstream to the callback. It then decodes the reply only to report whether the server named a
 * redirect address. onError reports the failure, and for code 526 it also tells ReportManager
 * about a network error and resets it. Requests use a PlainCryptor, so the body is not encrypted
 * by the session.
 */
package com.tencent.wns.data.protocol;

import QMF_PROTOCAL.QmfDownstream;

import QMF_SERVICE.SdkConnMgrInfo;
import QMF_SERVICE.WnsCmdHandShakeReq;
import QMF_SERVICE.WnsCmdHandShakeRsp;
import QMF_SERVICE.WnsIpInfo;

import com.tencent.wns.config.Operator;

import unnamed.ByteUtil;
import unnamed.Cryptor;
import unnamed.LogDispatcher;
import unnamed.PbUtil;
import unnamed.PlainCryptor;
import unnamed.ReportManager;

public class HandShakeRequest extends Request {
	/**
	 * Sent to the server as 1 when true and 0 when false.
	 */
	boolean needRedirect = false;

	private byte ipPrinciple = 4;
	private byte apnType = Operator.Unknown.getValue();
	private byte isBackground = 0;

	/**
	 * These values are copied into fields and read only when buildBusiData builds the body.
	 */
	public HandShakeRequest(long seq, boolean isRedirect, ResponseCallback callback, byte ipPrinciple, byte apnType, byte isBackground) {
		super(seq);

		this.setCommandName("wnscloud.handshake");
		this.setCallback(callback);
		this.needRedirect = isRedirect;
		this.ipPrinciple = ipPrinciple;
		this.apnType = apnType;
		this.isBackground = isBackground;
	}

	@Override
	void onResponse(QmfDownstream downStream) {
		if (downStream != null) {
			LogDispatcher.info("HandShakeRequest", String.format("[Session No:%d] ", sessionNo) + String.format("[S:%d] ", this.getSeqNo()) + "HandShakeRequest success");
			if (callback != null) {
				// The callback gets the raw downstream and decodes it itself; the redirect check
				// below only feeds the step report.
				callback.onSuccess(getUniqueId(), 0, downStream, false);
			}

			if (downStream.BusiBuff != null && downStream.BusiBuff.length > 0) {
				WnsCmdHandShakeRsp rsp = PbUtil.decode(WnsCmdHandShakeRsp.class, downStream.BusiBuff);
				// Only the first redirect entry is reported. Its ip field is turned into bytes and
				// then into an IP string.
				if (rsp != null && rsp.redirect != null && rsp.redirect.size() > 0) {
					WnsIpInfo redirectIpInfo = rsp.redirect.get(0);
					reportStep("wnscloud.internal.handshake", downStream, "need redirect ip = " + ByteUtil.toIpString(ByteUtil.toBytes(redirectIpInfo.ip)) + ",port = " + redirectIpInfo.port);
				} else {
					reportStep("wnscloud.internal.handshake", downStream, "no need redirect");
				}
			} else {
				// An empty BusiBuff is reported the same way as a reply that lists no redirect.
				reportStep("wnscloud.internal.handshake", downStream, "no need redirect");
			}
		}
	}

	@Override
	protected Cryptor createProtocol() {
		return new PlainCryptor();
	}

	@Override
	byte[] buildBusiData() {
		LogDispatcher.info("HandShakeRequest", String.format("[Session No:%d] ", sessionNo) + String.format("[S:%d] ", this.getSeqNo()) + "getBusiData needRedirect = " + needRedirect + ",ipPrinciple = " + ipPrinciple
				+ ",apnType =" + apnType + ",isBackground = " + isBackground);
		// The three connection fields are wrapped in SdkConnMgrInfo, in the same order as the
		// constructor arguments.
		WnsCmdHandShakeReq req = new WnsCmdHandShakeReq(needRedirect == false ? 0 : 1, new SdkConnMgrInfo(ipPrinciple, apnType, isBackground));
		return PbUtil.encode(req);
	}

	@Override
	void onError(int errCode, String errMsg) {
		LogDispatcher.error("HandShakeRequest", String.format("[Session No:%d] ", sessionNo) + String.format("[S:%d] ", this.getSeqNo()) + "HandShakeRequest Failed errCode = " + errCode);
		if (callback != null) {
			callback.onError(getUniqueId(), errCode, errMsg);
		}

		// For 526 the report carries PbUtil's last error message, and ReportManager is told about
		// a network error and then reset; other codes report only the step.
		if (errCode == 526) {
			reportStep("wnscloud.internal.handshake", errCode, "no need redirect current errMessage = " + PbUtil.getErrorMessage());
			ReportManager.getInstance().onNetworkError();
			ReportManager.getInstance().resetNetwork();
		} else {
			reportStep("wnscloud.internal.handshake", errCode, "no need redirect");
		}
	}
}
