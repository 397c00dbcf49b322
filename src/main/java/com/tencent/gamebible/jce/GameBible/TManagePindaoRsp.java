/*
 * Response holding a single int result at tag 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TManagePindaoRsp extends JceStruct {

	public int iResult = 0;

	public TManagePindaoRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		// Zero is left off the wire, and readFrom restores it because it uses the current field
		// value as the default.
		if (this.iResult != 0) {
			_os.write(this.iResult, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		this.iResult = _is.read(this.iResult, 0, false);
	}

}
