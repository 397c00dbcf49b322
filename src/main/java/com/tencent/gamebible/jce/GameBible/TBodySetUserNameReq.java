/*
 * Carries a user name as a JCE struct whose only field is a string that is always written under
 * tag 0 and required on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodySetUserNameReq extends JceStruct {

	public String user_name = "";

	public void writeTo(JceOutputStream outputStream) {
		outputStream.write(user_name, 0);
	}

	public void readFrom(JceInputStream inputStream) {
		user_name = inputStream.readString(0, true);
	}
}
