/*
 * Request with a single int tag_id, always written at tag 0 and required when read back; the
 * constructor starts it at 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetRelatedTagReq extends JceStruct {

	public int tag_id;

	public TGetRelatedTagReq() {
		this.tag_id = 0;
	}

	@Override
	public void writeTo(JceOutputStream jceoutputstream) {
		jceoutputstream.write(tag_id, 0);
	}

	@Override
	public void readFrom(JceInputStream jceinputstream) {
		tag_id = jceinputstream.read(tag_id, 0, true);
	}
}
