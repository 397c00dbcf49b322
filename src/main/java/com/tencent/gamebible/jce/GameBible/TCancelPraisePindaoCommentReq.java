/*
 * Carries one comment id as a long under tag 0. It is always written and required on read, so a
 * stream lacking it cannot be decoded.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TCancelPraisePindaoCommentReq extends JceStruct {

	public long comment_id = 0L;

	public TCancelPraisePindaoCommentReq() {
	}

	public void writeTo(JceOutputStream outputStream) {
		outputStream.write(comment_id, 0);
	}

	public void readFrom(JceInputStream inputStream) {
		comment_id = inputStream.read(comment_id, 0, true);
	}
}
