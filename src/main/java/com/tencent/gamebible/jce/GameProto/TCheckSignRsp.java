/*
 * Serializes a response holding one boolean at tag 0, always written and required. The field
 * starts as true, so an instance that is never filled in reports signed.
 */
package com.tencent.gamebible.jce.GameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TCheckSignRsp  extends JceStruct{

	//true:已签约 false:未签约
	public boolean isSigned = true;
	public TCheckSignRsp() {

	}
	public void writeTo(JceOutputStream _os) {
		_os.write(isSigned, 0);
	}
	public void readFrom(JceInputStream _is) {
		isSigned = (boolean) _is.read(isSigned, 0, true);
	}
}
