/*
 * Carries one user id as a long under tag 0. It is always written and required when read back, so
 * a stream without it fails to decode.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TCancelLiveManagerReq extends JceStruct {

	public long userId = 0L;

	public TCancelLiveManagerReq() {
	}

	public void writeTo(JceOutputStream outputStream) {
		outputStream.write(userId, 0);
	}

	public void readFrom(JceInputStream inputStream) {
		userId = inputStream.read(userId, 0, true);
	}
}
