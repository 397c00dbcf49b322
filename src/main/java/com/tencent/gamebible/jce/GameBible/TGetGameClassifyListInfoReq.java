/*
 * Paging request for games in one classification. classifyId, startIndex and reqNum go out as tags
 * 0 to 2 with no default skipping, and readFrom marks all three as required.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetGameClassifyListInfoReq extends JceStruct {

	public int classifyId = 0;

	public int startIndex = 0;

	public int reqNum = 0;

	public TGetGameClassifyListInfoReq() {
	}

	public void writeTo(JceOutputStream jceOutputStream) {
		jceOutputStream.write(classifyId, 0);
		jceOutputStream.write(startIndex, 1);
		jceOutputStream.write(reqNum, 2);
	}

	public void readFrom(JceInputStream jceInputStream) {
		classifyId = jceInputStream.read(classifyId, 0, true);
		startIndex = jceInputStream.read(startIndex, 1, true);
		reqNum = jceInputStream.read(reqNum, 2, true);
	}
}
