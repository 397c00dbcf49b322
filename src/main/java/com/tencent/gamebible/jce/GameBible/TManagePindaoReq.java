/*
 * Request carrying a list of pindao ids as one string plus an operation type, with an optional
 * parameter and reason that are encoded only when set.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TManagePindaoReq extends JceStruct {

	public String sPindaoIdList = "";
	public int iOptType = 0;
	public int iParameter = 0;
	public String sReason = "";

	public TManagePindaoReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.sPindaoIdList, 0);
		_os.write(this.iOptType, 1);
		// A zero parameter is omitted; readFrom then passes the current 0 as the default, so 0
		// round-trips without being on the wire.
		if (this.iParameter != 0) {
			_os.write(this.iParameter, 2);
		}
		if (this.sReason != null) {
			_os.write(this.sReason, 3);
		}
	}

	public void readFrom(JceInputStream _is) {
		this.sPindaoIdList = _is.readString(0, true);
		this.iOptType = _is.read(this.iOptType, 1, true);
		this.iParameter = _is.read(this.iParameter, 2, false);
		this.sReason = _is.readString(3, false);
	}

}
