/*
 * Links a medal to a pindao with a small picture URL; all three fields are optional on the wire.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TMedalInfo extends JceStruct {

	public long pindaoId = 0;
	public int medalId = 0;
	public String miniPicUrl = "";

	public TMedalInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		// Zero ids and a null URL are skipped, and readFrom keeps the current field value for any
		// missing numeric tag.
		if (this.pindaoId != 0) {
			_os.write(this.pindaoId, 0);
		}
		if (this.medalId != 0) {
			_os.write(this.medalId, 1);
		}
		if (this.miniPicUrl != null) {
			_os.write(this.miniPicUrl, 2);
		}
	}

	public void readFrom(JceInputStream _is) {
		this.pindaoId = _is.read(this.pindaoId, 0, false);
		this.medalId = _is.read(this.medalId, 1, false);
		this.miniPicUrl = _is.readString(2, false);
	}

}
