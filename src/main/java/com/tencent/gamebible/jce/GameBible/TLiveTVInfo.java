/*
 * Holds one live-room TV channel record and encodes it as six tagged JCE fields, tags 0 to 5 in
 * declaration order, with readFrom requiring every tag.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 直播间电视台
 */
public final class TLiveTVInfo extends JceStruct {

	public long gameId = 0;
	public long tvId = 0;
	public String tvIcon = "";
	public String tvName = "";
	public String tvDesc = "";
	public String tvBgImg = "";

	public TLiveTVInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.gameId, 0);
		_os.write(this.tvId, 1);
		_os.write(this.tvIcon, 2);
		_os.write(this.tvName, 3);
		_os.write(this.tvDesc, 4);
		_os.write(this.tvBgImg, 5);
	}

	/**
	 * Each read is required, so a stream that lacks any of tags 0 to 5 fails to decode instead of
	 * keeping a default.
	 */
	public void readFrom(JceInputStream _is) {
		this.gameId = _is.read(this.gameId, 0, true);
		this.tvId = _is.read(this.tvId, 1, true);
		this.tvIcon = _is.readString(2, true);
		this.tvName = _is.readString(3, true);
		this.tvDesc = _is.readString(4, true);
		this.tvBgImg = _is.readString(5, true);
	}

}
