/*
 * A lighter picture-text record holding only text (tag 0) and a list of TPicItem (tag 1). Both
 * tags are optional and skipped on write when null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TPictextInfoV2 extends JceStruct {

	static ArrayList<TPicItem> cache_pic_list;

	public String text = "";
	public ArrayList<TPicItem> pic_list = null;

	public TPictextInfoV2() {
	}

	public void writeTo(JceOutputStream jceoutputstream) {
		if (this.text != null) {
			jceoutputstream.write(this.text, 0);
		}
		if (this.pic_list != null) {
			jceoutputstream.write(this.pic_list, 1);
		}
	}

	public void readFrom(JceInputStream jceinputstream) {
		this.text = jceinputstream.readString(0, false);
		if (cache_pic_list == null) {
			cache_pic_list = new ArrayList<TPicItem>();
			// A lone template element telling the reader that tag 1 is a list of TPicItem structs;
			// it is created on first read and shared.
			TPicItem picItem = new TPicItem();
			cache_pic_list.add(picItem);
		}
		this.pic_list = (ArrayList<TPicItem>) jceinputstream.read(
				cache_pic_list, 1, false);
	}
}
