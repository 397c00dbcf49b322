/*
 * Response to the parse request, giving the article title (tag 0) and preview picture (tag 1).
 * Both are written unconditionally and both are required on read, so neither may be left out of a
 * stream.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

// 解析外链文章信息
public final class TParseOutlinkArticleInfoRsp extends JceStruct {

	public String title = "";
	public String previewPic = "";

	public TParseOutlinkArticleInfoRsp() {
	}

	public void writeTo(JceOutputStream jceoutputstream) {
		jceoutputstream.write(this.title, 0);
		jceoutputstream.write(this.previewPic, 1);
	}

	public void readFrom(JceInputStream jceinputstream) {
		this.title = jceinputstream.readString(0, true);
		this.previewPic = jceinputstream.readString(1, true);
	}
}
