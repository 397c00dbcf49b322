/*
 * Response with a message list, the highest sequence, the count of new messages still left and the
 * count in this reply. writeTo writes all four tags unconditionally and readFrom requires them.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetNewMsgListRsp extends JceStruct
{
	static ArrayList<TMsgInfo> cache_msg_info_list;
	public ArrayList<TMsgInfo> msg_info_list = null;
	public long max_seq = 0L;
	public int left_new_msg_num = 0;
	public int msg_num = 0;

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(msg_info_list, 0);
		_os.write(max_seq, 1);
		_os.write(left_new_msg_num, 2);
		_os.write(msg_num, 3);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Lazily built, shared one-element template list whose entry tells the decoder each
		// element's struct type.
		if (null == cache_msg_info_list) {
			cache_msg_info_list = new ArrayList<TMsgInfo>();
			TMsgInfo info = new TMsgInfo();
			cache_msg_info_list.add(info);
		}
		msg_info_list = (ArrayList<TMsgInfo>) _is.read(cache_msg_info_list, 0,
				true);
		max_seq = _is.read(max_seq, 1, true);
		left_new_msg_num = _is.read(left_new_msg_num, 2, true);
		msg_num = _is.read(msg_num, 3, true);
	}
}
