/*
 * Brief medal record of id, name and icon at tags 0 to 2, all written unconditionally and all
 * required when read, so none of them can be defaulted away.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TMedalBriefInfo extends JceStruct {

	public int id = 0;
	public String name = "";
	public String icon = "";

	public TMedalBriefInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.id, 0);
		_os.write(this.name, 1);
		_os.write(this.icon, 2);
	}

	public void readFrom(JceInputStream _is) {
		this.id = _is.read(this.id, 0, true);
		this.name = _is.readString(1, true);
		this.icon = _is.readString(2, true);
	}

}
