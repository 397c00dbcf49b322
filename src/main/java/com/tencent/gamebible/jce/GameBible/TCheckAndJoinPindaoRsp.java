/*
 * Two booleans that default to true. writeTo sends each one only when it is false. readFrom keeps
 * the current value, true on a new object, when a tag is absent, so both states round-trip.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TCheckAndJoinPindaoRsp extends JceStruct {
	
	public boolean valid = true;
	// 是否加入过
	public boolean joined = true;

	public TCheckAndJoinPindaoRsp() {
		
	}

	public void writeTo(JceOutputStream outputStream) {
		if (!valid) {
			outputStream.write(valid, 0);
		}
		if (!joined) {
			outputStream.write(joined, 1);
		}
	}

	public void readFrom(JceInputStream inputStream) {
		valid = inputStream.read(valid, 0, false);
		joined = inputStream.read(joined, 1, false);
	}
}
