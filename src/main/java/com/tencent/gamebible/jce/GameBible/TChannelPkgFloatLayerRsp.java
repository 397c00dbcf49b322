/*
 * Holds a picture URL and a schemalUrl string as optional JCE tags 0 and 1. Null fields are not
 * written, and readFrom accepts streams lacking either tag.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TChannelPkgFloatLayerRsp extends JceStruct {
	
	public String picUrl = "";
	public String schemalUrl = "";

	public TChannelPkgFloatLayerRsp() {
	}

	public void writeTo(JceOutputStream outputStream) {
		if (picUrl != null) {
			outputStream.write(picUrl, 0);
		}
		if (schemalUrl != null) {
			outputStream.write(schemalUrl, 1);
		}
	}

	public void readFrom(JceInputStream inputStream) {
		picUrl = inputStream.readString(0, false);
		schemalUrl = inputStream.readString(1, false);
	}
}
