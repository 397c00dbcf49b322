/*
 * Request for custom client configuration holding one reserve int; writeTo omits tag 0 while it is
 * 0, and readFrom then keeps the field's current value.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetCustomConfigReq extends JceStruct {

	public int reserve = 0;

	public TGetCustomConfigReq() {
	}

	public void writeTo(JceOutputStream jceOutputStream) {
		if (reserve != 0) {
			jceOutputStream.write(reserve, 0);
		}
	}

	public void readFrom(JceInputStream jceInputStream) {
		reserve = jceInputStream.read(reserve, 0, false);
	}
}
