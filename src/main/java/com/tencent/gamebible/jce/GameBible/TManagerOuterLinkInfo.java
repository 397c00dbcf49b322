/*
 * Outer-link details for a quick report: a required source URL at tag 0, then an optional title,
 * text and picture that are written only when non-null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 速报外关信息
 */
public final class TManagerOuterLinkInfo extends JceStruct {

	public String src_url = "";// 原始外关
	public String title = "";// 最后展示的标题
	public String url_content = "";// 最后展示的介绍文本
	public TPictextPicItem show_pic = null;// 最后展示的图片

	public TManagerOuterLinkInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.src_url, 0);
		if (this.title != null) {
			_os.write(this.title, 1);
		}
		if (this.url_content != null) {
			_os.write(this.url_content, 2);
		}
		if (this.show_pic != null) {
			_os.write(this.show_pic, 3);
		}
	}

	/**
	 * Prototype passed to the decoder so it knows tag 3 holds a TPictextPicItem; it is created on
	 * the first read and shared by every instance.
	 */
	static TPictextPicItem cache_show_pic;

	public void readFrom(JceInputStream _is) {
		this.src_url = _is.readString(0, true);
		this.title = _is.readString(1, false);
		this.url_content = _is.readString(2, false);
		if (null == cache_show_pic) {
			cache_show_pic = new TPictextPicItem();
		}
		this.show_pic = (TPictextPicItem) _is.read(cache_show_pic, 3, false);
	}

}
