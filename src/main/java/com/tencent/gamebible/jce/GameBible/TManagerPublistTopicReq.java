/*
 * Publish request for a topic: text, pindao id, type, an optional second-form outer link or video,
 * and an operator tag; every field is optional when written and when read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 发布话题请求
 */
public final class TManagerPublistTopicReq extends JceStruct {

	public String text = "";// 文本
	public long pindao_id = 0;// 频道id
	public int topic_type = 0;
	public TManagerOuterLinkInfoV2 outerlink = null;// 外关
	public TManagerVideoInfo video = null;// 视频
	public String operate_tag = "";// 运营标签

	public TManagerPublistTopicReq() {
	}

	public void writeTo(JceOutputStream _os) {
		if (null != this.text) {
			_os.write(this.text, 0);
		}
		// Zero ids and types are left out; on read the current field value is the default, so a
		// fresh object gets 0 back.
		if (0 != this.pindao_id) {
			_os.write(this.pindao_id, 1);
		}
		if (0 != this.topic_type) {
			_os.write(this.topic_type, 2);
		}
		if (null != this.outerlink) {
			_os.write(this.outerlink, 3);
		}
		if (null != this.video) {
			_os.write(this.video, 4);
		}
		if (null != this.operate_tag) {
			_os.write(this.operate_tag, 5);
		}
	}

	/**
	 * Shared type prototypes for tags 3 and 4, built on the first readFrom call.
	 */
	static TManagerOuterLinkInfoV2 cache_outerlink;
	static TManagerVideoInfo cache_video;

	public void readFrom(JceInputStream _is) {
		this.text = _is.readString(0, false);
		this.pindao_id = _is.read(this.pindao_id, 1, false);
		this.topic_type = _is.read(this.topic_type, 2, false);
		if (null == cache_outerlink) {
			cache_outerlink = new TManagerOuterLinkInfoV2();
		}
		this.outerlink = (TManagerOuterLinkInfoV2) _is.read(cache_outerlink, 3,
				false);
		if (null == cache_video) {
			cache_video = new TManagerVideoInfo();
		}
		// A tag 4 that is present must carry src_url, which TManagerVideoInfo reads as required.
		this.video = (TManagerVideoInfo) _is.read(cache_video, 4, false);
		this.operate_tag = _is.readString(5, false);
	}

}
