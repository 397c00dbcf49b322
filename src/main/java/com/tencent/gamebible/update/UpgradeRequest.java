/*
 * Upgrade request sent by UpdateManager. It carries the last prompt time, the last prompted
 * version and an interactive type into a TBodyUpgradeReq, and declares TBodyUpgradeRsp as the
 * response body, which UpdateManager casts the response data to.
 */
package com.tencent.gamebible.update;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TBodyUpgradeReq;
import com.tencent.gamebible.jce.GameBible.TBodyUpgradeRsp;

/**
 * 升级请求
 */
public class UpgradeRequest extends JceRequest {

	public long lastPromptTime;
	public String lastPromptVer;
	public int interactiveType;

	public UpgradeRequest() {
		// 2 is the id UpdateManager switches on in its success and failure handlers.
		super(2);
	}

	@Override
	protected JceStruct getBody() {
		TBodyUpgradeReq req = new TBodyUpgradeReq();
		// Milliseconds become whole seconds: 90,500 ms is sent as 90. A value of 0, meaning never
		// prompted, stays 0.
		req.lastPromptUpgradeTime = (int) (lastPromptTime / 1000);
		req.lastPromptUpgradeVer = lastPromptVer;
		req.interactiveType = interactiveType;
		return req;
	}

	@Override
	protected Class<? extends JceStruct> getBodyClass() {
		return TBodyUpgradeRsp.class;
	}
}
