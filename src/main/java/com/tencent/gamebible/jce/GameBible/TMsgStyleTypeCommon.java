/*
 * Common-style message content: title, picture URL, text and jump URL are required at tags 0 to 3,
 * with an optional subtitle at tag 4.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 通用样式消息
 */
public final class TMsgStyleTypeCommon extends JceStruct {

	public String title = "";// 标题
	public String pic_url = "";// 图片地址
	public String text = "";// 内容
	public String jump_url = "";// 跳转地址
	public String sub_title = "";// 副标题

	public TMsgStyleTypeCommon() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.title, 0);
		_os.write(this.pic_url, 1);
		_os.write(this.text, 2);
		_os.write(this.jump_url, 3);
		// Only the subtitle is null-checked, matching the single optional read in readFrom.
		if (this.sub_title != null) {
			_os.write(this.sub_title, 4);
		}
	}

	public void readFrom(JceInputStream _is) {
		this.title = _is.readString(0, true);
		this.pic_url = _is.readString(1, true);
		this.text = _is.readString(2, true);
		this.jump_url = _is.readString(3, true);
		this.sub_title = _is.readString(4, false);
	}

}
