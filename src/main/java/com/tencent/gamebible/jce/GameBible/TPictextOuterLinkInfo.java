/*
 * Carries the full content of an external link attached to a picture-text post. It uses the same
 * tags 0 to 9 and the same required and optional rules as TOuterLinkContentInfo, but its lists
 * hold TOuterLinkArticleElem and TOuterLinkCommentElem. writeTo leaves out zero numbers and null
 * strings or lists, except src_url, which is always written. readFrom walks the tags in ascending
 * order.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

//图文外链信息
public final class TPictextOuterLinkInfo extends JceStruct {

	/**
	 * These static templates are shared by every instance. Each gets one blank element on the
	 * first read, so the reader can build lists of the right type.
	 */
	static ArrayList<TOuterLinkArticleElem> cache_article_elem_list;
	static ArrayList<TOuterLinkCommentElem> cache_comment_list;

	public String src_url = "";
	public int show_type = 0;
	public String title = "";
	public String sub_title = "";
	public String author = "";
	/**
	 * A long under tag 5. A value of 0 is not written, and a fresh object reads 0 back when the
	 * tag is absent.
	 */
	public long url_time = 0;
	public String source = "";
	public ArrayList<TOuterLinkArticleElem> article_elem_list = null;
	public ArrayList<TOuterLinkCommentElem> comment_list = null;
	public int site_content_type = 0;

	public TPictextOuterLinkInfo() {
	}

	public void writeTo(JceOutputStream jceoutputstream) {
		jceoutputstream.write(this.src_url, 0);
		if (this.show_type != 0) {
			jceoutputstream.write(this.show_type, 1);
		}
		if (this.title != null) {
			jceoutputstream.write(this.title, 2);
		}
		if (this.sub_title != null) {
			jceoutputstream.write(this.sub_title, 3);
		}
		if (this.author != null) {
			jceoutputstream.write(this.author, 4);
		}
		if (this.url_time != 0) {
			jceoutputstream.write(this.url_time, 5);
		}
		if (this.source != null) {
			jceoutputstream.write(this.source, 6);
		}
		if (this.article_elem_list != null) {
			jceoutputstream.write(this.article_elem_list, 7);
		}
		if (this.comment_list != null) {
			jceoutputstream.write(this.comment_list, 8);
		}
		if (this.site_content_type != 0) {
			jceoutputstream.write(this.site_content_type, 9);
		}
	}

	public void readFrom(JceInputStream jceinputstream) {
		// Required tag 0: decoding stops here if it is missing.
		this.src_url = jceinputstream.readString(0, true);
		this.show_type = jceinputstream.read(this.show_type, 1, false);
		// For an absent optional string the field takes readString's result, not the ""
		// initialiser.
		this.title = jceinputstream.readString(2, false);
		this.sub_title = jceinputstream.readString(3, false);
		this.author = jceinputstream.readString(4, false);
		this.url_time = jceinputstream.read(this.url_time, 5, false);
		this.source = jceinputstream.readString(6, false);
		if (cache_article_elem_list == null) {
			cache_article_elem_list = new ArrayList<TOuterLinkArticleElem>();
			TOuterLinkArticleElem articleElem = new TOuterLinkArticleElem();
			cache_article_elem_list.add(articleElem);
		}
		this.article_elem_list = (ArrayList<TOuterLinkArticleElem>) jceinputstream
				.read(cache_article_elem_list, 7, false);
		if (cache_comment_list == null) {
			cache_comment_list = new ArrayList<TOuterLinkCommentElem>();
			TOuterLinkCommentElem commentElem = new TOuterLinkCommentElem();
			cache_comment_list.add(commentElem);
		}
		this.comment_list = (ArrayList<TOuterLinkCommentElem>) jceinputstream
				.read(cache_comment_list, 8, false);
		// Tag 9 is read last, matching writeTo; the current value is the fallback when it is
		// absent.
		this.site_content_type = jceinputstream.read(
				this.site_content_type, 9, false);
	}
}
