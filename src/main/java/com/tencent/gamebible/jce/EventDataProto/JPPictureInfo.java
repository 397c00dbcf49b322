/*
 * Describes a picture by URL, width, height and type at JCE tags 0 to 3, all mandatory.
 */
package com.tencent.gamebible.jce.EventDataProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class JPPictureInfo extends JceStruct
{

	public JPPictureInfo ()
	{
		this.sUrl = "";
		this.iWidth = 0;
		this.iHeight = 0;
		this.iType = 0;
	}

	public String sUrl;

	public int iWidth;

	public int iHeight;

	public int iType;

	@Override
	public void writeTo(JceOutputStream _os) {

		// Every field is written even at its default, so a width of 0 is still sent, because
		// readFrom marks all four tags required.
		_os.write(this.sUrl, 0);
		_os.write(this.iWidth, 1);
		_os.write(this.iHeight, 2);
		_os.write(this.iType, 3);
	}

	@Override
	public void readFrom(JceInputStream _is) {

		this.sUrl = _is.readString(0, true);
		this.iWidth = _is.read(this.iWidth, 1, true);
		this.iHeight = _is.read(this.iHeight, 2, true);
		this.iType = _is.read(this.iType, 3, true);
	}
}
