/*
 * Describes one gift entry with its exchange flag, daily limit and remaining count, serialized as
 * optional JCE tags 0 to 4.
 */
package com.tencent.gamebible.jce.ActivityProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TQBGiftInfo extends JceStruct
{

	public TQBGiftInfo ()
	{
		this.gift_id = 0;
		this.describe = "";
		// True is also the value writeTo leaves out, so the default and the omitted case agree.
		this.has_exchange = true;
		this.today_total_num = 0;
		this.today_remain_num = 0;
	}

	public int gift_id;

	public String describe;
	/**
	 * 是否已兑换
	 */
	public boolean has_exchange;
	/**
	 * 今日上限
	 */
	public int today_total_num;
	/**
	 * 今日余额
	 */
	public int today_remain_num;

	@Override
	public void writeTo(JceOutputStream _os) {
		if (0 != this.gift_id)
		{
			_os.write(this.gift_id, 0);
		}
		if (null != this.describe)
		{
			_os.write(this.describe, 1);
		}
		// Only false is written; when tag 2 is missing readFrom keeps the current value, so a
		// sender holding true sends no tag 2 and a fresh receiver still reads true.
		if (!this.has_exchange)
		{
			_os.write(this.has_exchange, 2);
		}
		if (0 != this.today_total_num)
		{
			_os.write(this.today_total_num, 3);
		}
		if (0 != this.today_remain_num)
		{
			_os.write(this.today_remain_num, 4);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.gift_id = _is.read(this.gift_id, 0, false);
		this.describe = _is.readString(1, false);
		this.has_exchange = _is.read(this.has_exchange, 2, false);
		this.today_total_num = _is.read(this.today_total_num, 3, false);
		this.today_remain_num = _is.read(this.today_remain_num, 4, false);
	}
}
