/*
 * Describes one picture by URL, width and height under JCE tags 0 to 2; all three are always
 * written and all are required when read, so the struct nests as a fixed three-field record.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TRecommendPicInfo extends JceStruct {

	public String url = "";
	public int width = 0;
	public int height = 0;

	public TRecommendPicInfo() {
	}

	public void writeTo(JceOutputStream jceoutputstream) {
		jceoutputstream.write(url, 0);
		jceoutputstream.write(width, 1);
		jceoutputstream.write(height, 2);
	}

	public void readFrom(JceInputStream jceinputstream) {
		url = jceinputstream.readString(0, true);
		width = jceinputstream.read(width, 1, true);
		height = jceinputstream.read(height, 2, true);
	}
}
