/*
 * Response using the same three tags as its request: session id, action type and content under
 * tags 0 to 2. Each is optional, and null strings and a zero action type are left out when
 * encoding.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetOutlinkVideoRealSrcRsp extends JceStruct
{
	public String sessionId = "";
	public int actionType = 0;
	public String content = "";

	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (null != sessionId) {
			_os.write(sessionId, 0);
		}
		if (0 != actionType) {
			_os.write(actionType, 1);
		}
		if (null != content) {
			_os.write(content, 2);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		sessionId = _is.readString(0, false);
		actionType = _is.read(actionType, 1, false);
		content = _is.readString(2, false);
	}
}
