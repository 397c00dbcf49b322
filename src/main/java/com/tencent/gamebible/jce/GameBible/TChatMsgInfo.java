/*
 * Chat message record as a JCE struct spanning tags 0 to 8. The message type and the two ints at
 * tags 6 and 7 are always written and required on read. Text, sequence, send time, sender, content
 * URL and session id are optional and are skipped when null or zero. The sender is decoded as a
 * nested TUserInfo through a shared prototype.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TChatMsgInfo extends JceStruct {
	
	public int message_type = 0;
	public String message_text = "";
	public long message_seq = 0L;
	public long send_time = 0L;
	public TUserInfo sender_info = null;
	// 消息图片地址或者语音地址
	public String msg_content_url = "";
	public int message_business_type = 0;
	public int chat_session_type = 0;
	public long session_id = 0L;

	public TChatMsgInfo() {
		
	}

	public void writeTo(JceOutputStream outputStream) {
		outputStream.write(message_type, 0);
		if (message_text != null) {
			outputStream.write(message_text, 1);
		}
		if (message_seq != 0L) {
			outputStream.write(message_seq, 2);
		}
		if (send_time != 0L) {
			outputStream.write(send_time, 3);
		}
		if (sender_info != null) {
			outputStream.write(sender_info, 4);
		}
		if (msg_content_url != null) {
			outputStream.write(msg_content_url, 5);
		}
		// These two ints are written even when zero, because readFrom requires tags 6 and 7.
		outputStream.write(message_business_type, 6);
		outputStream.write(chat_session_type, 7);
		if (session_id != 0L) {
			outputStream.write(session_id, 8);
		}
	}

	/**
	 * This prototype is created on the first readFrom and shared by all instances. It only tells
	 * the stream to decode tag 4 as a TUserInfo.
	 */
	static TUserInfo cache_sender_info = null;
	public void readFrom(JceInputStream inputStream) {
		message_type = inputStream.read(message_type, 0, true);
		message_text = inputStream.readString(1, false);
		message_seq = inputStream.read(message_seq, 2, false);
		send_time = inputStream.read(send_time, 3, false);
		if (cache_sender_info == null) {
			cache_sender_info = new TUserInfo();
		}
		sender_info = (TUserInfo) inputStream.read(cache_sender_info, 4, false);
		msg_content_url = inputStream.readString(5, false);
		message_business_type = inputStream.read(message_business_type, 6, true);
		chat_session_type = inputStream.read(chat_session_type, 7, true);
		session_id = inputStream.read(session_id, 8, false);
	}
}
