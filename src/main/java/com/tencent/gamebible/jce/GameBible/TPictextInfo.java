/*
 * Wraps a post's base info with its praise and review counts, share URL, status, flags, comment
 * list, rank method, jump URL and test id, serialised as Jce tags 0 to 12 with tag 9 unused.
 * base_info is the one required field: it is always written, and readFrom fails without it.
 * Booleans are written only when true and numbers only when non-zero. The remaining strings and
 * the list are written only when not null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TPictextInfo extends JceStruct {

	static TPictextBaseInfo cache_base_info;
	static ArrayList<TPictextCommentInfo> cache_comment_list;

	public TPictextBaseInfo base_info = null;
	public int praise_num = 0;
	public int review_num = 0;
	public String share_url = "";
	public int status = 0;
	/**
	 * For booleans an absent tag leaves the current value, because readFrom passes it as the
	 * fallback, so a fresh object reads false.
	 */
	public boolean praise_flag = false;
	public ArrayList<TPictextCommentInfo> comment_list = null;
	public boolean top_flag = false;
	public String rank_method = "";
	public String jump_url = "";
	public String test_id = "";
	public boolean recomm_flag = false;

	public TPictextInfo() {
	}

	public void writeTo(JceOutputStream jceoutputstream) {
		jceoutputstream.write(this.base_info, 0);
		if (this.praise_num != 0) {
			jceoutputstream.write(this.praise_num, 1);
		}
		if (this.review_num != 0) {
			jceoutputstream.write(this.review_num, 2);
		}
		if (this.share_url != null) {
			jceoutputstream.write(this.share_url, 3);
		}
		if (this.status != 0) {
			jceoutputstream.write(this.status, 4);
		}
		if (this.praise_flag) {
			jceoutputstream.write(this.praise_flag, 5);
		}
		if (this.comment_list != null) {
			jceoutputstream.write(this.comment_list, 6);
		}
		if (this.top_flag) {
			jceoutputstream.write(this.top_flag, 7);
		}
		if (this.rank_method != null) {
			jceoutputstream.write(this.rank_method, 8);
		}
		// Tag 9 is skipped here and in readFrom alike, so the two methods stay aligned; a new
		// field at tag 9 would need both changed.
		if (this.jump_url != null) {
			jceoutputstream.write(this.jump_url, 10);
		}
		if (this.test_id != null) {
			jceoutputstream.write(this.test_id, 11);
		}
		if (this.recomm_flag) {
			jceoutputstream.write(this.recomm_flag, 12);
		}
	}

	public void readFrom(JceInputStream jceinputstream) {
		if (cache_base_info == null) {
			cache_base_info = new TPictextBaseInfo();
		}
		// Required read: if tag 0 is missing, decoding stops here and no other field is updated.
		this.base_info = (TPictextBaseInfo) jceinputstream.read(
				cache_base_info, 0, true);
		this.praise_num = jceinputstream.read(this.praise_num, 1, false);
		this.review_num = jceinputstream.read(this.review_num, 2, false);
		this.share_url = jceinputstream.readString(3, false);
		this.status = jceinputstream.read(this.status, 4, false);
		this.praise_flag = jceinputstream
				.read(this.praise_flag, 5, false);
		if (cache_comment_list == null) {
			cache_comment_list = new ArrayList<TPictextCommentInfo>();
			// A lone blank element tells the reader that tag 6 holds TPictextCommentInfo structs.
			TPictextCommentInfo commentInfo = new TPictextCommentInfo();
			cache_comment_list.add(commentInfo);
		}
		this.comment_list = (ArrayList<TPictextCommentInfo>) jceinputstream
				.read(cache_comment_list, 6, false);
		this.top_flag = jceinputstream.read(this.top_flag, 7, false);
		this.rank_method = jceinputstream.readString(8, false);
		this.jump_url = jceinputstream.readString(10, false);
		this.test_id = jceinputstream.readString(11, false);
		this.recomm_flag = jceinputstream
				.read(this.recomm_flag, 12, false);
	}
}
