/*
 * Holds a user's uid, user_name and face as mandatory JCE tags 0 to 2, plus optional gender and
 * qq_uin at tags 3 and 4.
 */
package com.tencent.gamebible.jce.EventDataProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class UserRegInfo extends JceStruct
{

	public UserRegInfo ()
	{
		this.uid = 0L;
		this.user_name = "";
		this.face = "";
		this.gender = 0;
		this.qq_uin = 0L;
	}

	public long uid;

	public String user_name;

	public String face;

	public int gender;

	public long qq_uin;

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.uid, 0);
		_os.write(this.user_name, 1);
		_os.write(this.face, 2);
		// A gender or qq_uin of 0 is not sent; readFrom falls back to the current values, so a
		// fresh object reads both as 0.
		if (0 != this.gender)
		{
			_os.write(this.gender, 3);
		}
		if (0L != this.qq_uin)
		{
			_os.write(this.qq_uin, 4);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.uid = _is.read(this.uid, 0, true);
		this.user_name = _is.readString(1, true);
		this.face = _is.readString(2, true);
		this.gender = _is.read(this.gender, 3, false);
		this.qq_uin = _is.read(this.qq_uin, 4, false);
	}
}
