/*
 * Request holding the content string under required tag 0, plus three optional ints under tags 1
 * to 3 that are omitted when they equal their defaults.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TCheckDirtyWordReq extends JceStruct {

	// 要检测的字符
	public String content = "";
	public int replace = 0;
	public int check_level = 0;
	public int svr_decide_level = 1;

	public TCheckDirtyWordReq() {
	}

	public void writeTo(JceOutputStream outputStream) {
		outputStream.write(content, 0);
		if (replace != 0) {
			outputStream.write(replace, 1);
		}
		if (check_level != 0) {
			outputStream.write(check_level, 2);
		}
		// The default here is 1, not 0, so only values other than 1 are sent. A missing tag 3
		// reads back as the current value, 1 on a new object.
		if (svr_decide_level != 1) {
			outputStream.write(svr_decide_level, 3);
		}
	}

	public void readFrom(JceInputStream inputStream) {
		content = inputStream.readString(0, true);
		replace = inputStream.read(replace, 1, false);
		check_level = inputStream.read(check_level, 2, false);
		svr_decide_level = inputStream.read(svr_decide_level, 3, false);
	}
}
