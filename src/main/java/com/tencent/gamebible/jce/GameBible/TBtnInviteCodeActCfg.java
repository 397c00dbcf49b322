/*
 * Holds two optional strings, tips at tag 0 and act_url at tag 1. writeTo skips either one when it
 * is null, and readFrom accepts streams lacking them.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBtnInviteCodeActCfg extends JceStruct {
	
	public String tips = "";
	public String act_url = "";

	public TBtnInviteCodeActCfg() {
	}

	public void writeTo(JceOutputStream outputStream) {
		if (tips != null) {
			outputStream.write(tips, 0);
		}
		if (act_url != null) {
			outputStream.write(act_url, 1);
		}
	}

	public void readFrom(JceInputStream inputStream) {
		tips = inputStream.readString(0, false);
		act_url = inputStream.readString(1, false);
	}
}
