/*
 * Carries a topic id under tag 0 and a pindao id under tag 1. Both are longs that are always
 * written and both are required when read, so a stream missing either fails to decode.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TCancelPindaoTopicTopReq extends JceStruct {

	public long topic_id = 0L;
	public long pindao_id = 0L;

	public TCancelPindaoTopicTopReq() {
	}

	public void writeTo(JceOutputStream outputStream) {
		outputStream.write(topic_id, 0);
		outputStream.write(pindao_id, 1);
	}

	public void readFrom(JceInputStream inputStream) {
		topic_id = inputStream.read(topic_id, 0, true);
		pindao_id = inputStream.read(pindao_id, 1, true);
	}
}
