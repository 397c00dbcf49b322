/*
 * Carries one uid as an optional long under tag 0. Zero is not written, and a missing tag leaves
 * the current value, 0 on a new object.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TCancelFollowUserReq extends JceStruct {

	public long uid = 0L;

	public TCancelFollowUserReq() {
	}

	public void writeTo(JceOutputStream outputStream) {
		if (uid != 0L) {
			outputStream.write(uid, 0);
		}
	}

	public void readFrom(JceInputStream inputStream) {
		uid = inputStream.read(uid, 0, false);
	}
}
