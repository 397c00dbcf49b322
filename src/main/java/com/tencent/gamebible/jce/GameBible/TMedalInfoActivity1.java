/*
 * Medal entry for an activity with id, name, description, image and whether the medal has been
 * obtained, all as optional fields.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TMedalInfoActivity1 extends JceStruct {

	public long medal_id = 0;
	public String medal_name = "";
	public String medal_desc = "";
	public String medal_img = "";
	public boolean is_got = false;

	public TMedalInfoActivity1() {
	}

	public void writeTo(JceOutputStream _os) {
		if (this.medal_id != 0) {
			_os.write(this.medal_id, 0);
		}
		if (this.medal_name != null) {
			_os.write(this.medal_name, 1);
		}
		if (this.medal_desc != null) {
			_os.write(this.medal_desc, 2);
		}
		if (this.medal_img != null) {
			_os.write(this.medal_img, 3);
		}
		// Only true is written; a false flag is absent on the wire and readFrom returns the
		// current is_got, which is false on a fresh object, so the default must stay false for the
		// round trip to hold.
		if (this.is_got) {
			_os.write(this.is_got, 4);
		}
	}

	public void readFrom(JceInputStream _is) {
		this.medal_id = _is.read(this.medal_id, 0, false);
		this.medal_name = _is.readString(1, false);
		this.medal_desc = _is.readString(2, false);
		this.medal_img = _is.readString(3, false);
		this.is_got = _is.read(this.is_got, 4, false);
	}

}
