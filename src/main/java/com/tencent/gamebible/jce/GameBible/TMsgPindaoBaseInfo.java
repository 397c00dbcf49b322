/*
 * Pindao summary used inside message senders: name, intro, icon and id at tags 0 to 3, written
 * unconditionally and all required on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 频道信息
 */
public final class TMsgPindaoBaseInfo extends JceStruct {

	public String sName = "";// 频道名
	public String sSubtract = "";// 频道简介
	public String sIcon = "";// 图标
	public long lPindaoId = 0;// 频道ID

	public TMsgPindaoBaseInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.sName, 0);
		_os.write(this.sSubtract, 1);
		_os.write(this.sIcon, 2);
		_os.write(this.lPindaoId, 3);
	}

	/**
	 * Any missing tag makes decoding fail, and that failure also fails a TMsgSender whose tag 5
	 * carries this struct.
	 */
	public void readFrom(JceInputStream _is) {
		this.sName = _is.readString(0, true);
		this.sSubtract = _is.readString(1, true);
		this.sIcon = _is.readString(2, true);
		this.lPindaoId = _is.read(this.lPindaoId, 3, true);
	}

}
