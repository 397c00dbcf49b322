/*
 * Reply to publishing a quick report, carrying the created report and a flag for sensitive words.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 发布速报回包
 */
public final class TManagerPublistPictextRsp extends JceStruct {

	public TPictextInfo pictext_info = null;// 速报信息
	public int exist_dirty_word = 0;// 是否存在敏感词

	public TManagerPublistPictextRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (this.pictext_info != null) {
			_os.write(this.pictext_info, 0);
		}
		// The flag is sent only when nonzero; a missing tag 1 reads back as the receiving object's
		// current value, which is 0 on a fresh instance.
		if (this.exist_dirty_word != 0) {
			_os.write(this.exist_dirty_word, 1);
		}
	}

	static TPictextInfo cache_pictext_info;

	public void readFrom(JceInputStream _is) {
		if (null == cache_pictext_info) {
			cache_pictext_info = new TPictextInfo();
		}
		this.pictext_info = (TPictextInfo) _is.read(cache_pictext_info, 0,
				false);
		this.exist_dirty_word = _is.read(this.exist_dirty_word, 1, false);
	}

}
