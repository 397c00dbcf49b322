/*
 * Short summary of an external link for a picture-text post: source URL, show type, title, preview
 * picture, link id, site content type, picture size type and jump URL, carried as Jce tags 0 to 7.
 * src_url is the only required tag. Everything else is optional and left out on write when zero or
 * null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

//图文外链简要信息
public final class TPictextOuterLinkBriefInfo extends JceStruct {

	/**
	 * A shared blank TPictextPicItem, passed to the reader as the template for tag 3 and made on
	 * the first readFrom call.
	 */
	static TPictextPicItem cache_show_pic;

	public String src_url = "";
	public int show_type = 0;
	public String title = "";
	public TPictextPicItem show_pic = null;
	public String outerlink_id = "";
	public int site_content_type = 0;
	public int pic_size_type = 0;
	public String jump_url = "";

	public TPictextOuterLinkBriefInfo() {
	}

	public void writeTo(JceOutputStream jceoutputstream) {
		jceoutputstream.write(this.src_url, 0);
		if (this.show_type != 0) {
			jceoutputstream.write(this.show_type, 1);
		}
		if (this.title != null) {
			jceoutputstream.write(this.title, 2);
		}
		if (this.show_pic != null) {
			jceoutputstream.write(this.show_pic, 3);
		}
		if (this.outerlink_id != null) {
			jceoutputstream.write(this.outerlink_id, 4);
		}
		if (this.site_content_type != 0) {
			jceoutputstream.write(this.site_content_type, 5);
		}
		if (this.pic_size_type != 0) {
			jceoutputstream.write(this.pic_size_type, 6);
		}
		if (this.jump_url != null) {
			jceoutputstream.write(this.jump_url, 7);
		}
	}

	public void readFrom(JceInputStream jceinputstream) {
		// Read first because tag 0 is required; a stream without it fails before any other field
		// changes.
		this.src_url = jceinputstream.readString(0, true);
		this.show_type = jceinputstream.read(this.show_type, 1, false);
		this.title = jceinputstream.readString(2, false);
		if (cache_show_pic == null) {
			cache_show_pic = new TPictextPicItem();
		}
		this.show_pic = (TPictextPicItem) jceinputstream.read(
				cache_show_pic, 3, false);
		this.outerlink_id = jceinputstream.readString(4, false);
		this.site_content_type = jceinputstream.read(
				this.site_content_type, 5, false);
		// Numeric optional tags keep the current value when absent, so a fresh object reads 0.
		this.pic_size_type = jceinputstream
				.read(this.pic_size_type, 6, false);
		this.jump_url = jceinputstream.readString(7, false);
	}
}
