/*
 * Carries an invite code as an optional string under tag 0. The code is skipped on write when
 * null, and readFrom tolerates its absence.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TCheckAndJoinPindaoReq extends JceStruct {

	public String invite_code = "";

	public TCheckAndJoinPindaoReq() {
	}

	public void writeTo(JceOutputStream outputStream) {
		if (invite_code != null) {
			outputStream.write(invite_code, 0);
		}
	}

	public void readFrom(JceInputStream inputStream) {
		invite_code = inputStream.readString(0, false);
	}
}
