/*
 * Pairs a string with a boolean flag under JCE tags 0 and 1. Both are always written and both are
 * required when read back, so neither can be dropped.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TCheckCondition extends JceStruct {

	public String sInfo = "";
	public boolean bFlag = true;

	
	public TCheckCondition() {
		
	}

	// 写
	public void writeTo(JceOutputStream outputStream) {
		outputStream.write(sInfo, 0);
		outputStream.write(bFlag, 1);
	}

	// 读
	public void readFrom(JceInputStream inputStream) {
		sInfo = inputStream.readString(0, true);
		bFlag = inputStream.read(bFlag, 1, true);
	}
}
