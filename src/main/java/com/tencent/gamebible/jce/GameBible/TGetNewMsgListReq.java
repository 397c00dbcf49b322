/*
 * Request for new messages to a receiver after a client sequence. The receiver and sequence are
 * always written and required on read. The padding flag is written only when true, so a false flag
 * is absent and reads back as false.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetNewMsgListReq extends JceStruct
{
	public long receiver_id = 0L;
	public long cli_seq = 0L;
	public boolean pad_with_history_msg = false;

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(receiver_id, 0);
		_os.write(cli_seq, 1);
		if (pad_with_history_msg) {
			_os.write(pad_with_history_msg, 2);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		receiver_id = _is.read(receiver_id, 0, true);
		cli_seq = _is.read(cli_seq, 1, true);
		pad_with_history_msg = _is.read(pad_with_history_msg, 2, false);
	}
}
