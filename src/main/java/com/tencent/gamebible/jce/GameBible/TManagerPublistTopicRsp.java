/*
 * Reply to publishing a topic, wrapping the resulting topic info at tag 0, which is optional both
 * when written and when read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 发布话题回包
 */
public final class TManagerPublistTopicRsp extends JceStruct {

	public TTopicInfo topic_info = null;// 话题信息

	public TManagerPublistTopicRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (null != this.topic_info) {
			_os.write(this.topic_info, 0);
		}
	}

	/**
	 * Prototype telling the decoder that tag 0 is a TTopicInfo; it is created once and shared.
	 */
	static TTopicInfo cache_topic_info;

	public void readFrom(JceInputStream _is) {
		if (null == cache_topic_info) {
			cache_topic_info = new TTopicInfo();
		}
		this.topic_info = (TTopicInfo) _is.read(cache_topic_info, 0, false);
	}

}
