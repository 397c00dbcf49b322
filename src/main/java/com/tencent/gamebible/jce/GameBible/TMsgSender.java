/*
 * Sender of a message-box message: id, name and face are required at tags 0 to 2, with optional
 * user info, sender type and pindao info that are written only when set.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 消息盒子发送者信息
 */
public final class TMsgSender extends JceStruct {

	public long sender_id = 0;// 发送人id
	public String user_name = "";// 发送人名字
	public String face = "";// 发送人头像
	public TUserInfo user_info = null;// 发送人信息
	public int sender_type = 0;// 用户类型
	public TMsgPindaoBaseInfo pindao_info = null;// 频道信息

	public TMsgSender() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.sender_id, 0);
		_os.write(this.user_name, 1);
		_os.write(this.face, 2);
		if (this.user_info != null) {
			_os.write(this.user_info, 3);
		}
		// A sender_type of 0 is omitted and reads back as the current value, which is 0 on a fresh
		// object.
		if (this.sender_type != 0) {
			_os.write(this.sender_type, 4);
		}
		if (this.pindao_info != null) {
			_os.write(this.pindao_info, 5);
		}
	}

	/**
	 * Shared, lazily built prototypes that tell the decoder which struct types tags 3 and 5 hold.
	 */
	static TUserInfo cache_user_info;
	static TMsgPindaoBaseInfo cache_pindao_info;

	public void readFrom(JceInputStream _is) {
		this.sender_id = _is.read(this.sender_id, 0, true);
		this.user_name = _is.readString(1, true);
		this.face = _is.readString(2, true);
		if (null == cache_user_info) {
			cache_user_info = new TUserInfo();
		}
		this.user_info = (TUserInfo) _is.read(cache_user_info, 3, false);
		this.sender_type = _is.read(this.sender_type, 4, false);
		if (null == cache_pindao_info) {
			cache_pindao_info = new TMsgPindaoBaseInfo();
		}
		this.pindao_info = (TMsgPindaoBaseInfo) _is
				.read(cache_pindao_info, 5, false);
	}

}
