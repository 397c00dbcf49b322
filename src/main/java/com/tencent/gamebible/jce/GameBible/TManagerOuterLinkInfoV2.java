/*
 * Second form of the outer-link record, adding summary and source at tags 4 and 5 and making every
 * field optional, src_url included, so a stream with none of tags 0 to 5 still decodes.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 速报外关信息v2
 */
public final class TManagerOuterLinkInfoV2 extends JceStruct {

	public String src_url = "";// 原始外关
	public String title = "";// 最后展示的标题
	public String url_content = "";// 最后展示的介绍文本
	public TPicItem show_pic = null;// 最后展示的图片
	public String summary = "";// 摘要
	public String source = "";// 来源

	public TManagerOuterLinkInfoV2() {
	}

	/**
	 * Each field is skipped when null; nothing here forces src_url out, unlike the first form,
	 * which writes tag 0 unconditionally.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.src_url) {
			_os.write(this.src_url, 0);
		}
		if (null != this.title) {
			_os.write(this.title, 1);
		}
		if (null != this.url_content) {
			_os.write(this.url_content, 2);
		}
		if (null != this.show_pic) {
			_os.write(this.show_pic, 3);
		}
		if (null != this.summary) {
			_os.write(this.summary, 4);
		}
		if (null != this.source) {
			_os.write(this.source, 5);
		}
	}

	/**
	 * Type prototype for the tag 3 picture, built lazily and shared across instances.
	 */
	static TPicItem cache_show_pic;

	public void readFrom(JceInputStream _is) {
		this.src_url = _is.readString(0, false);
		this.title = _is.readString(1, false);
		this.url_content = _is.readString(2, false);
		if (null == cache_show_pic) {
			cache_show_pic = new TPicItem();
		}
		this.show_pic = (TPicItem) _is.read(cache_show_pic, 3, false);
		this.summary = _is.readString(4, false);
		this.source = _is.readString(5, false);
	}

}
