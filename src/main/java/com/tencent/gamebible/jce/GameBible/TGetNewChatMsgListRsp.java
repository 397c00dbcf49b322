/*
 * Response carrying a has-more flag and a list of chat messages. readFrom requires both tags, and
 * writeTo writes both without null checks.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetNewChatMsgListRsp extends JceStruct
{
	static ArrayList<TChatMsgInfo> cache_msg_list;
	public boolean has_next = false;
	public ArrayList<TChatMsgInfo> msg_list = null;

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(has_next, 0);
		_os.write(msg_list, 1);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		has_next = _is.read(has_next, 0, true);
		// The shared one-element template list, built on first decode, gives the decoder the entry
		// type.
		if (null == cache_msg_list) {
			cache_msg_list = new ArrayList<TChatMsgInfo>();
			TChatMsgInfo info = new TChatMsgInfo();
			cache_msg_list.add(info);
		}
		msg_list = (ArrayList<TChatMsgInfo>) _is.read(cache_msg_list, 1, true);
	}
}
