/*
 * Identifies an item by outer link id, pictextid, link URL and seq, each an optional JCE field at
 * tags 0 to 3.
 */
package com.tencent.gamebible.jce.EventDataProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class StopRetryInfo extends JceStruct
{

	public StopRetryInfo ()
	{
		this.sOuterLinkId = "";
		this.pictextid = 0L;
		this.outerlink_url = "";
		this.seq = "";
	}

	// 外链id
	public String sOuterLinkId;

	public long pictextid;

	public String outerlink_url;

	public String seq;

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.sOuterLinkId)
		{
			_os.write(this.sOuterLinkId, 0);
		}
		// A pictextid of 0 is not written, and readFrom keeps the current value when tag 1 is
		// missing, so 0 comes back as 0 on a fresh object.
		if (0L != this.pictextid)
		{
			_os.write(this.pictextid, 1);
		}
		if (null != this.outerlink_url)
		{
			_os.write(this.outerlink_url, 2);
		}
		if (null != this.seq)
		{
			_os.write(this.seq, 3);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.sOuterLinkId = _is.readString(0, false);
		this.pictextid = _is.read(this.pictextid, 1, false);
		this.outerlink_url = _is.readString(2, false);
		this.seq = _is.readString(3, false);
	}
}
