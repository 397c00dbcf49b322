/*
 * JCE struct of an optional boolean and two optional strings under tags 0 to 2. Null strings are
 * not written.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBtnSubmitCodeCfg extends JceStruct {

	public boolean is_submit = false;
	public String tips = "";
	public String desc = "";

	public TBtnSubmitCodeCfg() {
	}

	public void writeTo(JceOutputStream outputStream) {
		// Only true is written. A missing tag 0 reads back as the current value, which is false on
		// a new object, so false still round-trips.
		if (is_submit) {
			outputStream.write(is_submit, 0);
		}
		if (tips != null) {
			outputStream.write(tips, 1);
		}
		if (desc != null) {
			outputStream.write(desc, 2);
		}
	}

	public void readFrom(JceInputStream inputStream) {
		is_submit = inputStream.read(is_submit, 0, false);
		tips = inputStream.readString(1, false);
		desc = inputStream.readString(2, false);
	}
}
