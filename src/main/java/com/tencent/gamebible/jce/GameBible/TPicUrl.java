/*
 * Pairs a thumbnail URL (tag 0, always written and required on read) with a full picture URL (tag
 * 1, optional and skipped on write when null).
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPicUrl extends JceStruct {

	public String thumb_url = "";
	public String pic_url = "";

	public TPicUrl() {
	}

	public void writeTo(JceOutputStream jceoutputstream) {
		jceoutputstream.write(this.thumb_url, 0);
		if (this.pic_url != null) {
			jceoutputstream.write(this.pic_url, 1);
		}
	}

	public void readFrom(JceInputStream jceinputstream) {
		this.thumb_url = jceinputstream.readString(0, true);
		this.pic_url = jceinputstream.readString(1, false);
	}
}
