/*
 * Request for game classification info with a single optional showGameIndex under tag 0; writeTo
 * leaves the tag out while the value is 0, and readFrom then keeps the field's current value.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 获取游戏分类信息请求
 *
 */
public final class TGetGameClassifyInfoReq extends JceStruct {

	public int showGameIndex = 0;

	public TGetGameClassifyInfoReq() {
	}

	public void writeTo(JceOutputStream jceOutputStream) {
		if (showGameIndex != 0) {
			jceOutputStream.write(showGameIndex, 0);
		}
	}

	public void readFrom(JceInputStream jceInputStream) {
		showGameIndex = jceInputStream.read(showGameIndex, 0, false);
	}
}
