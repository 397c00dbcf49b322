/*
 * Holds one voucher action record and moves it to and from JCE tags 0 to 4, with every field
 * optional on both the write and the read side.
 */
package com.tencent.gamebible.jce.ActivityProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TActionVoucherInfo extends JceStruct
{

	public TActionVoucherInfo ()
	{
		this.action_id = 0;
		this.describe = "";
		this.icon = "";
		this.points = "";
		this.get_time = 0L;
	}

	public int action_id;

	public String describe;

	public String icon;

	public String points;
	/**
	 * 获取积分时间
	 */
	public long get_time;

	@Override
	public void writeTo(JceOutputStream _os) {
		// Numeric fields equal to 0 are not written, and readFrom passes the current value as the
		// fallback, so an absent tag leaves action_id or get_time at 0 on a fresh object.
		if (0 != this.action_id)
		{
			_os.write(this.action_id, 0);
		}
		if (null != this.describe)
		{
			_os.write(this.describe, 1);
		}
		if (null != this.icon)
		{
			_os.write(this.icon, 2);
		}
		if (null != this.points)
		{
			_os.write(this.points, 3);
		}
		if (0L != this.get_time)
		{
			_os.write(this.get_time, 4);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.action_id = _is.read(this.action_id, 0, false);
		this.describe = _is.readString(1, false);
		this.icon = _is.readString(2, false);
		this.points = _is.readString(3, false);
		this.get_time = _is.read(this.get_time, 4, false);
	}
}
