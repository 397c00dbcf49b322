/*
 * Holds the full content of an external link (source URL, show type, title, subtitle, author,
 * time, source, article items, comments and site content type) and converts it to and from Jce
 * tags 0 to 9. writeTo emits the fields in ascending tag order, and readFrom reads them back in
 * that same order. src_url is the only field that is always written and required on read. Other
 * fields are left out when they are zero or null. The two static lists are shared by every
 * instance and are built on the first readFrom call.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

// 外链的其它内容信息
public final class TOuterLinkContentInfo extends JceStruct {

	/**
	 * One blank TOuterLinkArticleItem is put here on first read, so the reader knows the element
	 * type of tag 7; the list is used only as that template.
	 */
	static ArrayList<TOuterLinkArticleItem> cache_article_elem_list;
	/**
	 * Same template role for tag 8, holding one blank TOuterLinkCommentItem.
	 */
	static ArrayList<TOuterLinkCommentItem> cache_comment_list;

	public String src_url = "";
	public int show_type = 0;
	public String title = "";
	public String sub_title = "";
	public String author = "";
	public long url_time = 0;
	public String source = "";
	public ArrayList<TOuterLinkArticleItem> article_elem_list = null;
	public ArrayList<TOuterLinkCommentItem> comment_list = null;
	public int site_content_type = 0;

	public TOuterLinkContentInfo() {
	}

	public void writeTo(JceOutputStream jceOutputstream) {
		jceOutputstream.write(this.src_url, 0);
		// A show_type of 0 is treated as absent. On read the current value is the fallback, so a
		// fresh object still ends up with 0.
		if (this.show_type != 0) {
			jceOutputstream.write(this.show_type, 1);
		}
		if (this.title != null) {
			jceOutputstream.write(this.title, 2);
		}
		if (this.sub_title != null) {
			jceOutputstream.write(this.sub_title, 3);
		}
		if (this.author != null) {
			jceOutputstream.write(this.author, 4);
		}
		if (this.url_time != 0) {
			jceOutputstream.write(this.url_time, 5);
		}
		if (this.source != null) {
			jceOutputstream.write(this.source, 6);
		}
		if (this.article_elem_list != null) {
			jceOutputstream.write(this.article_elem_list, 7);
		}
		if (this.comment_list != null) {
			jceOutputstream.write(this.comment_list, 8);
		}
		if (this.site_content_type != 0) {
			jceOutputstream.write(this.site_content_type, 9);
		}
	}

	public void readFrom(JceInputStream jceinputstream) {
		// Tag 0 is required, so a stream lacking it fails to decode here before any other field is
		// touched.
		this.src_url = jceinputstream.readString(0, true);
		this.show_type = jceinputstream.read(this.show_type, 1, false);
		// Optional strings take whatever readString yields for an absent tag, so the ""
		// initialiser does not survive a read.
		this.title = jceinputstream.readString(2, false);
		this.sub_title = jceinputstream.readString(3, false);
		this.author = jceinputstream.readString(4, false);
		this.url_time = jceinputstream.read(this.url_time, 5, false);
		this.source = jceinputstream.readString(6, false);
		if (cache_article_elem_list == null) {
			cache_article_elem_list = new ArrayList<TOuterLinkArticleItem>();
			TOuterLinkArticleItem articleItem = new TOuterLinkArticleItem();
			cache_article_elem_list.add(articleItem);
		}
		this.article_elem_list = (ArrayList<TOuterLinkArticleItem>) jceinputstream
				.read(cache_article_elem_list, 7, false);
		if (cache_comment_list == null) {
			cache_comment_list = new ArrayList<TOuterLinkCommentItem>();
			TOuterLinkCommentItem commentItem = new TOuterLinkCommentItem();
			cache_comment_list.add(commentItem);
		}
		this.comment_list = (ArrayList<TOuterLinkCommentItem>) jceinputstream
				.read(cache_comment_list, 8, false);
		// Read last, matching its place at the end of writeTo; the current value is passed as the
		// fallback for an absent tag 9.
		this.site_content_type = jceinputstream.read(
				this.site_content_type, 9, false);
	}
}
