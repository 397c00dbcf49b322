/*
 * Brief user record as a JCE struct. Id, name and face string are required under tags 0 to 2, and
 * the int at tag 3 is optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBriefUserInfo extends JceStruct {

	public long uid = 0L;
	public String userName = "";
	public String face = "";
	// 认证类型
	public int authen_type = 0;

	public TBriefUserInfo() {
	}

	public void writeTo(JceOutputStream outputStream) {
		outputStream.write(uid, 0);
		outputStream.write(userName, 1);
		outputStream.write(face, 2);
		// A zero value is left out. On read the current field value, 0 for a new object, serves as
		// the fallback, so zero round-trips.
		if (authen_type != 0) {
			outputStream.write(authen_type, 3);
		}
	}

	public void readFrom(JceInputStream inputStream) {
		uid = inputStream.read(uid, 0, true);
		userName = inputStream.readString(1, true);
		face = inputStream.readString(2, true);
		authen_type = inputStream.read(authen_type, 3, false);
	}
}
