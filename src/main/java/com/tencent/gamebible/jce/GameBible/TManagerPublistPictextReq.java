/*
 * Publish request for a quick report: text, two tag lists and an outer link, each written only
 * when non-null and all read as optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 发布速报请求
 */
public final class TManagerPublistPictextReq extends JceStruct {

	public String text = "";// 速报文本
	public ArrayList<TPictextTag> game_tag = null;// 关联的游戏标签
	public ArrayList<TPictextTag> normal_tag = null;// 非关联的tag标签
	public TManagerOuterLinkInfo outerlink = null;// 外关

	public TManagerPublistPictextReq() {
	}

	public void writeTo(JceOutputStream _os) {
		if (this.text != null) {
			_os.write(this.text, 0);
		}
		if (this.game_tag != null) {
			_os.write(this.game_tag, 1);
		}
		if (this.normal_tag != null) {
			_os.write(this.normal_tag, 2);
		}
		if (this.outerlink != null) {
			_os.write(this.outerlink, 3);
		}
	}

	/**
	 * List prototypes for tags 1 and 2; each holds one TPictextTag so the decoder learns the
	 * element type, not to supply data.
	 */
	static ArrayList<TPictextTag> cache_game_tag;
	static ArrayList<TPictextTag> cache_normal_tag;
	static TManagerOuterLinkInfo cache_outerlink;

	public void readFrom(JceInputStream _is) {
		this.text = _is.readString(0, false);
		// Seeded once with a single blank element; the decoded list comes back as the return value
		// and is not stored in this cache.
		if (null == cache_game_tag) {
			cache_game_tag = new ArrayList<TPictextTag>();
			TPictextTag tag = new TPictextTag();
			cache_game_tag.add(tag);
		}
		this.game_tag = (ArrayList<TPictextTag>) _is.read(cache_game_tag, 1,
				false);
		if (null == cache_normal_tag) {
			cache_normal_tag = new ArrayList<TPictextTag>();
			TPictextTag tag = new TPictextTag();
			cache_normal_tag.add(tag);
		}
		this.normal_tag = (ArrayList<TPictextTag>) _is.read(cache_normal_tag,
				2, false);
		// Reuses the first-form outer link, whose readFrom requires src_url, so a tag 3 that is
		// present but lacks it fails to decode.
		if (null == cache_outerlink) {
			cache_outerlink = new TManagerOuterLinkInfo();
		}
		this.outerlink = (TManagerOuterLinkInfo) _is.read(cache_outerlink, 3,
				false);
	}

}
