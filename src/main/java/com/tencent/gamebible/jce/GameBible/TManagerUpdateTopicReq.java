/*
 * Edit request for an existing article, keyed by topic_id, with the same type, outer-link, video
 * and operator-tag fields as the publish request, each shifted down one tag because there is no
 * text or pindao id.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 编辑文章请求
 */
public final class TManagerUpdateTopicReq extends JceStruct {

	public long topic_id = 0;// 文章id
	public int topic_type = 0;
	public TManagerOuterLinkInfoV2 outerlink = null;// 外关
	public TManagerVideoInfo video = null;// 视频
	public String operate_tag = "";// 运营标签

	public TManagerUpdateTopicReq() {
	}

	public void writeTo(JceOutputStream _os) {
		// A zero topic_id is not sent, so a receiver cannot tell it from an absent id; both read
		// back as the default.
		if (0 != this.topic_id) {
			_os.write(this.topic_id, 0);
		}
		if (0 != this.topic_type) {
			_os.write(this.topic_type, 1);
		}
		if (null != this.outerlink) {
			_os.write(this.outerlink, 2);
		}
		if (null != this.video) {
			_os.write(this.video, 3);
		}
		if (null != this.operate_tag) {
			_os.write(this.operate_tag, 4);
		}
	}

	/**
	 * Lazily built, shared prototypes for tags 2 and 3.
	 */
	static TManagerOuterLinkInfoV2 cache_outerlink;
	static TManagerVideoInfo cache_video;

	public void readFrom(JceInputStream _is) {
		this.topic_id = _is.read(this.topic_id, 0, false);
		this.topic_type = _is.read(this.topic_type, 1, false);
		if (null == cache_outerlink) {
			cache_outerlink = new TManagerOuterLinkInfoV2();
		}
		this.outerlink = (TManagerOuterLinkInfoV2) _is.read(cache_outerlink, 2,
				false);
		if (null == cache_video) {
			cache_video = new TManagerVideoInfo();
		}
		this.video = (TManagerVideoInfo) _is.read(cache_video, 3, false);
		this.operate_tag = _is.readString(4, false);
	}

}
