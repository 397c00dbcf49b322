/*
 * Carries one topic id as a long under tag 0. It is always written and required on read, so
 * decoding fails without it.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TCancelShieldTopicReq extends JceStruct {

	public long topic_id = 0L;

	public TCancelShieldTopicReq() {
	}

	public void writeTo(JceOutputStream outputStream) {
		outputStream.write(topic_id, 0);
	}

	public void readFrom(JceInputStream inputStream) {
		topic_id = inputStream.read(topic_id, 0, true);
	}
}
