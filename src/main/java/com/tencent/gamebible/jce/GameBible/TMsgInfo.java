/*
 * One message-box message: receiver, sequence, business and display types, sender, content type,
 * raw content bytes and time are required at tags 0 to 7, followed by an optional merge key, like
 * count and red-dot flag.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 消息盒子消息
 */
public final class TMsgInfo extends JceStruct {

	public long receiver_id = 0;// 接收人
	public long seq = 0;// 消息id
	public int business_id = 0;// 业务id
	public int msg_type = 0;// 消息样式
	public TMsgSender sender = null;// 发送人
	public int msg_style_type = 0;// 消息内容类型
	public byte[] msg_content = null;// 具体消息内容
	public int timestamp = 0;// 消息时间戳
	public String merge_key = "";// 合并消息key
	public int op_num = 0;// 点赞数
	public boolean has_red_point = true;// 是否有小圆点，true-有，false-无

	public TMsgInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.receiver_id, 0);
		_os.write(this.seq, 1);
		_os.write(this.business_id, 2);
		_os.write(this.msg_type, 3);
		_os.write(this.sender, 4);
		_os.write(this.msg_style_type, 5);
		_os.write(this.msg_content, 6);
		_os.write(this.timestamp, 7);
		if (this.merge_key != null) {
			_os.write(this.merge_key, 8);
		}
		if (this.op_num != 0) {
			_os.write(this.op_num, 9);
		}
		// Inverted check, because the default is true: a false flag is written as tag 10, while
		// true is left off and reads back as true on a fresh instance.
		if (!this.has_red_point) {
			_os.write(this.has_red_point, 10);
		}
	}

	/**
	 * Type prototypes for the sender struct and the byte array, created on the first read and
	 * shared by all instances.
	 */
	static TMsgSender cache_sender;
	static byte[] cache_msg_content;

	public void readFrom(JceInputStream _is) {
		this.receiver_id = _is.read(this.receiver_id, 0, true);
		this.seq = _is.read(this.seq, 1, true);
		this.business_id = _is.read(this.business_id, 2, true);
		this.msg_type = _is.read(this.msg_type, 3, true);
		if (null == cache_sender) {
			cache_sender = new TMsgSender();
		}
		this.sender = (TMsgSender) _is.read(cache_sender, 4, true);
		this.msg_style_type = _is.read(this.msg_style_type, 5, true);
		// The one-byte array only marks tag 6 as a byte array for the decoder; the decoded array
		// is returned in its place.
		if (null == cache_msg_content) {
			cache_msg_content = new byte[1];
			((byte[]) cache_msg_content)[0] = 0;
		}
		this.msg_content = (byte[]) _is.read(cache_msg_content, 6, true);
		this.timestamp = _is.read(this.timestamp, 7, true);
		this.merge_key = _is.readString(8, false);
		this.op_num = _is.read(this.op_num, 9, false);
		this.has_red_point = _is.read(this.has_red_point, 10, false);
	}

}
