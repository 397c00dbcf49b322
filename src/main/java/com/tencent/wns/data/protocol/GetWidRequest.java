/*
 * Requests a wid from the server and gets a B2 ticket back, with an optional key agreement.
 * buildBusiData runs first: it creates the OpenSSLNative instance, generates the client public key
 * and sends it with the current unique id. onResponse then uses that same sslNative and clientKey
 * to derive a shared key from the server's public key, decrypts and decodes the B2 reply, and
 * passes a B2Ticket to the callback. Every failure after the body is decoded goes to onError with
 * code 526. A PlainCryptor is used, so the session layer does not encrypt the body.
 */
package com.tencent.wns.data.protocol;

import QMF_PROTOCAL.QmfDownstream;

import QMF_SERVICE.WnsCloudCmdGetB2Rsp;
import QMF_SERVICE.WnsCloudCmdGetWidReq;
import QMF_SERVICE.WnsCloudCmdGetWidRsp;

import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.openssl.OpenSSLNative;
import com.tencent.wns.service.WnsService2;

import unnamed.CryptoUtil;
import unnamed.LogDispatcher;
import unnamed.PbUtil;
import unnamed.Cryptor;
import unnamed.PlainCryptor;
import unnamed.ReportManager;

public class GetWidRequest extends Request {
	/**
	 * Created in buildBusiData and used again in onResponse, so the reply must be handled by the
	 * same instance that built the request.
	 */
	OpenSSLNative sslNative;
	/**
	 * This is null when key generation threw. In that case the key-agreement branch runs only if
	 * the server still sends a public key.
	 */
	private byte clientKey[];/** 客户端公钥。用来与服务器协商B2 key **/

	public GetWidRequest(long seq,String anonyKey) {
		super(seq);

		setCommandName("wnscloud.getwid");
	}

