/*
 * Upload response with a required result code at tag 0 and three optional strings (error text,
 * picture id, picture URL) at tags 1 to 3.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TUploadPictureRsp extends JceStruct 
{
	public int result = 0;
	public String error_msg = "";
	public String pic_id = "";
	public String pic_url = "";

	public TUploadPictureRsp()
	{
		result = 0;
		error_msg = "";
		pic_id = "";
		pic_url = "";
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(result, 0);
		// A null string is omitted, so tags 1 to 3 may be absent; readFrom reads them as optional.
		if (null != error_msg)
		{
			_os.write(error_msg, 1);
		}
		if (null != pic_id)
		{
			_os.write(pic_id, 2);
		}
		if (null != pic_url)
		{
			_os.write(pic_url, 3);
		}
	}

	public void readFrom(JceInputStream _is) {
		result = _is.read(result, 0, true);
		error_msg = _is.readString(1, false);
		pic_id = _is.readString(2, false);
		pic_url = _is.readString(3, false);
	}

}
