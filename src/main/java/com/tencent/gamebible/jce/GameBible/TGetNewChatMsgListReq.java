/*
 * Request for new chat messages after a client sequence, with a page size and an optional list of
 * accepted message types. Tags 0 and 1 are always written and required on read. Tag 2 is written
 * only when non-null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetNewChatMsgListReq extends JceStruct
{
	static ArrayList<Integer> cache_support_msg_type_list;
	public long client_seq = 0L;
	public int page_size = 0;
	public ArrayList<Integer> support_msg_type_list = null;

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(client_seq, 0);
		_os.write(page_size, 1);
		if (null != support_msg_type_list) {
			_os.write(support_msg_type_list, 2);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		client_seq = _is.read(client_seq, 0, true);
		page_size = _is.read(page_size, 1, true);
		// The template holds one Integer so the decoder knows list entries are ints. It is shared
		// across instances.
		if (null == cache_support_msg_type_list) {
			cache_support_msg_type_list = new ArrayList<Integer>();
			Integer msgType = 0;
			cache_support_msg_type_list.add(msgType);
		}
		support_msg_type_list = (ArrayList<Integer>) _is.read(
				cache_support_msg_type_list, 2, false);
	}
}
