/*
 * Holds one int result code, always written under tag 0 and read back as a required field, so a
 * stream lacking the tag fails to decode.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodySetUserNameRsp extends JceStruct {

	public int result = 0;

	public void writeTo(JceOutputStream outputStream) {
		outputStream.write(result, 0);
	}

	public void readFrom(JceInputStream inputStream) {
		result = inputStream.read(result, 0, true);
	}
}
