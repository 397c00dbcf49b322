/*
 * Completes requests from the downstream stored on them. Both methods are synchronized on the
 * instance, so delivery and completion run one at a time per instance. completeRequest records the
 * result once. A zero WnsCode decompresses BusiBuff as busiCompCtl specifies and reports success.
 * A non-zero code reports failure with BizErrorMsg, and any exception on the way becomes failure
 * 601.
 */
package com.tencent.wns.data.protocol;

import QMF_PROTOCAL.QmfBusiControl;
import QMF_PROTOCAL.QmfDownstream;

import com.qq.jce.wup.UniAttribute;
import com.tencent.wns.util.compress.CompressionFactory;
import com.tencent.wns.util.compress.Compressor;

import unnamed.ErrorMessages2;
import unnamed.LogDispatcher;

public class ResponseManager {

	/**
	 * When isClonePayload is true, the stored downstream is recorded as the result before the
	 * payload goes to handleTlv.
	 */
	public synchronized void deliverResponse(Request request,
			boolean isClonePayload, byte[] payload) {
		if (true == isClonePayload) {
			request.setResult(request.getDownstream());
		}
		if (request != null) {
			request.handleTlv(isClonePayload, payload);
		}
	}

	public synchronized void completeRequest(Request request) {
		QmfDownstream downstream;
		Compressor compressor;
		if (request != null) {
			downstream = request.getDownstream();
			if (downstream != null) {
				try {
					// Keeps a result recorded earlier, for example by deliverResponse.
					if (!request.isResultSet()) {
						request.setResult(downstream);
					}
					// Only a zero WnsCode reads Extra. With no busiCompCtl entry or a compFlag of
					// 0, BusiBuff is passed on untouched.
					if (downstream.WnsCode == 0) {
						UniAttribute attribute = new UniAttribute();
						attribute.decode(downstream.Extra);
						QmfBusiControl busiControl = (QmfBusiControl) attribute
								.get("busiCompCtl");
						// compFlag 1 selects ZIP and 2 selects GZIP. Any other non-zero value logs
						// and fails the request with 555.
						compressor = null;
						if (busiControl != null
								&& 0 != busiControl.compFlag) {
							if (1 == busiControl.compFlag) {
								compressor = CompressionFactory
										.create(com.tencent.wns.util.compress.CompressionFactory.METHOD.ZIP);
							} else if (2 == busiControl.compFlag) {
								compressor = CompressionFactory
										.create(com.tencent.wns.util.compress.CompressionFactory.METHOD.GZIP);
							}
							if (compressor != null)
								downstream.BusiBuff = compressor
										.decompress(downstream.BusiBuff);
							else {
								LogDispatcher.error(
										"ResponseManager",
										(new StringBuilder())
												.append("decompress fail , busiCtrl.compFlag = ")
												.append(busiControl.compFlag)
												.toString());
								request.handleFailure(555, ErrorMessages2.getErrorMessage(555));
								return;
							}
						}
						request.handleSuccess(downstream);
					} else {
						request.handleFailure(downstream.WnsCode,
								downstream.BizErrorMsg);
					}
				} catch (Exception e) {
					LogDispatcher.warnWithThrowable(
							"ResponseManager",
							(new StringBuilder())
									.append(String.format(
											"[S:%d] ",
											new Object[] { Integer.valueOf(request
													.getSeqNo()) }))
									.append("requestComplete fail").toString(),
							e);
					request.handleFailure(601, ErrorMessages2.getErrorMessage(601));
				}
			}
		}
	}
}
