/*
 * Video attachment record: a required main URL at tag 0, then an optional title, picture, type,
 * video URL, summary, source and tag, each written only when non-null or nonzero.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 视频信息
 */
public final class TManagerVideoInfo extends JceStruct {

	public String src_url = "";// 主地址
	public String title = "";// 标题
	public TPicItem show_pic = null;// 展示图片
	public int video_type = 0;// 视频类型
	public String video_url = "";// 视频地址
	public String summary = "";// 摘要
	public String source = "";// 来源
	public String tag = "";// 标签

	public TManagerVideoInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		// Written unconditionally, matching the required read of tag 0 below; every other tag is
		// optional.
		_os.write(this.src_url, 0);
		if (null != this.title) {
			_os.write(this.title, 1);
		}
		if (null != this.show_pic) {
			_os.write(this.show_pic, 2);
		}
		// A video_type of 0 is omitted and read back as the current value, which is 0 on a fresh
		// instance.
		if (0 != this.video_type) {
			_os.write(this.video_type, 3);
		}
		if (null != this.video_url) {
			_os.write(this.video_url, 4);
		}
		if (null != this.summary) {
			_os.write(this.summary, 5);
		}
		if (null != this.source) {
			_os.write(this.source, 6);
		}
		if (null != this.tag) {
			_os.write(this.tag, 7);
		}
	}

	/**
	 * Picture prototype for tag 2, created on the first read and shared.
	 */
	static TPicItem cache_show_pic;

	public void readFrom(JceInputStream _is) {
		this.src_url = _is.readString(0, true);
		this.title = _is.readString(1, false);
		if (null == cache_show_pic) {
			cache_show_pic = new TPicItem();
		}
		this.show_pic = (TPicItem) _is.read(cache_show_pic, 2, false);
		this.video_type = _is.read(this.video_type, 3, false);
		this.video_url = _is.readString(4, false);
		this.summary = _is.readString(5, false);
		this.source = _is.readString(6, false);
		this.tag = _is.readString(7, false);
	}

}
