/*
 * Request carrying one URL whose external-link article info is to be parsed; the URL is tag 0,
 * always written and required on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

// 解析外链文章信息
public final class TParseOutlinkArticleInfoReq extends JceStruct {

	public String url = "";

	public TParseOutlinkArticleInfoReq() {
	}

	public void writeTo(JceOutputStream jceoutputstream) {
		jceoutputstream.write(this.url, 0);
	}

	public void readFrom(JceInputStream jceinputstream) {
		this.url = jceinputstream.readString(0, true);
	}
}