	@Override
	void onResponse(QmfDownstream downStream) {
		if (downStream == null) {
			onError(526, "\u670d\u52A1\u5668\u56DE\u5E94\u8BFB\u53D6\u5931\u8D25,downStream\u4E3A\u7A7A");
			return;
		}
		byte[] role_data = downStream == null ? null : downStream.BusiBuff;
		// An empty business buffer goes to the callback directly with id 0, not through onError,
		// so it is neither logged as an error nor reported as a failed step.
		if (role_data == null || role_data.length <= 0) {
			if (callback != null) {
				callback.onError(0, 526, "\u670d\u52A1\u5668\u56DE\u5E94\u8BFB\u53D6\u5931\u8D25");
			}
		} else {
			LogDispatcher.info("GetWidRequest", String.format("[S:%d] ", this.getSeqNo()) + "GetWidRequest success");
			WnsCloudCmdGetWidRsp getWidRsp = PbUtil.decode(WnsCloudCmdGetWidRsp.class, role_data);
			if (getWidRsp == null) {
				onError(526, "\u670d\u52A1\u5668\u56DE\u5E94\u8BFB\u53D6\u5931\u8D25,getWidRsp\u89E3\u6790\u5931\u8D25");
				return;
			}
			byte[] publicServerKey = getWidRsp.public_serverkey;
			byte[] encodedB2 = getWidRsp.encode_B2;
			long wid = getWidRsp.wid;

			WnsCloudCmdGetB2Rsp b2Rsp = null;
			// Key agreement runs when either side supplied a key. For example, if clientKey is set
			// but the server key is empty, the request fails with 526 rather than falling back to
			// a plain decode.
			if ((publicServerKey != null && publicServerKey.length != 0) || clientKey != null) {
				if (publicServerKey == null || publicServerKey.length == 0) {
					onError(526, "\u670d\u52A1\u5668\u56DE\u5E94\u8BFB\u53D6\u5931\u8D25,\u670d\u52A1\u5668\u516C\u94A5\u975E\u6CD5");
					return;
				}
				if (encodedB2 == null || encodedB2.length <= 0) {
					onError(526, "\u670d\u52A1\u5668\u56DE\u5E94\u8BFB\u53D6\u5931\u8D25,encodedB2\u975E\u6CD5");
					return;
				}

				try {
					// The shared key comes from the server's public key and the private half that
					// sslNative has held since buildBusiData.
					byte[] shareKey = sslNative.computeSharedKey(publicServerKey, "");
					if (shareKey == null || shareKey.length <= 0) {
						onError(526, "\u670d\u52A1\u5668\u56DE\u5E94\u8BFB\u53D6\u5931\u8D25,\u8BA1\u7B97\u673A\u5171\u4EAB\u5BC6\u94A5\u5931\u8D25");
						return;
					}
					// The whole encodedB2 range is decrypted with the shared key. If the decode
					// fails, the result is null, which the b2Rsp check below catches.
					b2Rsp = PbUtil.decode(WnsCloudCmdGetB2Rsp.class, CryptoUtil.decrypt(encodedB2, 0, encodedB2.length, shareKey));
				} catch (Exception e) {
					LogDispatcher.debugWithThrowable("GetWidRequest", "Key Agree Failed", e);
					onError(526, "\u670d\u52A1\u5668\u56DE\u5E94\u8BFB\u53D6\u5931\u8D25,\u5F02\u5E38");
					return;
				}

			} else {
				// Neither side offered a key, so encodedB2 is read as plain protobuf without
				// decrypting it.
				b2Rsp = PbUtil.decode(WnsCloudCmdGetB2Rsp.class, encodedB2);
			}

			if (b2Rsp == null) {
				onError(526, "\u670d\u52A1\u5668\u56DE\u5E94\u8BFB\u53D6\u5931\u8D25,b2Rsp\u4E3A\u7A7A");
				return;
			}
			if (callback != null) {
				// The wid is used both as the callback id and as the ticket's owner; autoRetry
				// comes from the base Request.
				callback.onSuccess(wid, 0, new B2Ticket(wid, b2Rsp.B2, b2Rsp.GTKEY_B2), autoRetry);
			}
			// The running service is notified after the callback, and only when a service instance
			// exists.
			if (WnsService2.instance != null) {
				WnsService2.instance.onWidReady();
			}
		}

		// Reached only from the empty-buffer path or after success, because every early return
		// above has already reported through onError.
		reportStep(this.getCommandName(), downStream, "protocol = " + this.getLogInfo());
		ReportManager.getInstance().onNetworkError();
		ReportManager.getInstance().resetNetwork();
	}

	@Override
	void onError(int errCode, String errMsg) {
		LogDispatcher.error("GetWidRequest", String.format("[S:%d] ", this.getSeqNo()) + "GetWidRequest failed errCode = " + errCode + ", errMsg=" + errMsg);
		if (callback != null) {
			// Id 0 is used because no wid is known when the request fails.
			callback.onError(0, errCode, errMsg);
		}
		reportStep(this.getCommandName(), errCode, "protocol = " + this.getLogInfo());
	}

	@Override
	byte[] buildBusiData() {
		LogDispatcher.info("GetWidRequest", " getBusiData");

		try {
			// 生成协商密钥
			sslNative = new OpenSSLNative();
			// A failure here is swallowed: clientKey becomes null and the request is sent without
			// a client key.
			clientKey = sslNative.generatePublicKey("");
		} catch (Throwable e) {
			LogDispatcher.warnWithThrowable("GetWidRequest", "getBusiData Faild", e);
			clientKey = null;
		}

		WnsCloudCmdGetWidReq getwidreq = new WnsCloudCmdGetWidReq();
		getwidreq.public_clientkey = clientKey;

		// The current unique id is sent as the wid.
		getwidreq.wid = getUniqueId();
		return PbUtil.encode(getwidreq);
	}

	@Override
	protected Cryptor createProtocol() {
		return new PlainCryptor();
	}
}
