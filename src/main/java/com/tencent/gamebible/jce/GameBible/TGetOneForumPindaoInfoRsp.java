/*
 * Response describing one forum pindao: a required count under tag 0, then optional name, icon and
 * background strings and an Android game id. writeTo skips null strings and a zero id; with
 * lAndroidGameId 0 and all strings set, only tags 0 to 3 are sent.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetOneForumPindaoInfoRsp extends JceStruct
{
	public int iCount = 0;
	public String sGameName = "";
	public String sIcon = "";
	public String sBackground = "";
	public long lAndroidGameId = 0L;

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(iCount, 0);
		if (null != sGameName) {
			_os.write(sGameName, 1);
		}
		if (null != sIcon) {
			_os.write(sIcon, 2);
		}
		if (null != sBackground) {
			_os.write(sBackground, 3);
		}
		if (0L != lAndroidGameId) {
			_os.write(lAndroidGameId, 4);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		iCount = _is.read(iCount, 0, true);
		sGameName = _is.readString(1, false);
		sIcon = _is.readString(2, false);
		sBackground = _is.readString(3, false);
		lAndroidGameId = _is.read(lAndroidGameId, 4, false);
	}
}
