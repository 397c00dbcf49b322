/*
 * Serializes the header of a push packet using JCE tags 0, 1, 3, 4 and 5. Tag 2 is unused, so the
 * existing numbers must not shift. seq and cmdId are always written and are required on read.
 */
package com.tencent.gamebible.jce.GameBibleWithClient;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPkgPushHead  extends JceStruct{
	public long seq = 0L; //序号
	public int cmdId = 0; //协议号
	public long uid = 0L; //目标QQ号
	public String wid = ""; //目标微信号
	public int notifyBarFlag = 0; //是否是透传
	public TPkgPushHead() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(seq, 0);
		_os.write(cmdId, 1);
		// A zero uid is omitted, and readFrom then returns the field's current value, which is 0
		// on a fresh object.
		if(uid!=0)
		_os.write(uid, 3);
		if(wid!=null)
		_os.write(wid, 4);
		if(notifyBarFlag!=0)
		_os.write(notifyBarFlag, 5);
	}
	public void readFrom(JceInputStream _is) {
		seq = (long) _is.read(seq, 0, true);
		cmdId = (int) _is.read(cmdId, 1, true);
		uid = (long) _is.read(uid, 3, false);
		wid = (String) _is.readString(4, false);
		notifyBarFlag = (int) _is.read(notifyBarFlag, 5, false);
	}
}
