/*
 * Packs QQ login credentials, an account number at tag 0 and a session key string at tag 1; both
 * are always written and both are required on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * QQskey登录信息
 */
public final class TQQSkeyLoginInfo extends JceStruct {

	/**
	 * qq号码
	 */
	public long qqUin = 0L;
	/**
	 * qqskey
	 */
	public String sKey = "";

	public TQQSkeyLoginInfo() {
	}

	public void writeTo(JceOutputStream jceoutputstream) {
		jceoutputstream.write(qqUin, 0);
		jceoutputstream.write(sKey, 1);
	}

	public void readFrom(JceInputStream jceinputstream) {
		qqUin = jceinputstream.read(qqUin, 0, true);
		sKey = jceinputstream.readString(1, true);
	}
}
