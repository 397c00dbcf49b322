/*
 * Minimal medal reference of id and picture URL, both optional; a zero id is not sent and reads
 * back as the receiving object's current value.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TMedalSimpleInfo extends JceStruct {

	public int medalId = 0;
	public String picUrl = "";

	public TMedalSimpleInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		if (this.medalId != 0) {
			_os.write(this.medalId, 0);
		}
		if (this.picUrl != null) {
			_os.write(this.picUrl, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		this.medalId = _is.read(this.medalId, 0, false);
		this.picUrl = _is.readString(1, false);
	}

}
