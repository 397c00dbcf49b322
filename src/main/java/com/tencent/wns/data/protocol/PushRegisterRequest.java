/*
 * Registers the device for push, sending the on/off switch, a flag, the scene and vendor-specific
 * ids together with BizSettings.pushUid. The constructor stores these values and buildBusiData
 * reads them later. Changing the public fields before the body is built therefore changes what is
 * sent. Success reaches the callback only when the reply has a non-empty body.
 */
package com.tencent.wns.data.protocol;

import QMF_PROTOCAL.QmfDownstream;

import QMF_SERVICE.WnsCmdPushRegisterReq;

import com.tencent.wns.service.biz.BizSettings;

import unnamed.LogDispatcher;
import unnamed.PbUtil;

public class PushRegisterRequest extends Request{
	public boolean pushOn = true;
	public int flag = 1;
	public String xiaomiId;
	public String huaweiId;
	private short scene = 0;

	public PushRegisterRequest(long seq,boolean on, int flag, byte[] pushToken,short scene,String anonyKey,String xiaomiId,String huaweiId) {
		super(seq);

		// Sequence number 999 selects the anonymous register command; any other value uses
		// wnscloud.push.register.
		this.setCommandName(seq == 999?"wnscloud.anony.register":"wnscloud.push.register");

		this.pushOn = on;
		this.flag = flag;
		this.scene = scene;
		this.anonyKey = anonyKey;

		this.xiaomiId = xiaomiId;
		this.huaweiId = huaweiId;
		LogDispatcher.info("PushRegisterRequest","PUSH-REGISTER init, with ON-OFF = " + this.pushOn + " & flag = " + flag + ",scene="+scene);
	}

	@Override
	void onResponse(QmfDownstream downStream) {
		if (downStream != null) {
			LogDispatcher.info("PushRegisterRequest",String.format("[Session No:%d] ", sessionNo)+String.format("[S:%d] ", this.getSeqNo()) + "PushRegisterRequest Success");

			// A reply with an empty body triggers no callback at all, neither success nor error.
			if (downStream.BusiBuff != null && downStream.BusiBuff.length > 0 && callback != null) {
				callback.onSuccess(getUniqueId(), 0, downStream, false);
			}
		}
	}

	@Override
	void onError(int errCode, String errMsg) {
		LogDispatcher.error("PushRegisterRequest",String.format("[Session No:%d] ", sessionNo)+String.format("[S:%d] ", this.getSeqNo()) + "PUSH-REGISTER Request Failed errCode = " + errCode);
		if (callback != null) {
			callback.onError(getUniqueId(), errCode, errMsg);
		}
	}

	@Override
	byte[] buildBusiData() {
		LogDispatcher.info("PushRegisterRequest",String.format("[Session No:%d] ", sessionNo)+String.format("[S:%d] ", this.getSeqNo())+"PUSH-REGISTER buildBusiData,anonyId=" + anonyId+",xiaomiId="+xiaomiId+",huaweiId="+huaweiId);
		// The uid comes from BizSettings.pushUid, not from the constructor arguments. It is sent
		// twice, once as bytes using String.getBytes with the platform default charset and once as
		// a string.
		byte[] data = PbUtil.encode(new WnsCmdPushRegisterReq(BizSettings.pushUid.getBytes(), null
				, pushOn, false, (short) 0, (short) 0, BizSettings.pushUid, flag, "",scene,"",this.xiaomiId,this.huaweiId));
		// An empty encoding is replaced with the single byte 32, so the body is never zero-length.
		if (data.length == 0) {
			data = new byte[]{32};
		}
		return data;
	}
}
