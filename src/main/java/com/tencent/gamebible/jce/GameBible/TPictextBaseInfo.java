/*
 * Core data of a picture-text post: id, user, publish time, pictures, tags, text, phiz entries,
 * type, link brief, video, pindao, type-specific bytes and jump URL, serialised under Jce tags 0
 * to 12. Every tag is optional. writeTo drops zero numbers and null references, and readFrom reads
 * the tags in the same ascending order. Nested structs, lists and the byte array are decoded with
 * static cache objects that all instances share and that the first readFrom call creates.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TPictextBaseInfo extends JceStruct {

	/**
	 * These caches are type templates for the reader: a blank struct for each struct tag, a
	 * one-element list for each list tag, and a one-byte array for tag 11.
	 */
	static TPictextUser cache_user;
	static ArrayList<TPictextPicItem> cache_pic_list;
	static ArrayList<TPictextTag> cache_tag;
	static ArrayList<TPictextPhizInfo> cache_phiz_list;
	static TPictextOuterLinkBriefInfo cache_outerlink_brief;
	static TVideoInfo cache_video_info;
	static TPictextPindao cache_pindao_info;
	static byte[] cache_type_content;

	public long pictext_id = 0;
	public TPictextUser user = null;
	public long publish_time = 0;
	public ArrayList<TPictextPicItem> pic_list = null;
	public ArrayList<TPictextTag> tag = null;
	public String text = "";
	public ArrayList<TPictextPhizInfo> phiz_list = null;
	public int type = 0;
	public TPictextOuterLinkBriefInfo outerlink_brief = null;
	public TVideoInfo video_info = null;
	public TPictextPindao pindao_info = null;
	/**
	 * Bytes whose meaning this class does not define; they travel as a byte array under tag 11 and
	 * are skipped on write when null.
	 */
	public byte[] type_content = null;
	public String jump_url = "";

	public TPictextBaseInfo() {
	}

	public void writeTo(JceOutputStream jceoutputstream) {
		// An id of 0 is treated as absent and is not written. On read the current value is the
		// fallback, so a fresh object keeps 0.
		if (this.pictext_id != 0) {
			jceoutputstream.write(this.pictext_id, 0);
		}
		if (this.user != null) {
			jceoutputstream.write(this.user, 1);
		}
		if (this.publish_time != 0) {
			jceoutputstream.write(this.publish_time, 2);
		}
		if (this.pic_list != null) {
			jceoutputstream.write(this.pic_list, 3);
		}
		if (this.tag != null) {
			jceoutputstream.write(this.tag, 4);
		}
		if (this.text != null) {
			jceoutputstream.write(this.text, 5);
		}
		if (this.phiz_list != null) {
			jceoutputstream.write(this.phiz_list, 6);
		}
		if (this.type != 0) {
			jceoutputstream.write(this.type, 7);
		}
		if (this.outerlink_brief != null) {
			jceoutputstream.write(this.outerlink_brief, 8);
		}
		if (this.video_info != null) {
			jceoutputstream.write(this.video_info, 9);
		}
		if (this.pindao_info != null) {
			jceoutputstream.write(this.pindao_info, 10);
		}
		if (this.type_content != null) {
			jceoutputstream.write(this.type_content, 11);
		}
		if (this.jump_url != null) {
			jceoutputstream.write(this.jump_url, 12);
		}
	}

	public void readFrom(JceInputStream jceinputstream) {
		// Each readFrom step reads one tag in ascending order, mirroring writeTo.
		this.pictext_id = jceinputstream.read(this.pictext_id, 0, false);
		if (cache_user == null) {
			cache_user = new TPictextUser();
		}
		this.user = (TPictextUser) jceinputstream.read(cache_user,
				1, false);
		this.publish_time = jceinputstream.read(this.publish_time, 2,
				false);
		if (cache_pic_list == null) {
			cache_pic_list = new ArrayList<TPictextPicItem>();
			// The single element only tells the reader that tag 3 is a list of TPictextPicItem.
			TPictextPicItem picItem = new TPictextPicItem();
			cache_pic_list.add(picItem);
		}
		this.pic_list = (ArrayList<TPictextPicItem>) jceinputstream
				.read(cache_pic_list, 3, false);
		if (cache_tag == null) {
			cache_tag = new ArrayList<TPictextTag>();
			TPictextTag tagItem = new TPictextTag();
			cache_tag.add(tagItem);
		}
		this.tag = (ArrayList<TPictextTag>) jceinputstream.read(
				cache_tag, 4, false);
		// For an absent tag 5 the field takes readString's result, not the "" initialiser.
		this.text = jceinputstream.readString(5, false);
		if (cache_phiz_list == null) {
			cache_phiz_list = new ArrayList<TPictextPhizInfo>();
			TPictextPhizInfo phizInfo = new TPictextPhizInfo();
			cache_phiz_list.add(phizInfo);
		}
		this.phiz_list = (ArrayList<TPictextPhizInfo>) jceinputstream
				.read(cache_phiz_list, 6, false);
		this.type = jceinputstream.read(this.type, 7, false);
		if (cache_outerlink_brief == null) {
			cache_outerlink_brief = new TPictextOuterLinkBriefInfo();
		}
		this.outerlink_brief = (TPictextOuterLinkBriefInfo) jceinputstream
				.read(cache_outerlink_brief, 8, false);
		if (cache_video_info == null) {
			cache_video_info = new TVideoInfo();
		}
		this.video_info = (TVideoInfo) jceinputstream.read(
				cache_video_info, 9, false);
		if (cache_pindao_info == null) {
			cache_pindao_info = new TPictextPindao();
		}
		this.pindao_info = (TPictextPindao) jceinputstream.read(
				cache_pindao_info, 10, false);
		if (cache_type_content == null) {
			// Built once with one element and handed to the reader as the template for tag 11.
			cache_type_content = new byte[1];
			cache_type_content[0] = 0;
		}
		this.type_content = (byte[]) jceinputstream.read(
				cache_type_content, 11, false);
		// Tag 12 is read last, matching the end of writeTo.
		this.jump_url = jceinputstream.readString(12, false);
	}
}
