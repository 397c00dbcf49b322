/*
 * Holds one result as a long, not an int, under tag 0. It is always written and required when read
 * back.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TCancelPraisePindaoTopicRsp extends JceStruct {

	public long result = 0L;

	public TCancelPraisePindaoTopicRsp() {
	}

	public void writeTo(JceOutputStream outputStream) {
		outputStream.write(result, 0);
	}

	public void readFrom(JceInputStream inputStream) {
		result = inputStream.read(result, 0, true);
	}
}
