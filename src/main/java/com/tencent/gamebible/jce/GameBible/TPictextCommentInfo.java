/*
 * One comment on a picture-text post: id, publish time, content, the commenting user and the user
 * replied to, carried as Jce tags 0 to 4. Only comment_id is always written and required on read.
 * The other fields are optional and skipped on write when zero or null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPictextCommentInfo extends JceStruct {

	/**
	 * Tags 3 and 4 each have their own cache, although both hold a blank TUserInfo used as the
	 * reader's template.
	 */
	static TUserInfo cache_user_info;
	static TUserInfo cache_to_user_info;

	public long comment_id = 0;
	public long publish_time = 0;
	public String content = "";
	public TUserInfo user_info = null;
	public TUserInfo to_user_info = null;

	public TPictextCommentInfo() {
	}

	public void writeTo(JceOutputStream jceoutputstream) {
		jceoutputstream.write(this.comment_id, 0);
		if (this.publish_time != 0) {
			jceoutputstream.write(this.publish_time, 1);
		}
		if (this.content != null) {
			jceoutputstream.write(this.content, 2);
		}
		if (this.user_info != null) {
			jceoutputstream.write(this.user_info, 3);
		}
		if (this.to_user_info != null) {
			jceoutputstream.write(this.to_user_info, 4);
		}
	}

	public void readFrom(JceInputStream jceinputstream) {
		// Required tag 0: decoding fails here if the comment id is missing.
		this.comment_id = jceinputstream.read(this.comment_id, 0, true);
		this.publish_time = jceinputstream.read(this.publish_time, 1,
				false);
		this.content = jceinputstream.readString(2, false);
		if (cache_user_info == null) {
			cache_user_info = new TUserInfo();
		}
		this.user_info = (TUserInfo) jceinputstream.read(
				cache_user_info, 3, false);
		if (cache_to_user_info == null) {
			cache_to_user_info = new TUserInfo();
		}
		this.to_user_info = (TUserInfo) jceinputstream.read(
				cache_to_user_info, 4, false);
	}
}
