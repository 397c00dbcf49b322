/*
 * Serializes a response header. seq, cmdId and resultCode are always written and are required on
 * read, while resultDesc at tag 3 is optional and is skipped when null.
 */
package com.tencent.gamebible.jce.GameBibleWithClient;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPkgRspHead  extends JceStruct{

	public long seq = 0L; //序号
	public int cmdId = 0; //协议号
	public int resultCode = 0; //错误码
	public String resultDesc = ""; //错误描述
	public TPkgRspHead() {
	}
	public void writeTo(JceOutputStream _os) {
		_os.write(seq, 0);
		_os.write(cmdId, 1);
		_os.write(resultCode, 2);
		// A null description is not sent, so a reader sees tag 3 as absent.
		if(resultDesc!=null)
		_os.write(resultDesc, 3);
	}
	public void readFrom(JceInputStream _is) {
		seq = (long) _is.read(seq, 0, true);
		cmdId = (int) _is.read(cmdId, 1, true);
		resultCode = (int) _is.read(resultCode, 2, true);
		resultDesc = (String) _is.readString(3, false);
	}
}
