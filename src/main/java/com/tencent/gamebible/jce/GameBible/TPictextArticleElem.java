/*
 * One element of a picture-text article: an int type under tag 0 and an info string under tag 1.
 * Both are always written and both are required when reading.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

// 图文外链文章内容元素
public final class TPictextArticleElem extends JceStruct {

	public int type = 0;
	public String info = "";

	public TPictextArticleElem() {
	}

	public void writeTo(JceOutputStream jceoutputstream) {
		jceoutputstream.write(this.type, 0);
		jceoutputstream.write(this.info, 1);
	}

	public void readFrom(JceInputStream jceinputstream) {
		this.type = jceinputstream.read(this.type, 0, true);
		this.info = jceinputstream.readString(1, true);
	}
}
