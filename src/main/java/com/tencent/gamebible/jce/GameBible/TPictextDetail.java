/*
 * Bundles a post's PictextInfo with its comment list as Jce tags 1 and 2. Tag 0 is not used. Both
 * tags are optional and are skipped on write when null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TPictextDetail extends JceStruct {

	static PictextInfo cache_pictext_info;
	static ArrayList<TPictextCommentInfo> cache_comment_list;

	public PictextInfo pictext_info = null;
	public ArrayList<TPictextCommentInfo> comment_list = null;

	public TPictextDetail() {
	}

	public void writeTo(JceOutputStream jceoutputstream) {
		if (this.pictext_info != null) {
			jceoutputstream.write(this.pictext_info, 1);
		}
		if (this.comment_list != null) {
			jceoutputstream.write(this.comment_list, 2);
		}
	}

	public void readFrom(JceInputStream jceinputstream) {
		if (cache_pictext_info == null) {
			cache_pictext_info = new PictextInfo();
		}
		this.pictext_info = (PictextInfo) jceinputstream.read(
				cache_pictext_info, 1, false);
		if (cache_comment_list == null) {
			// One blank TPictextCommentInfo marks the element type of tag 2 for the reader; the
			// list is created once and shared by all instances.
			cache_comment_list = new ArrayList<TPictextCommentInfo>();
			TPictextCommentInfo commentInfo = new TPictextCommentInfo();
			cache_comment_list.add(commentInfo);
		}
		this.comment_list = (ArrayList<TPictextCommentInfo>) jceinputstream
				.read(cache_comment_list, 2, false);
	}
}
