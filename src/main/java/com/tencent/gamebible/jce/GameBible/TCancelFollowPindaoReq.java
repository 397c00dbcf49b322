/*
 * Carries one pindao id as a long under tag 0. It is always written and required on read, so
 * decoding fails if the tag is absent.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TCancelFollowPindaoReq extends JceStruct {

	public long pindaoId = 0L;

	public TCancelFollowPindaoReq() {
	}

	public void writeTo(JceOutputStream outputStream) {
		outputStream.write(pindaoId, 0);
	}

	public void readFrom(JceInputStream inputStream) {
		pindaoId = inputStream.read(pindaoId, 0, true);
	}
}
